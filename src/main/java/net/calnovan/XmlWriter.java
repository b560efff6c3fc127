/*
 * Wraps an output stream in a UTF-8 writer and sends XML strings over it. On any thread other than
 * main, send writes and flushes directly while holding this object's lock. From the main thread,
 * it hands the string to ThreadExecutor as an XmlWriteTask, which writes through the same writer
 * later.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.LogUtil;
import com.elvavan.cnmeach.common.util.ThreadExecutor;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class XmlWriter {
	private final String logTag = "XmlWriter";

	OutputStreamWriter writer;

	public XmlWriter(OutputStream stream) throws UnsupportedEncodingException {
		writer = new OutputStreamWriter(stream, "UTF-8");
	}

	public synchronized void close() {
		// Errors raised while closing are ignored.
		try {
			writer.close();
		} catch (IOException e) {
		}
	}

	public synchronized void send(String xml) throws IOException {
		// 主线程中不直接写网络流，交给后台线程执行
		if (Thread.currentThread().getName() != null && !Thread.currentThread().getName().equals("main")) {
			writer.write(xml);
			writer.flush();
			if (App.isLogEnable()) {
				Logger.t("SEND").i(xml);
				LogUtil.logToSD("INFO",logTag,"[ "+"SEND"+":"+xml+" ]");
			}
		} else {
			ThreadExecutor.getInstance().execute(new XmlWriteTask(this, xml));
		}

	}

}
