/*
 * Builds IQ query XML strings from a parameter list, a target and a namespace, and hands finished
 * strings to the XMPP adapter. get and set differ only in the IQ type they pass to doRequest, and
 * sendXml sends what either produced.
 */
package net.calnovan;

import android.text.TextUtils;

import java.util.ArrayList;

public class AliqUtil {

    private static String doRequest(ArrayList<AliqParam> tag, String to, String xmlns, ALIQType type ) {
        if (tag == null) tag = new ArrayList<AliqParam>();

        IqQueryRequest iqResult = new IqQueryRequest();
        iqResult.setTo(to + ".mk");
        iqResult.setNamespace(xmlns);
        iqResult.setType(type.toString());
        iqResult.setTagList(tag);
        // Stays empty if toXml throws, so sendXml later drops the request instead of sending
        // partial XML.
        String xml = ""; // 在发送前转换XML
        try {
            xml = iqResult.toXml();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return xml;
    }

    /**
     * @param tag 所有参数集合
     */
    public static String get(ArrayList<AliqParam> tag, String to, String xmlns) {
        return doRequest(tag, to, xmlns, ALIQType.get);
    }

    public static String set(ArrayList<AliqParam> tag, String to, String xmlns) {
        return doRequest(tag, to, xmlns, ALIQType.set);
    }

    /**
     * Synchronized on the class, so sends from several threads never interleave; null or empty XML
     * and a missing adapter both mean nothing is sent.
     */
    public static final synchronized void sendXml(String requestXml) {
        if (TextUtils.isEmpty(requestXml)) return;
        if (TalreraService.adapter != null) TalreraService.adapter.xmppSendXml(requestXml);
    }
}
