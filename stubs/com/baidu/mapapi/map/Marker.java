/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. A marker added to the map with BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker {

	final MarkerOptions options;

	Marker(MarkerOptions options) {
		this.options = options;
	}

	public Bundle getExtraInfo() {
		return options.extraInfo;
	}

	public BitmapDescriptor getIcon() {
		return options.icon;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public void setPerspective(boolean perspective) {
		options.perspective = perspective;
	}
}
