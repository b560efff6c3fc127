/*
 * Builds one list row holding a user name, a time text and a network-loaded avatar. Both branches
 * of the boy flag inflate the same layout and bind the same three views, so the result does not
 * depend on the flag.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

public class AppraiseItem extends RelativeLayout {

    /**
     * Public so callers can fill in the row directly after construction.
     */
    public TextView tvUsername, tvTime, tvCount;
    public NetworkedCacheableImageView tvAvatar;

    public AppraiseItem(Context context, boolean boy) {
        super(context);
        if (!boy) {
            LayoutInflater.from(context).inflate(R.layout.appraise_item, this);
            tvUsername = (TextView) findViewById(R.id.tv_username);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvAvatar = (NetworkedCacheableImageView) findViewById(R.id.tv_avatar);
        } else {
            LayoutInflater.from(context).inflate(R.layout.appraise_item, this);
            tvUsername = (TextView) findViewById(R.id.tv_username);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvAvatar = (NetworkedCacheableImageView) findViewById(R.id.tv_avatar);
        }
    }

}
