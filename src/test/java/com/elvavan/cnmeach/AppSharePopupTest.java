package com.elvavan.cnmeach;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.weiboshare.ShareContentParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The share popup App opens for a jump link's share: a button shares the content that way. */
@RunWith(RobolectricTestRunner.class)
public class AppSharePopupTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void qzoneButtonSharesTheContentAndClosesThePopup() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        ShareContentParam param = new ShareContentParam();
        param.shareContent = "look at this";

        App.createSharePopupWindow_new(activity, param, "http://link.example/x", null, false, false, false);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_share_qqzone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(popup.isShowing());
        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QQStub")) {
            shared |= item.msg.startsWith("share to Qzone") && item.msg.contains("look at this")
                    && item.msg.contains("http://link.example/x");
        }
        assertTrue("the Qzone stand-in got the content and its link", shared);
    }
}
