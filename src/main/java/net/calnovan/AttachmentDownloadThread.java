/*
 * Downloads one picture or voice attachment of a message over HTTP into saveDir, naming it by file
 * id with .jpg for type 3 and .amr otherwise. A run ends by broadcasting either success, with the
 * file's absolute path under "path" and the message id under "view_id", or failure. On an
 * exception or an empty body, any file already created is deleted before the failure is reported.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.dalrira.Message;

class AttachmentDownloadThread extends Thread {
    final TalreraService service;
    final Message message;
    final String saveDir;

    AttachmentDownloadThread(TalreraService service, Message message, String saveDir) {
        this.service = service;
        this.message = message;
        this.saveDir = saveDir;
    }

    @Override
    public void run() {
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection con = null;
        Intent intent = new Intent();
        File file = null;
        try {
            // The media server's file of the id: a picture (type 3) or a voice.
            con = (HttpURLConnection) new URL(App.getPicDownloadUrl(false) + "MediaServerMblove/servlet/Proxy/"
                    + (message.getType() == 3 ? "PhotoServlet/" : "AudioServlet/") + message.getFIleId()).openConnection();
            // Both timeouts are 30 s, so a stalled server raises a timeout that ends in the
            // failure broadcast rather than holding the thread.
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            // getResponseCode performs the request; any status other than 200 disconnects and
            // reports failure before any file is created.
            int resCode = con.getResponseCode();
            if (HttpURLConnection.HTTP_OK != resCode) {
                con.disconnect();
                intent.setAction(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL);
                service.sendBroadcast(intent);
                return;
            }
            is = con.getInputStream();
            String filePath = saveDir;
            if (message.getType() == 3) {
                file = new File(filePath + "/" + message.getFIleId() + ".jpg");
            } else {
                file = new File(filePath + "/" + message.getFIleId() + ".amr");
            }

            // The file is registered for removal when the virtual machine exits normally.
            file.deleteOnExit();
            File parentDir = file.getParentFile();
            // Creates the missing directory chain first, because createNewFile cannot create a
            // file whose parent directory is absent.
            if (!parentDir.exists())
                parentDir.mkdirs();
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                // 创建文件失败，通知UI
                intent.setAction(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL);
                service.sendBroadcast(intent);
                return;
            }
            fos = new FileOutputStream(file);
            // Copies in 5120-byte chunks, flushing after each write and adding each chunk's length
            // to total.
            byte[] buffer = new byte[5120];
            int len;
            long total = 0L;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
                total += len;
            }
            con.disconnect();
            // A zero-byte body counts as failure: the empty file is deleted and no path is
            // returned.
            if (total > 0L) {
                intent.setAction(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_SUCCESS);
                intent.putExtra("path", file.getAbsolutePath()); // 返回路径
                intent.putExtra("view_id", message.getMsgId()); // 返回消息msgid
                service.sendBroadcast(intent);
            } else {
                if (file != null && file.exists()) {
                    file.delete();
                }
                intent.setAction(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL);
                service.sendBroadcast(intent);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null && file.exists()) {
                file.delete();
            }
            if (con != null) {
                con.disconnect();
            }
        }
        intent.setAction(Events.NOTIFY_UI_ATTACHMENT_DOWNLOAD_FAIL);
        service.sendBroadcast(intent);
    }
}
