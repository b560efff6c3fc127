/*
 * Opens and closes the shared log output held in LogUtil's static fields as storage is mounted and
 * unmounted. On mount it makes sure the directory and log file exist, restarts the file once it
 * passes 2,000,000 bytes, and opens an appending stream wrapped in a writer. On unmount it drops
 * the file reference and closes both the stream and the writer.
 */
package com.elvavan.cnmeach.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * 
 * 监听本地磁盘的挂载与分离
 * 
 * @see LogUtil
 */
final class MediaMountReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action == null) {
			return;
		}
		if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
			// notification that removable media is now available.
			File dirs = new File(LogUtil.pathName);
			LogUtil.logFile = new File(LogUtil.pathName + "/AndroidRec.vmd");
			if (!dirs.exists()) {
				// If the directory or the file cannot be created, it returns before opening any
				// stream. logFile stays set, while fileStream and writer keep their previous
				// values.
				if (!dirs.mkdirs()) {
					return;
				}
			}
            if (!LogUtil.logFile.exists()) {
                try {
                    if (!LogUtil.logFile.createNewFile()) {
                        return;
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } else {
                // Past about 2 MB the log is deleted and recreated empty rather than trimmed.
                if (LogUtil.logFile.length() > 2000000) {
                    LogUtil.logFile.delete();
                    try {
                        if (!LogUtil.logFile.createNewFile()) {
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
			try {
				// The stream is opened in append mode, so earlier entries in a file under the
				// limit are kept.
				LogUtil.fileStream = new FileOutputStream(LogUtil.logFile,
						true);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			try {
				LogUtil.writer = new OutputStreamWriter(LogUtil.fileStream,
						"");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
			LogUtil.logFile = null;
			if (LogUtil.fileStream != null) {
				try {
					LogUtil.fileStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				LogUtil.fileStream = null;
			}
			if (LogUtil.writer != null) {
				try {
					LogUtil.writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				LogUtil.writer = null;
			}
		}
	}
}
