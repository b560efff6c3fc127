/*
 * Lets ButtonInfo classify a link into a jump code, then builds an Intent from the link. The
 * Intent gets fixed extras, every query pair, and a fallback value: the text after the first '='
 * up to the next '&'. That value fills "jid" for user codes when the query has none, seeds a User,
 * and seeds a Prop id for prop codes. The message then goes to the handler with the code as what.
 * The instance holds no state.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.ButtonInfo;
import net.dalrira.Prop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Turns an in-app link (e.g. "meach://vcard=12345@server", "meach://org?id=7", or a web address)
 * into a jump message for a handler such as ALIapJumpUtils' JumpMessageHandler: what is the jump
 * code that ButtonInfo gives the link, obj an Intent carrying the link's values.
 */
public class InnerGotoManager {

    private static InnerGotoManager instance;

    public static synchronized InnerGotoManager getInstance() {
        if (instance == null) {
            instance = new InnerGotoManager();
        }
        return instance;
    }

    /**
     * Sends the jump for url to handler and returns its code; a link without a code (-1) sends
     * nothing. The Intent holds every "key=value" of the query (URL-decoded), "url" (for a web
     * page the address to open), "tag", "isNeedToken", and for a link to a user ("vcard=jid",
     * "sendgift=jid", ...) "jid" and a "user" with that jid; a prop link also a "prop" with its id.
     */
    public int gotoInner(Context context, Handler handler, String url, String tag, boolean isNeedToken) {
        // A null handler or an empty link returns -1 without asking ButtonInfo.
        if (handler == null || StringUtil.isEmpty(url)) {
            return -1;
        }
        ButtonInfo info = new ButtonInfo();
        info.setUrl(url);
        int code = info.gotoInner();
        if (code == -1) {
            return code;
        }
        Intent intent = new Intent();
        // The link is read back from ButtonInfo rather than taken from url, so the extras see the
        // link as ButtonInfo holds it.
        String link = info.getUrl();
        intent.putExtra("url", link);
        intent.putExtra("tag", tag);
        intent.putExtra("isNeedToken", isNeedToken);
        // Query values go in before the special keys below, so a "jid" or "id" in the query takes
        // priority over the fallback value.
        putQueryValues(intent, link);
        int eq = link.indexOf('=');
        String value = eq >= 0 ? decode(cutAtAmpersand(link.substring(eq + 1))) : "";
        // Code 120 gets only the jid extra and no User.
        if (!intent.hasExtra("jid") && (code == 101 || code == 114 || code == 120 || code == 122 || code == 124)) {
            intent.putExtra("jid", value);
        }
        // 328 gets a User but no fallback jid extra; it still uses a "jid" from the query when
        // there is one.
        if (code == 101 || code == 114 || code == 122 || code == 124 || code == 328) {
            String jid = intent.getStringExtra("jid");
            // A jid from the query or the fallback wins; the raw value is used only when the jid
            // extra is missing.
            intent.putExtra("user", new User(jid != null ? jid : value));
        }
        if (code == 121 || code == 125 || code == 327) {
            Prop prop = new Prop();
            prop.setId(intent.hasExtra("id") ? intent.getStringExtra("id") : value);
            intent.putExtra("prop", prop);
        }
        // obtainMessage sets what to the code and obj to the Intent. sendMessage queues it on the
        // handler's thread, so the jump runs later, not inside this call.
        Message msg = handler.obtainMessage(code, intent);
        handler.sendMessage(msg);
        return code;
    }

    /** Puts each "key=value" after the '?' of link into intent. */
    static void putQueryValues(Intent intent, String link) {
        // A link without '?' adds no query extras.
        int q = link.indexOf('?');
        if (q < 0) {
            return;
        }
        for (String pair : link.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs without '=' and pairs with an empty key such as "=x"; "a=" stores
            // "a" as an empty string. Values are decoded, keys are not.
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
    }

    /**
     * "7&x=1" gives "7"; text without '&' is kept whole.
     */
    private static String cutAtAmpersand(String s) {
        int amp = s.indexOf('&');
        return amp < 0 ? s : s.substring(0, amp);
    }

    private static String decode(String s) {
        try {
            // A '+' becomes a space. Malformed escapes such as a lone "%" make URLDecoder throw
            // IllegalArgumentException, and the raw text is returned instead.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
