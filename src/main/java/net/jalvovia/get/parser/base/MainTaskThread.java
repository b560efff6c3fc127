/*
 * Fetches a main task URL in the background. It opens a connection with the app's default task
 * headers, reads the whole body as one string, and passes it to the manager's parseMainTask on
 * this thread, so listener callbacks also run here. An IOException instead triggers onConnectFail
 * on the manager's current listener.
 */
package net.jalvovia.get.parser.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.DebugLog;
import net.jalvovia.get.parser.base.HttpRequestUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

class MainTaskThread extends Thread {
    final BaseHttpManager manager;
    final String url;

    MainTaskThread(BaseHttpManager manager , String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        BufferedReader br = null;
        try {
            urlConnection = HttpRequestUtil.openConnection(url, App.getTaskDefaultHeads());
            br = new BufferedReader(new InputStreamReader(
                    urlConnection.getInputStream()));
            String s = "";
            String str = "";
            // Line breaks are dropped while joining, so the parsed text is a single line.
            while ((str = br.readLine()) != null) {
                s += str;
            }
            if (App.isLogEnable())
            	DebugLog.error("哼哈" + s);
            urlConnection.disconnect();
            br.close();
            manager.parseMainTask(s);
        } catch (IOException e) {
            e.printStackTrace();
            // The listener is read from the manager when the failure happens, not captured when
            // the thread started.
            if (manager.listener != null) {
                manager.listener.onConnectFail();
            }
        } finally {
            try {
                urlConnection.disconnect();
                br.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
