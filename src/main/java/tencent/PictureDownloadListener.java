/*
 * Download callback owned by ITencent: a finished download writes its file path into the owner's
 * picturePath, and progress, start and failure are ignored. After a failure, picturePath keeps the
 * path that downloadPicture set.
 */
package tencent;

import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;
import com.elvavan.cnmeach.common.util.net.download.DownloadCallback;

class PictureDownloadListener implements DownloadCallback {
    final ITencent owner;

    PictureDownloadListener(ITencent outObj) {
        owner = outObj;
    }
    
	@Override
	public void onUpdateProcess(ALHttpDownloadTask task) {
		
	}
	@Override
	public void onPreDownload(String url) {
		
	}
	@Override
	public void onDownloadFinish(ALHttpDownloadTask completeTask) {
		owner.picturePath = completeTask.getFilePath();
	}
	
	@Override
	public void onDownloadFail(
			ALHttpDownloadTask.ALHttpDownloadErrorCode errorCode, String failUrl,
			ALHttpDownloadTask failTask) {
		
	}
}
