/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. The camera of the map: centre, zoom level, tilt and
 * rotation, made with MapStatus.Builder.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public final LatLng target;
	public final float zoom;
	public final float overlook;
	public final float rotate;

	MapStatus(LatLng target, float zoom, float overlook, float rotate) {
		this.target = target;
		this.zoom = zoom;
		this.overlook = overlook;
		this.rotate = rotate;
	}

	public static class Builder {

		private LatLng target = new LatLng(0, 0);
		private float zoom = 12;
		private float overlook;
		private float rotate;

		public Builder() {
		}

		public Builder(MapStatus status) {
			target = status.target;
			zoom = status.zoom;
			overlook = status.overlook;
			rotate = status.rotate;
		}

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			return this;
		}

		public Builder overlook(float overlook) {
			this.overlook = overlook;
			return this;
		}

		public Builder rotate(float rotate) {
			this.rotate = rotate;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(target, zoom, overlook, rotate);
		}
	}
}
