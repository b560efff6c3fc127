/*
 * Stand-in for the Baidu geocoding SDK (com.baidu.mapapi.search.geocode), a map data service that
 * is not rebuilt here. Every reverse geocoding answers "no result": the
 * listener gets, on the main thread, a ReverseGeoCodeResult whose address parts are all empty.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The option's point is never read here; the real coder sends it to its lookup service.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		final OnGetGeoCoderResultListener l = listener;
		if (l == null) {
			return false;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
			}
		});
		return true;
	}
}
