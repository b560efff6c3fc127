/*
 * Inflates the share sheet and fills one ShareParams with the title, text, icon and link. Each
 * platform button closes the sheet and hands those params to ShareManager for its platform, while
 * cancel only closes it. The sheet appears at the bottom of the activity's window with the bottom
 * slide animation. Each call builds a new popup, and no reference to earlier ones is kept.
 */
package com.elvavan.cnmeach.common.util;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;

/**
 * The share popup of an in-app link (jump code 324): each platform button shares the link's
 * title, text, icon and address.
 */
public class ShareUtil {

    /**
     * Used both as the anchor window for the popup and as the activity handed to ShareManager.
     */
    final BaseActivity activity;

    public ShareUtil(BaseActivity activity) {
        this.activity = activity;
    }

    /** Shows the popup at the bottom of the screen; plaza 1 also shows the plaza row. */
    public void createSharePopupWindow(String title, String text, String iconUrl, String linkUrl, int plaza) {
        View parent = App.layoutinflater.inflate(R.layout.share_active_layout, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give full width and the content's
        // height; true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(parent, -1, -2, true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // One params object is shared by every button, so each platform gets the same values.
        ShareParams params = new ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(iconUrl);
        params.setSiteUrl(linkUrl);
        bind(parent, R.id.btn_share_sina, popupWindow, ShareManager.SharePlatform.sinaweibo, params);
        bind(parent, R.id.btn_share_weixin, popupWindow, ShareManager.SharePlatform.wechat, params);
        bind(parent, R.id.btn_share_pengyouquan, popupWindow, ShareManager.SharePlatform.wechat, params);
        bind(parent, R.id.btn_share_qqzone, popupWindow, ShareManager.SharePlatform.qzone, params);
        parent.findViewById(R.id.btn_cancle).setOnClickListener(new DismissPopupListener(popupWindow));
        // Any value other than 1 hides the plaza row but keeps its room, using INVISIBLE rather
        // than GONE.
        parent.findViewById(R.id.rl_plaza).setVisibility(plaza == 1 ? View.VISIBLE : View.INVISIBLE);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void bind(View parent, int buttonId, final PopupWindow popupWindow,
            final ShareManager.SharePlatform platform, final ShareParams params) {
        parent.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first and the share starts after, so the sheet is gone before
                // the platform's screen comes up.
                popupWindow.dismiss();
                ShareManager.getInstance().share(platform, activity, params);
            }
        });
    }

    /**
     * Closes the popup it was given; wired to the cancel button.
     */
    static final class DismissPopupListener implements View.OnClickListener {
        final PopupWindow popupWindow;

        DismissPopupListener(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    }
}
