/*
 * Saves the owning SavePropsThread's list as the props mall list in the background. Once the save
 * is done, it broadcasts NOTIFY_UI_GET_PROPS_MALL_LIST with no extras, so the broadcast only
 * signals that the save finished.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.image.AsyncTask;

class PropsMallAsyncTask extends AsyncTask<Void, Void, String> {
    final SavePropsThread owner;

    PropsMallAsyncTask(SavePropsThread savePropsThread) {
        owner = savePropsThread;
    }

    @Override
    protected String doInBackground(Void... arg0) {
        App.dbUtil.savePropsMallList(owner.list);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        Intent intent = new Intent(Events.NOTIFY_UI_GET_PROPS_MALL_LIST);
        owner.service.sendBroadcast(intent);
    }
}
