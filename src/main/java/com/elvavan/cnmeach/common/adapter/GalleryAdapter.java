/*
 * Binds a list of image ids to gallery item views, each of which loads its picture through a
 * cached network image view; it has adapter-style methods without extending a platform adapter
 * class.
 */
package com.elvavan.cnmeach.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.List;

public class GalleryAdapter {

	private LayoutInflater inflater;

	private List<String> imageIds;

	public int getCount() {
		return imageIds.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder = null;
		// The item layout is inflated against parent without being attached, and the holder tagged
		// on it is reused for recycled views.
		if (convertView == null) {
			holder = new GalleryViewHolder();
			convertView = inflater.inflate(R.layout.activity_index_gallery_item, parent, false);
			holder.imageView = (NetworkedCacheableImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
		}
      String realImageId = App.getBareFileId(imageIds.get(position));
      holder.imageView.loadImage(realImageId, false, 1.0f, "");
		return convertView;
	}

	private class GalleryViewHolder {
		NetworkedCacheableImageView imageView;
	}

}
