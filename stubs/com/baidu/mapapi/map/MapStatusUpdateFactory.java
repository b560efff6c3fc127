/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. Makes a camera change that moves to a given status.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

	public static MapStatusUpdate newMapStatus(MapStatus status) {
		return new MapStatusUpdate(status);
	}
}
