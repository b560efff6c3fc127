/*
 * Upload callback tied to a single message; a successful upload passes the message and the URL it
 * got to service.sendUploadedMessage, and failure takes no action here.
 */
package net.calnovan;

import com.elvavan.cnmeach.common.util.QiniuUtil;

import net.dalrira.Message;

class MessageUploadCallback implements QiniuUtil.UploadCallback {
    final TalreraService service;
    final Message message;

    MessageUploadCallback(TalreraService service, Message message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void onUploadSuccess(String url) {
        service.sendUploadedMessage(message, url);
    }

    @Override
    public void onUploadFailed() {
    }
}
