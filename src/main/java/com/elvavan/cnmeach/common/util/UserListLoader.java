/*
 * Holder of a callback type through which a user-list load reports its results.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/** Holds the listener type that is told of two loaded user lists and the reply's values. */
public class UserListLoader {

    /**
     * Receives both user lists together with four strings from the same reply.
     */
    public interface OnUserListLoadedListener {
        void onUserListLoaded(ArrayList<User> users, ArrayList<User> others, String p, String desc, String serverid,
                String question);
    }
}
