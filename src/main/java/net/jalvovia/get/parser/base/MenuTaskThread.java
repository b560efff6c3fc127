/*
 * Fetches in the background like the main task thread, but the body goes to parseMenu, so only
 * namespaces registered in the secondary table get parsed. Each instance serves one request using
 * the app's default task headers. Results or onConnectFail reach the manager's listener on this
 * thread.
 */
package net.jalvovia.get.parser.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.DebugLog;
import net.jalvovia.get.parser.base.HttpRequestUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

class MenuTaskThread extends Thread {
    final BaseHttpManager manager;
    final String url;
    MenuTaskThread(BaseHttpManager manager , String url) {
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
            while ((str = br.readLine()) != null) {
                s += str;
            }
            if (App.isLogEnable())
                DebugLog.error("哼哈" + s);
            urlConnection.disconnect();
            br.close();
            // A namespace that is registered only in the primary table produces no callback on
            // this route.
            manager.parseMenu(s);
        } catch (IOException e) {
            e.printStackTrace();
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
