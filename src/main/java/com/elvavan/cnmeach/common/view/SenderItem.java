/*
 * Inflates the sender_item layout into this RelativeLayout. It then exposes the username, time,
 * flower count, avatar and icon-container views as public fields, so callers fill each row by
 * setting those views directly.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

public class SenderItem extends RelativeLayout {

	public TextView tvUsername;
	public TextView tvTime;
	public NetworkedCacheableImageView tvAvatar;
	public TextView tvFlowerCount;
	public FrameLayout iconLayout;

	public SenderItem(Context context) {
		super(context);
		// The layout is inflated with this view as root, so its children are attached here before
		// the findViewById lookups below search this subtree.
		LayoutInflater.from(context).inflate(R.layout.sender_item, this);

		tvUsername = (TextView) this.findViewById(R.id.tv_username);
		tvTime = (TextView) this.findViewById(R.id.tv_time);
		tvFlowerCount = (TextView) this.findViewById(R.id.tv_flower_count);
		tvAvatar = (NetworkedCacheableImageView) this.findViewById(R.id.tv_avatar);
		iconLayout = (FrameLayout) this.findViewById(R.id.icon_layout);
	}

}
