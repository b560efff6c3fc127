/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. A window shown above a point (yOffset pixels from
 * it; negative is higher), whose tap goes to its listener.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final BitmapDescriptor view;
	final LatLng position;
	final int yOffset;
	final OnInfoWindowClickListener listener;

	public InfoWindow(BitmapDescriptor view, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
		this.listener = listener;
	}
}
