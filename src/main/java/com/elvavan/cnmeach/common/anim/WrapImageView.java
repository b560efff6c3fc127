/*
 * ImageView subclass with only the two inflation constructors, so it can be built from layout
 * attributes but not from a Context alone. setImageResource simply passes through to ImageView.
 */
package com.elvavan.cnmeach.common.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WrapImageView extends ImageView {

	public WrapImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}

	public int getImageResource() {
		return 0;
	}

}
