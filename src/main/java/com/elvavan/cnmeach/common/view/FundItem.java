/*
 * A list-row view that inflates organization_fund_item into itself and exposes its description,
 * amount, divider, icon container and avatar as public fields for the adapter to fill.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

public class FundItem extends RelativeLayout {
    public TextView viewActionInfo;
    public TextView viewConsumeInfo;
    public ImageView splite;
    public FrameLayout iconLayout;
    public NetworkedCacheableImageView avatar;

    public FundItem(Context context) {
        super(context);

        // Attaches the inflated layout to this RelativeLayout; App.layoutinflater must already be
        // set.
        App.layoutinflater.inflate(R.layout.organization_fund_item, this);

        viewActionInfo = (TextView) findViewById(R.id.tv_desc);
        viewConsumeInfo = (TextView) findViewById(R.id.tv_gold);
        splite = (ImageView) findViewById(R.id.splite);
        iconLayout = (FrameLayout) findViewById(R.id.icon_layout);
        // The avatar view in the layout must be a NetworkedCacheableImageView, or this cast
        // throws.
        avatar = (NetworkedCacheableImageView) findViewById(R.id.avatar);
    }
}
