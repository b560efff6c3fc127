/*
 * Holds a receiver and three device values, and on run builds a query string from them and sends
 * it with the receiver's uninstall URL through HttpRequestUtil.sendRequest, off the caller's
 * thread.
 */
package net.calnovan;

import java.util.HashMap;

import net.jalvovia.get.parser.base.HttpRequestUtil;

/**
 * Reports the app's removal (package, IMEI, MAC address) to the receiver's uninstall URL.
 */
final class UninstallReportThread extends Thread {
    final AppUpdataReceiver receiver;
    final String packageName;
    final String imei;
    final String mac;

    UninstallReportThread(AppUpdataReceiver receiver, String packageName, String imei, String mac) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.imei = imei;
        this.mac = mac;
    }

    @Override
    public void run() {
        // The values are joined exactly as given, and receiver.uninstallUrl is read when run
        // executes, not when the thread is built.
        HttpRequestUtil.sendRequest(receiver.uninstallUrl, "package=" + packageName + "&imei=" + imei
                + "&mac=" + mac);
    }
}
