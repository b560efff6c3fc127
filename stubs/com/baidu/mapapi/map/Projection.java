/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. Converts between points on the map and pixels of
 * the MapView: the camera's centre is the middle of the view, and one degree is
 * 256 * 2^zoom / 360 pixels (a flat projection; tilt and rotation are not drawn).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	private double scale() {
		return 256 * Math.pow(2, map.status.zoom) / 360;
	}

	public Point toScreenLocation(LatLng point) {
		LatLng centre = map.status.target;
		int x = (int) Math.round(map.view.getWidth() / 2.0 + (point.longitude - centre.longitude) * scale());
		int y = (int) Math.round(map.view.getHeight() / 2.0 - (point.latitude - centre.latitude) * scale());
		return new Point(x, y);
	}

	public LatLng fromScreenLocation(Point point) {
		LatLng centre = map.status.target;
		return new LatLng(centre.latitude - (point.y - map.view.getHeight() / 2.0) / scale(),
				centre.longitude + (point.x - map.view.getWidth() / 2.0) / scale());
	}
}
