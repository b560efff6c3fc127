/*
 * Builds each banner page as a new network-cached image view, loaded from the image id that
 * App.getBareFileId derives from the banner's img field.
 */
package com.elvavan.cnmeach.module.game;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.GameCenterBannerBean;

/** One game-center banner page: its picture. */
class BannerHolderCreator implements ConvenientBanner.HolderCreator<GameCenterBannerBean> {
    final GameCenterActivity activity;

    BannerHolderCreator(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context, int position, GameCenterBannerBean data) {
        // A fresh view is made on every call, and no earlier view is reused.
        NetworkedCacheableImageView image = new NetworkedCacheableImageView(context);
        image.loadImage(App.getBareFileId(data.getImg()), null);
        return image;
    }
}
