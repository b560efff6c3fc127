/*
 * Wraps LocationManager to check whether the GPS provider is on and to open the system location
 * settings. getInstance stores the activity in a static field before the first construction,
 * because the constructor reads it to get LocationManager from the activity's application context.
 * Later settings launches go through whichever activity was passed most recently. Three listener
 * fields are built on the SimpleLocationListener base.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.elvavan.cnmeach.common.base.BaseActivity;

/**
 * Singleton tied to the most recent activity passed in. Each call replaces the stored activity.
 */
public class GpsUtils {
	private static GpsUtils instance;
	private static BaseActivity activity;

	/**
	 * A null context is rejected before it is stored, so activity stays non-null after any
	 * successful call.
	 */
	public static GpsUtils getInstance(BaseActivity context) {
		if (context == null) {
			throw new IllegalArgumentException("context should not null");
		}

		activity = context;
		if (instance == null) {
			instance = new GpsUtils();
		}
		return instance;
	}

	private final String tag = "GpsUtils";

	private LocationManager locationManager;

	/**
	 * Supplies empty status and provider callbacks so that subclasses only need to implement
	 * onLocationChanged.
	 */
	abstract class SimpleLocationListener implements LocationListener {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

	}

	private SimpleLocationListener firstListener = new TrackerLocationListener(this);
	
	private SimpleLocationListener secondListener = new FallbackLocationListener(this); 

	private SimpleLocationListener thirdListener = new AlternateLocationListener(this);

	/**
	 * Reads the static activity, so calling this directly before any getInstance call would find
	 * it unset.
	 */
	public GpsUtils() {

		locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Returns false when the location service could not be obtained, instead of throwing.
	 */
	public boolean isGpsEnabled() {
		if (locationManager == null) {
			return false;
		}

		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * The launch uses FLAG_ACTIVITY_NEW_TASK. Any failure is logged and swallowed, so the caller
	 * gets no signal.
	 */
	public void openLocationSettings() {
		try {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startMyActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
