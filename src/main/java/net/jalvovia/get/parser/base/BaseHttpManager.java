/*
 * Fetches task XML over HTTP and routes the text to the right parser by namespace. requestMainTask
 * and requestMenuTask each start a new worker thread, while postForm does the same fetch on the
 * caller's thread. The body goes to parseMainTask or parseMenu, which find the query namespace and
 * hand the whole text to the matching parser in this manager's ParserRegistry. The listener set
 * here receives both the parsed results and connection failures.
 */
package net.jalvovia.get.parser.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.DebugLog;
import net.jalvovia.get.parser.base.HttpRequestUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class BaseHttpManager {
    /**
     * This field is package-visible so that worker threads and dispatch callbacks read it at call
     * time; replacing it affects requests that are still running.
     */
    ResultListener listener = null;
    ParserRegistry dispatcher;
    private final String tag = "BaseHttpManager";

    public void setListener( ResultListener listener) {
        this.listener = listener;
    }

    public BaseHttpManager() {
        dispatcher = new ParserRegistry();
    }

    public BaseHttpManager(ResultListener listener) {
        this();
        this.listener = listener;
    }

    /**
     * Runs on the caller's thread, so listener callbacks for this request also run there.
     */
    public void postForm(String url , HashMap<String, String> args) {
        HttpURLConnection urlConnection = null;
        DebugLog.debug("推送请求连接为: " + url);
        BufferedReader br = null;
        try {
            urlConnection = HttpRequestUtil.openConnection(url,args);
            br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String s = "";
            String str = "";
            // Lines are joined without separators; for example, "<a>" and "<b/>" become "<a><b/>".
            while ((str = br.readLine()) != null) {
                s += str;
            }
            if (App.isLogEnable())
            	DebugLog.debug("推送结果--" + s);
            urlConnection.disconnect();
            br.close();
            parseMainTask(s);
        } catch  (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onConnectFail();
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

    public void requestMainTask(String url) {
        new MainTaskThread(this,url).start();
    }

    public void requestMenuTask(String url) {
        new MenuTaskThread(this , url).start();
    }

    final void parseMainTask(String input) {
        // The response is parsed twice: first by QueryXmlParser to find the namespace, then by the
        // dispatched parser, which runs inside the query parser's callback.
        QueryXmlParser mainParser = new QueryXmlParser(new PrimaryDispatchCallback(this, input));

        try {
            mainParser.parseXmlPackage(input, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void parseMenu(String input) {
        // Uses the secondary table, so only namespaces registered there produce a result.
        QueryXmlParser mainParser = new QueryXmlParser(new SecondaryDispatchCallback(this,input));

        try {
            mainParser.parseXmlPackage(input, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
