/*
 * Carries a username and location readings as a request wrapper built on HttpRqWrap: cell codes,
 * coordinates, CDMA coordinates and a BSSID. Each coordinate and cell field starts as "0". Its
 * setter keeps the current value when given blank input, so a blank reading never replaces the
 * stored one.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.StringUtil;

public class UploadLbsInfoHttpWrap extends HttpRqWrap {
	private static final long serialVersionUID = 7603791781784833966L;
	private String username = "";
	private String lac = "0";
	private String cellid = "0";
	private String lat = "0";
	private String lng = "0";
	private String cdmaLat = "0";
	private String cdmaLon = "0";
	private String bssid = "";

	public void setLac(String lac) {
		if (!StringUtil.isBlank(lac)) {
			this.lac = lac;
		}
	}

	public String getLac() {
		return lac;
	}

	public void setCellid(String cellid) {
		if (!StringUtil.isBlank(cellid)) {
			this.cellid = cellid;
		}
	}

	public String getCellid() {
		return cellid;
	}

	public void setLat(String lat) {
		if (!StringUtil.isBlank(lat)) {
			this.lat = lat;
		}
	}

	public String getLat() {
		return lat;
	}

	public void setLng(String lng) {
		if (!StringUtil.isBlank(lng)) {
			this.lng = lng;
		}
	}

	public String getLng() {
		return lng;
	}
	
	public void setCdmaLng(String lon){
		if (!StringUtil.isBlank(lon)) {
			cdmaLon = lon;
		}
	}
	
	public String getCdmaLng(){
		return cdmaLon;
	}
	
	public void setCdmaLat(String lat){
		if (!StringUtil.isBlank(lat)) {
			cdmaLat = lat;
		}
	}
	
	public String getCdmaLat(){
		return cdmaLat;
	}
	
	/**
	 * Only null is ignored here; unlike the other setters, an empty or blank BSSID is stored.
	 */
	public void setBssid(String bssid){
		if (bssid != null) {
			this.bssid = bssid;
		}
	}
	
	public String getBssid(){
		return bssid;
	}

	/**
	 * The username lives in this class's own field and is set without any blank check, so null or
	 * empty is stored as given.
	 */
	@Override
	public void setUsername(String username) {
		this.username = username;
	}
	@Override
	public String getUsername() {
		return username;
	}
	
}
