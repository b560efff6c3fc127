/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device location service that is not
 * rebuilt here. Receives location reports.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
