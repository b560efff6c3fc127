/*
 * Stand-in for the Baidu geocoding SDK (com.baidu.mapapi.search.geocode), a map data service that
 * is not rebuilt here. Which point to look up.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

	LatLng location;

	public ReverseGeoCodeOption location(LatLng location) {
		this.location = location;
		return this;
	}
}
