/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. What a marker shows: position, icon, anchor (0.5,
 * 0.5 = icon centred on the point), extra data and drawing hints.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {

	LatLng position;
	BitmapDescriptor icon;
	float anchorX = 0.5f;
	float anchorY = 1f;
	boolean perspective = true;
	Bundle extraInfo;
	/**
	 * zIndex is stored but never read; markers are drawn in the order added, unlike the real map,
	 * which draws a higher zIndex on top.
	 */
	int zIndex;
	int period = 20;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions anchor(float x, float y) {
		anchorX = x;
		anchorY = y;
		return this;
	}

	public MarkerOptions perspective(boolean perspective) {
		this.perspective = perspective;
		return this;
	}

	public MarkerOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public MarkerOptions period(int period) {
		this.period = period;
		return this;
	}
}
