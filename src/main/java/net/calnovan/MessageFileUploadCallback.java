/*
 * Upload callback bound to one message. On success it hands that message and the returned URL to
 * service.sendUploadedMessage; a failed upload takes no action here.
 */
package net.calnovan;

import com.elvavan.cnmeach.common.util.QiniuUtil;

import net.dalrira.Message;

class MessageFileUploadCallback implements QiniuUtil.UploadCallback {
    final TalreraService service;
    final Message message;

    MessageFileUploadCallback(TalreraService service, Message message) {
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
