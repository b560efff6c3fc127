/*
 * Deletes the files accepted by App's CacheFileFilter from the gifts, image and icon folders, in
 * that order.
 */
package com.elvavan.cnmeach;

import java.io.File;

class ClearMediaCacheThread extends Thread {
    ClearMediaCacheThread(App app) {
        this.app = app;
    }

    public void run() {
        try {
            File gifts = new File(App.GIFTS_PATH);
            // Creating the gifts folder first means its listing returns an array even on a first
            // run.
            if (!gifts.exists()) {
                gifts.mkdirs();
            }
            File[] acts = gifts.listFiles(app.new CacheFileFilter());
            for (File act : acts) {
                act.delete();
            }
            File images = new File(App.IMAGE_PATH);
            File[] imgs = images.listFiles(app.new CacheFileFilter());
            for (File img : imgs) {
                img.delete();
            }

            File icons = new File(App.ICON_PATH);
            File[] ics = icons.listFiles(app.new CacheFileFilter());
            for (File ic : ics) {
                ic.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final App app;
}
