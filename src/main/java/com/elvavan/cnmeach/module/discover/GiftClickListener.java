/*
 * Opens the gift page of a clicked points item inside the app. The view's tag must hold a
 * PointsGood, and its redirect URL goes into a WebPageConfig with no title. That config is passed
 * to WebViewActivity under the "config" extra and started through the fragment.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.browser.WebViewActivity;

import net.dalrira.PointsGood;
import net.dalrira.WebPageConfig;

class GiftClickListener implements View.OnClickListener {

    final FaXianFragment2 fragment;

    GiftClickListener(FaXianFragment2 faXianFragment) {
        this.fragment = faXianFragment;
    }

    @Override
    public void onClick(View view) {
        String s = ((PointsGood) view.getTag()).getGift_redirect();
        WebPageConfig webpageconfig1 = new WebPageConfig();
        webpageconfig1.setTitle(null);
        webpageconfig1.setUrl(s);
        Intent intent1 = new Intent();
        intent1.setClass(fragment.mActivity, WebViewActivity.class);
        intent1.putExtra("config", webpageconfig1);
        fragment.startMyActivity(intent1);
    }
}
