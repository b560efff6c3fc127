/*
 * Closes the photo page on a tap on the image. If the fragment is already detached, getActivity()
 * is null and the tap is ignored.
 */
package com.elvavan.cnmeach.module.album;

import android.view.View;

import com.elvavan.cnmeach.common.view.magicimageview.MagicImageViewAttacher;

/** A tap on the full-size photo closes the photo page. */
class ImageTapListener implements MagicImageViewAttacher.OnViewTapListener {
	final ImageDetailFragment fragment;

	ImageTapListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}
}
