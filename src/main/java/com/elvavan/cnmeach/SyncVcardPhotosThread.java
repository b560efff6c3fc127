/*
 * Rewrites the photo list of App.myVcard. Bare file ids become media-server URLs, local cached
 * paths are attached, and the photo at the vAuth position is flagged. The result then replaces the
 * list and is saved. The work is done on a copy, and the shared list is locked only for the final
 * swap.
 */
package com.elvavan.cnmeach;

import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.module.account.AccountManager;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.Photo;

final class SyncVcardPhotosThread extends Thread {
     public void run() {
        Photo photo1;
        String s;
        ArrayList<Photo> tmpPhotos = new ArrayList<Photo>();
        tmpPhotos.addAll(App.myVcard.getPhotos());
        int i = App.myVcard.getvAuthPos();
        if (tmpPhotos.size() > 0) {
            Iterator<Photo> iterator = tmpPhotos.iterator();
            while (iterator.hasNext()) {
                photo1 = iterator.next();
                // Ids that already contain http are left as they are, so running this twice does
                // not add the prefix twice.
                if (!StringUtil.isEmpty(photo1.getThumbnailFileid()) && !photo1.getThumbnailFileid().contains("http")) {
                    s = photo1.getThumbnailFileid();
                    photo1.setThumbnailFileid((new StringBuilder()).append("http://").append(App.serverInfo.getMediaServerIp()).append(":").append(App.serverInfo.getMediaServerPort()).append("/MediaServerMblove/servlet/PhotoServlet?fileid=").append(s).toString());
                }
                if (!StringUtil.isEmpty(photo1.getPicFileid()) && !photo1.getPicFileid().contains("http")) {
                    s = photo1.getPicFileid();
                    photo1.setPicFileid((new StringBuilder()).append("http://").append(App.serverInfo.getMediaServerIp()).append(":").append(App.serverInfo.getMediaServerPort()).append("/MediaServerMblove/servlet/PhotoServlet?fileid=").append(s).toString());
                }
                // The lookup receives the rewritten id, since it runs after the rewrite; a null
                // result leaves the existing path untouched.
                s = App.getLocalFileByFileId(App.ICON_PATH, photo1.getThumbnailFileid());
                if (s != null)
                    photo1.setThumbnailPath(s);
                s = App.getLocalFileByFileId(App.ICON_PATH, photo1.getPicFileid());
                if (s != null)
                    photo1.setPicPath(s);
            }
            // getvAuthPos is an index into the photo list; -1 or an out-of-range value flags
            // nothing.
            if (i != -1 && i < tmpPhotos.size())
                (tmpPhotos.get(i)).setVauth(true);
        }
        App.myVcard.setSynchronized(true);
        synchronized (App.myVcard.getPhotos())
        {
            App.myVcard.getPhotos().clear();
            App.myVcard.getPhotos().addAll(tmpPhotos);
        }
        AccountManager.saveMyVcard(App.myVcard);
    }
}
