package com.elvavan.cnmeach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.weiboshare.ShareContentParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share popup App opens for a jump link's share: a button shares the content that way. */
@RunWith(RobolectricTestRunner.class)
public class AppSharePopupTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void wechatButtonSharesTheContentAndClosesThePopup() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        ShareContentParam param = new ShareContentParam();
        param.shareContent = "look at this";

        App.createSharePopupWindow_new(activity, param, "http://link.example/x", null, false, false, false);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_share_weixin).performClick();

        assertFalse(popup.isShowing());
        assertEquals("http://link.example/x", param.shareUrl);
        Intent answer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull("WeChat answers the share", answer);
        assertEquals("com.elvavan.cnmeach.wxapi.WXEntryActivity", answer.getComponent().getClassName());
    }
}
