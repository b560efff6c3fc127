/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. A plain View that draws the markers and the info
 * window of its BaiduMap at their projected places (no map tiles) and hands taps on them to their
 * listeners. Making one also gives icons made from resources their context.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap(this);
	private float downX;
	private float downY;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (BitmapDescriptor.context == null) {
			BitmapDescriptor.context = context.getApplicationContext();
		}
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Both controls have empty bodies here, so nothing is shown or hidden, unlike the real
	 * MapView, which draws a scale bar and zoom buttons.
	 */
	public void showScaleControl(boolean show) {
	}

	public void showZoomControls(boolean show) {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Marker marker : map.markers) {
			RectF r = bounds(marker);
			if (r != null) {
				canvas.drawBitmap(marker.getIcon().getBitmap(), r.left, r.top, null);
			}
		}
		RectF r = infoWindowBounds();
		if (r != null) {
			canvas.drawBitmap(map.infoWindow.view.getBitmap(), r.left, r.top, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < 20
				&& Math.abs(event.getY() - downY) < 20) {
			float x = event.getX();
			float y = event.getY();
			RectF window = infoWindowBounds();
			if (window != null && window.contains(x, y)) {
				if (map.infoWindow.listener != null) {
					map.infoWindow.listener.onInfoWindowClick();
				}
				return true;
			}
			for (int i = map.markers.size() - 1; i >= 0; i--) {
				Marker marker = map.markers.get(i);
				RectF r = bounds(marker);
				if (r != null && r.contains(x, y) && map.markerClickListener != null) {
					map.markerClickListener.onMarkerClick(marker);
					return true;
				}
			}
		}
		// Drags and pinches never move the camera here; only setMapStatus changes it, unlike the
		// real map, which pans and zooms by gesture.
		return super.onTouchEvent(event);
	}

	/** Where the marker's icon is drawn, or null when it has no icon. */
	private RectF bounds(Marker marker) {
		Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
		if (icon == null || marker.getPosition() == null) {
			return null;
		}
		Point p = map.getProjection().toScreenLocation(marker.getPosition());
		float left = p.x - icon.getWidth() * marker.options.anchorX;
		float top = p.y - icon.getHeight() * marker.options.anchorY;
		return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
	}

	/** Where the info window is drawn (its bottom centre at the point, moved by yOffset), or null. */
	private RectF infoWindowBounds() {
		InfoWindow window = map.infoWindow;
		Bitmap bitmap = window != null ? window.view.getBitmap() : null;
		if (bitmap == null) {
			return null;
		}
		Point p = map.getProjection().toScreenLocation(window.position);
		float left = p.x - bitmap.getWidth() / 2f;
		float bottom = p.y + window.yOffset;
		return new RectF(left, bottom - bitmap.getHeight(), left + bitmap.getWidth(), bottom);
	}
}
