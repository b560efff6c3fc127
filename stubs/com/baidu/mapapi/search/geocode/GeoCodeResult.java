/*
 * Stand-in for the Baidu geocoding SDK (com.baidu.mapapi.search.geocode), a map data service that
 * is not rebuilt here. The answer to an address lookup (never made here).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
