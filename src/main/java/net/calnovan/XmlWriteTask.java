/*
 * Runnable that writes one XML string to its owner's writer, flushes it, and logs it when logging
 * is enabled. An IOException is printed and not rethrown.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;

class XmlWriteTask implements Runnable {
	final XmlWriter owner;
	final String xml;

	XmlWriteTask(XmlWriter owner, String xml) {
		this.owner = owner;
		this.xml = xml;
	}

	@Override
	public void run() {
		try {
			owner.writer.write(xml);
			owner.writer.flush();
			if (App.isLogEnable()) {
				Logger.t("SEND").i(xml);
				LogUtil.logToSD("INFO", "XmlWriter", "[ " + "SEND" + ":" + xml + " ]");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
