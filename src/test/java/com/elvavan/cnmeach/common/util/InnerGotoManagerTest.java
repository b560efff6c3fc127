/*
 * Feeds in-app links to InnerGotoManager and captures what it posts to a main-looper Handler. The
 * message code says which screen to open, and the Intent in obj carries its extras.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InnerGotoManagerTest {

    private final List<Message> received = new ArrayList<Message>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) keeps a copy, because the looper recycles the original once
            // handleMessage returns.
            received.add(Message.obtain(msg));
        }
    };

    private Intent jump(String url) {
        received.clear();
        InnerGotoManager.getInstance().gotoInner(RuntimeEnvironment.getApplication(), handler, url, "app", false);
        // The jump arrives as a posted message, so the looper is idled before exactly one message
        // is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        return (Intent) received.get(0).obj;
    }

    @Test
    public void aProfileLinkJumpsToThatUser() {
        Intent intent = jump("meach://vcard=123@server");
        assertEquals(101, received.get(0).what);
        assertEquals("123@server", intent.getStringExtra("jid"));
        assertEquals("123@server", ((User) intent.getSerializableExtra("user")).getJid());
    }

    @Test
    public void aLinkCarriesItsQueryValuesAndAWebAddressOpensAsAPage() {
        Intent org = jump("meach://org?id=77&name=a%20b");
        assertEquals(141, received.get(0).what);
        assertEquals("77", org.getStringExtra("id"));
        // Query values are URL-decoded, so a%20b arrives as "a b".
        assertEquals("a b", org.getStringExtra("name"));

        Intent web = jump("www.example.org/page");
        assertEquals(100, received.get(0).what);
        assertTrue(web.getStringExtra("url").startsWith("http://"));
    }
}
