/*
 * Runs a download on whatever thread executes it. Subclasses supply the transfer in download and
 * may call notifyProgress as it goes. The url, target file and callback are set before run, and
 * the target's parent directory is created first. Each lifecycle event is wrapped in its own
 * runnable and posted to the main-looper handler, so the callback methods run on the main thread
 * in the order they were posted. With no callback set, nothing is posted.
 */
package com.talrera.lib.appupdate.business;

import com.talrera.lib.appupdate.callback.UpdateCallback;
import com.talrera.lib.appupdate.handler.MainHandler;

import java.io.File;

public abstract class DownloadTask implements Runnable {

    protected String url;
    protected UpdateCallback callback;
    protected File cacheFile;

    protected abstract void download(String url, File cacheFile) throws Exception;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCacheFileName(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public void setDownloadCB(UpdateCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {

        // 创建文件所在的目录
        cacheFile.getParentFile().mkdirs();

        // An HttpException reports its own code and message. Any other exception reports code -1
        // with its message. Either way, a failure inside download skips notifyComplete.
        try {
            notifyStart();
            download(url, cacheFile);
            notifyComplete(cacheFile);
        } catch (HttpException ex) {
            notifyError(ex.getCode(), ex.getErrorMsg());
        } catch (Exception ex) {
            notifyError(-1, ex.getMessage());
        }
    }

    private void notifyStart() {
        if (callback != null) {
            MainHandler.getHandler().post(new UpdateStartRunnable(this));
        }
    }

    /**
     * Protected so download implementations can report byte counts, which are passed through
     * unchanged.
     */
    protected void notifyProgress(long progress, long total) {
        if (callback != null) {
            MainHandler.getHandler().post(new ProgressRunnable(this, progress, total));
        }
    }

    private void notifyComplete(File file) {
        if (callback != null) {
            MainHandler.getHandler().post(new CompleteRunnable(this, file));
        }
    }

    private void notifyError(int code, String message) {
        if (callback != null) {
            MainHandler.getHandler().post(new ErrorRunnable(this, code, message));
        }
    }

}
