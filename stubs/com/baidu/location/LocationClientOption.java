/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device location service that is not
 * rebuilt here. Options of a LocationClient; only "open GPS" has an
 * effect (GPS is asked before the network provider).
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	boolean needDeviceDirect;
	boolean needAddress;
	String coorType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
		this.needDeviceDirect = needDeviceDirect;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}
}
