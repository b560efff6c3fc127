/*
 * Handles a tap on an ad view by reading the `AdInfo` stored in the view's tag and routing on its
 * URL. The ad's URL decides whether the fragment opens an in-app web page or hands the link to the
 * system.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.browser.WebViewActivity;

import net.dalrira.AdInfo;
import net.dalrira.WebPageConfig;

class AdClickListener2 implements View.OnClickListener {
    final FaXianFragment fragment;

    AdClickListener2(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an `AdInfo`; any other object makes this cast throw.
        AdInfo ad = (AdInfo) v.getTag();
        String url = ad.getUrl();
        // url may be null, so it is checked before startsWith; a livelist link
        // only reads the user's card fields.
        if (url != null && url.startsWith("app://livelist")) {
            App.myVcard.getJid();
            App.myVcard.getLarge_avatar();
            App.myVcard.getSex();
            App.myVcard.getNick();
        } else if (!TextUtils.isEmpty(url)) {
            // Writing the comparison as `"1".equals(...)` keeps a null inner flag from throwing;
            // that case falls through to the external browser branch.
            if ("1".equals(ad.getInner())) {
                // Inner links open `WebViewActivity` with a config that carries only the URL (its
                // title is left null), started through the fragment's `startMyActivity`.
                WebPageConfig config = new WebPageConfig();
                config.setTitle(null);
                config.setUrl(url);
                Intent intent = new Intent();
                intent.setClass(fragment.mActivity, WebViewActivity.class);
                intent.putExtra("config", config);
                fragment.startMyActivity(intent);
            } else {
                // Any other non-empty URL is parsed as-is and sent as an `ACTION_VIEW` intent, so
                // the system picks the app that opens it; a null or empty URL does nothing.
                Uri uri = Uri.parse(url);
                Intent intentBrowser = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(intentBrowser);
            }
        }
    }
}
