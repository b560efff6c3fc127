/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. A change of the camera, applied with
 * BaiduMap.setMapStatus.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {

	final MapStatus status;

	MapStatusUpdate(MapStatus status) {
		this.status = status;
	}
}
