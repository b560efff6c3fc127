/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device location service that is not
 * rebuilt here. Each start() reports once, on the main thread, the
 * device's last known location from Android's LocationManager (GPS provider when the option opens
 * GPS, then the network provider), or a report of type 62 when there is none. When the option asks
 * for an address, the report carries the first address line that Android's Geocoder gives for the
 * fix, else an empty one. stop() drops a report not yet made.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = locate();
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		main.post(report);
	}

	public void stop() {
		main.removeCallbacks(report);
	}

	private BDLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = null;
		int type = 62;
		try {
			if (option.openGps) {
				fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				type = 61;
			}
			if (fix == null) {
				fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				type = 161;
			}
		} catch (SecurityException e) {
			fix = null;
		}
		if (fix == null) {
			return new BDLocation(62, 0, 0, 0, "");
		}
		return new BDLocation(type, fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), address(fix));
	}

	private String address(Location fix) {
		if (!option.needAddress || !Geocoder.isPresent()) {
			return "";
		}
		try {
			List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
				return found.get(0).getAddressLine(0);
			}
		} catch (IOException e) {
			// no address service: no address
		}
		return "";
	}
}
