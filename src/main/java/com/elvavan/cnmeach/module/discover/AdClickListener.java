/*
 * Handles taps on ad views whose tag holds an AdInfo, opening the ad's URL either in the in-app
 * web page or through the system's view action.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.module.browser.WebViewActivity;

import net.dalrira.AdInfo;
import net.dalrira.WebPageConfig;

class AdClickListener implements View.OnClickListener {
    final FaXianFragment2 fragment;

    AdClickListener(FaXianFragment2 faXianFragment) {
        fragment = faXianFragment;
    }

    @Override
    public void onClick(View view) {
        AdInfo adinfo = (AdInfo)view.getTag();
        String s = adinfo.getUrl();
        // An empty or null URL ends the click with nothing opened.
        if(TextUtils.isEmpty(s))
            return;
        // Inner value "1" keeps the page in WebViewActivity, passed as a WebPageConfig under the
        // "config" extra. Any other value, including null, hands the parsed URI to whichever app
        // handles ACTION_VIEW.
        if ("1".equals(adinfo.getInner())) {
            WebPageConfig webpageconfig = new WebPageConfig();
            webpageconfig.setTitle(null);
            webpageconfig.setUrl(s);
            Intent intent2 = new Intent();
            intent2.setClass(fragment.mActivity, WebViewActivity.class);
            intent2.putExtra("config", webpageconfig);
            fragment.startMyActivity(intent2);
        } else {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            fragment.startActivity(intent);
        }
    }
}
