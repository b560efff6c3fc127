/*
 * For a non-empty list, starts the props mall save and promotes any pending props version to
 * App.propsVersion, storing it in settings under "propsVersion" and clearing the pending value.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

class SavePropsThread extends Thread {
    final TalreraService service;
    final ArrayList list;

    SavePropsThread(TalreraService service, ArrayList list) {
        this.service = service;
        this.list = list;
    }

    @Override
    public void run() {
        if (list != null && list.size() > 0) {
            // The save runs in PropsMallAsyncTask, so the version below is recorded without
            // waiting for the save to finish.
            new PropsMallAsyncTask(this).execute();

            if (service.pendingPropsVersion != null) {
                App.propsVersion = service.pendingPropsVersion;
                service.pendingPropsVersion = null;
                App.settings.edit().putString("propsVersion", App.propsVersion)
                        .commit();
            }
        }
    }
}
