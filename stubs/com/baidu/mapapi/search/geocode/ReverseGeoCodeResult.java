/*
 * Stand-in for the Baidu geocoding SDK (com.baidu.mapapi.search.geocode), a map data service that
 * is not rebuilt here. The answer to a point lookup; here always "no
 * result", so every address part is empty.
 */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {

	public static class AddressComponent {
		public String province = "";
		public String city = "";
		public String district = "";
		public String street = "";
	}

	private final AddressComponent address = new AddressComponent();

	public AddressComponent getAddressDetail() {
		return address;
	}
}
