/*
 * A service that, when created, starts one path observer on the app's library directory and one on
 * a marker file in external storage, then deletes that marker if it exists. When destroyed it
 * stops each observer.
 */
package com.elvavan.cnmeach.common.util.deleteapp;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

public class SDCardListenSer extends Service {
    PathObserver[] observers;

    // Watches the app's lib directory and a marker file on external storage
    @SuppressLint("SdCardPath")
    @Override
    public void onCreate() {
        observers = new PathObserver[] {
                new PathObserver("/data/data/com.elvavan.cnmeach/lib", this),
                new PathObserver(Environment.getExternalStorageDirectory() + File.separator + "duimian.txt", this)
        };
        for (PathObserver o : observers) {
            o.startWatching();
        }
        // The delete runs after both observers have started, so they are already watching when the
        // marker is removed.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "duimian.txt");
        if (f.exists()) {
            f.delete();
        }
    }

    @Override
    public void onDestroy() {
        for (PathObserver o : observers) {
            o.stopWatching();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only when started.
        return null;
    }

}
