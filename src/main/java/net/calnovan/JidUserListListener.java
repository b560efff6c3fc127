/*
 * Receives the result of a user-list load, along with the service and jid the listener was created
 * for. The handler branches on whether serverid is empty.
 */
package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

class JidUserListListener implements com.elvavan.cnmeach.common.util.UserListLoader.OnUserListLoadedListener {
    final TalreraService service;
    final String jid;

    JidUserListListener(TalreraService service, String jid) {
        this.service = service;
        this.jid = jid;
    }

    @Override
    public void onUserListLoaded(ArrayList<User> arraylist, ArrayList<User> arraylist1, String p,
            String desc, String serverid, String question) {
        // TextUtils.isEmpty is true for both a null and a zero-length serverid.
        if (TextUtils.isEmpty(serverid)) {
            String jid = this.jid;
        }
    }
}
