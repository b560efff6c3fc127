/*
 * Stand-in for the Baidu geocoding SDK (com.baidu.mapapi.search.geocode), a map data service that
 * is not rebuilt here. Receives geocoding answers.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
