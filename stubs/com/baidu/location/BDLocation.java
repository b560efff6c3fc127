/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device location service that is not
 * rebuilt here. One location report. getLocType() is 61 for a GPS
 * fix, 161 for a network fix and 62 when there is no fix; getAddrStr() is the address that
 * LocationClient found for it, never null (empty when there is none). Coordinates are the device's
 * own (WGS84), not converted.
 */
package com.baidu.location;

public class BDLocation {

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String addrStr;

	BDLocation(int locType, double latitude, double longitude, float radius, String addrStr) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.addrStr = addrStr;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
