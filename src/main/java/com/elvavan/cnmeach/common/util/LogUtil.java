/*
 * Appends timestamped text lines to one log file under App.LOG_PATH, encoded as GBK, for as long
 * as logging stays enabled. The first logToSD call registers a media mount/unmount receiver and
 * opens the file in append mode. Later calls share the static stream and writer. When the file has
 * grown past the size limit, logToSD deletes it and calls reopenLogFile to recreate it. Both
 * static methods are synchronized on the class, so they never touch the writer at the same time.
 */
package com.elvavan.cnmeach.common.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.elvavan.cnmeach.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {
	private static BroadcastReceiver mediaReceiver = new MediaMountReceiver();
	static OutputStreamWriter writer;
	public static final String fileName = "/AndroidRec.vmd";
	static File logFile = null;
	public static final String pathName = App.LOG_PATH;
	static FileOutputStream fileStream = null;
	public static final String INFO = "INFO";
	public static final String WARN = "WARN";
	public static final String ERROR = "ERROR";
	/**
	 * Set to true before the file is opened, so directory, file and stream setup is tried only on
	 * the first call, even when that attempt returns early.
	 */
	private static boolean receiverRegistered = false;
	/**
	 * Cleared after the first banner is written and never set again, so one banner appears per
	 * process, not one per new file after a rollover.
	 */
	private static boolean headerPending = true;
	private static boolean logEnabled = true;
	public static void setLogEnable(boolean enable){
		logEnabled = enable;
	}

	public static synchronized void logToSD(String domain, String level, String str) {
		if(!logEnabled){
			return;
		}
		if (null == str) {
			return;
		}

		if (!receiverRegistered) {
			receiverRegistered = true;

			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			filter.addDataScheme("file");
			App.ctx.registerReceiver(mediaReceiver, filter);
			
			if (null == logFile) {
				File dir = new File(pathName);
				logFile = new File(pathName + fileName);

				if (!dir.exists()) {
					if (!dir.mkdirs()) {
						return;
					}
				}

				if (!logFile.exists()) {
					try {
						if (!logFile.createNewFile()) {
							return;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				try {
					fileStream = new FileOutputStream(logFile, true);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				}
				try {
					// Reached only when the stream opened; otherwise writer stays null.
					writer = new OutputStreamWriter(fileStream, "GBK");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}// end file = null
		}

		// start a fresh log file once it reaches about 2 MB
		if(logFile != null && logFile.exists()&& logFile.length()>=2000000){
			logFile.delete();
			reopenLogFile();
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		try {
			String ndate = sdf.format(date);

			if (headerPending) {
				headerPending = false;
				String str2 = "\r\n/***********************************************************" + ndate
						+ "开始更新日志***********************************************************************/\r\n";
				if (null != writer) {
					writer.write(str2);
					writer.flush();
				}
			}

			// Example: domain "Net" and text "ok" at 14 March 09:05:01 give "03-14 09:05:01:
			// Net/ok" followed by two CRLF pairs.
			String str3 = ndate + ": " + domain + "/" + str + "\r\n\r\n";
			if (null != writer) {
				writer.write(str3);
				writer.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the file again after logToSD deleted it, then opens a fresh append stream and GBK
	 * writer in the shared static fields. Returns false at the first step that fails and true only
	 * once the writer exists.
	 */
	private static synchronized boolean reopenLogFile() {
		boolean ret = false;

		try {
			if (!logFile.createNewFile()) {
				return ret;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return ret;
		}

		try {
			fileStream = new FileOutputStream(logFile, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return ret;
		}
		try {
			writer = new OutputStreamWriter(fileStream, "GBK");
			ret = true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return ret;
	}
}
