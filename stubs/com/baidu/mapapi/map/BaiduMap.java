/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. The map of a MapView: it holds the camera, the
 * markers added with addOverlay, the shown info window and the own-location data, and hands a
 * tapped marker to the OnMarkerClickListener. No map tiles are drawn.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final MapView view;
	final List<Marker> markers = new ArrayList<Marker>();
	MapStatus status = new MapStatus.Builder().build();
	InfoWindow infoWindow;
	OnMarkerClickListener markerClickListener;
	private final UiSettings uiSettings = new UiSettings();
	private MyLocationData locationData;
	private MyLocationConfiguration locationConfiguration;
	private boolean myLocationEnabled;
	private int mapType = 1;
	private Point compassPosition;
	private float maxZoom = 21;
	private float minZoom = 3;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		view.invalidate();
		return marker;
	}

	public void clear() {
		markers.clear();
		infoWindow = null;
		view.invalidate();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		view.invalidate();
	}

	public void hideInfoWindow() {
		infoWindow = null;
		view.invalidate();
	}

	public void setMapStatus(MapStatusUpdate update) {
		MapStatus s = update.status;
		status = new MapStatus(s.target, Math.max(minZoom, Math.min(maxZoom, s.zoom)), s.overlook, s.rotate);
		view.invalidate();
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoom = max;
		minZoom = min;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setCompassPosition(Point point) {
		compassPosition = point;
	}

	public void setMapType(int type) {
		// The type is only stored, so the map looks the same for every type, unlike the real map,
		// which switches its base map.
		mapType = type;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		locationConfiguration = configuration;
	}

	/**
	 * The data is only stored; MapView never draws it, unlike the real map, which shows it on its
	 * own-location layer.
	 */
	public void setMyLocationData(MyLocationData data) {
		locationData = data;
		view.invalidate();
	}

	/** The last data given to setMyLocationData, or null. */
	public MyLocationData getLocationData() {
		return locationData;
	}
}
