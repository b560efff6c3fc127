/*
 * Implements every UpdateCallback method with an empty body, so subclasses override only the
 * events they need and inherit no-op versions of the rest.
 */
package com.talrera.lib.appupdate.callback;

import java.io.File;

public class NoOpUpdateCallback implements UpdateCallback {

    @Override
    public void onUpdateStart() {

    }

    @Override
    public void onUpdateComplete(File file) {

    }

    @Override
    public void onUpdateProgress(long progress, long total) {

    }

    @Override
    public void onUpdateError(int code, String message) {

    }

}
