/*
 * Resolves a banner tap by its position in the activity's bannerList and opens the web view page
 * with a WebPageConfig that carries the banner's title and url.
 */
package com.elvavan.cnmeach.module.game;

import android.content.Intent;
import android.text.TextUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elvavan.cnmeach.module.browser.WebViewActivity;

import net.dalrira.GameCenterBannerBean;
import net.dalrira.WebPageConfig;

/** A tapped banner opens its page, when it has one. */
class BannerItemClickListener implements ConvenientBanner.OnItemClickListener {
    final GameCenterActivity activity;

    BannerItemClickListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes bannerList directly, so it must be the same list the banner was
        // filled from.
        GameCenterBannerBean banner = activity.bannerList.get(position);
        // A null or empty url makes the tap do nothing.
        if (TextUtils.isEmpty(banner.getUrl())) {
            return;
        }
        WebPageConfig config = new WebPageConfig();
        config.setTitle(banner.getTitle());
        config.setUrl(banner.getUrl());
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("config", config);
        activity.startMyActivity(intent);
    }
}
