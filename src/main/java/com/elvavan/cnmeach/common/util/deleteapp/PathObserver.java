/*
 * Extends FileObserver with a mask of DELETE_SELF and DELETE, so onEvent hears both the watched
 * path going away and entries inside it being deleted. As with any FileObserver, events arrive
 * only after startWatching is called.
 */
package com.elvavan.cnmeach.common.util.deleteapp;

import android.content.Context;
import android.os.FileObserver;

import com.elvavan.cnmeach.common.util.DebugLog;

/**
 * Watches one path for its deletion (the app's lib folder goes with an uninstall). Once the path
 * is gone it logs that and stops watching, as there is nothing left to watch.
 */
public class PathObserver extends FileObserver {

    final String path;
    final Context context;

    public PathObserver(String path, Context context) {
        super(path, FileObserver.DELETE_SELF | FileObserver.DELETE);
        this.path = path;
        this.context = context;
    }

    @Override
    public void onEvent(int event, String name) {
        // The event is a bit mask, so each flag is tested with &. DELETE_SELF is checked first
        // because after it nothing remains to observe.
        if ((event & FileObserver.DELETE_SELF) != 0) {
            DebugLog.debug("path deleted: " + path);
            stopWatching();
        } else if ((event & FileObserver.DELETE) != 0) {
            // name is the deleted entry, relative to the watched path.
            DebugLog.debug("deleted in " + path + ": " + name);
        }
    }
}
