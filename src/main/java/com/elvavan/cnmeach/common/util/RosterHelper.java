/*
 * Declares only the callback through which a caller gets the roster reply as a string.
 */
package com.elvavan.cnmeach.common.util;

/**
 * Roster download: the callback that receives the server's roster reply.
 */
public class RosterHelper {

    public interface Listener {
        void onResult(String roster);
    }
}
