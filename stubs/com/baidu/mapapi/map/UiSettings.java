/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. Switches for the compass and the touch gestures.
 */
package com.baidu.mapapi.map;

public class UiSettings {

	boolean compassEnabled = true;
	boolean gesturesEnabled = true;

	/**
	 * Neither switch is read here, since nothing draws a compass or handles gestures.
	 */
	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setAllGesturesEnabled(boolean enabled) {
		gesturesEnabled = enabled;
	}
}
