/*
 * Serializable bundle of a user name and password, imei, cell data (lac and cellid), two
 * coordinate pairs, a network type, a bssid and a DeviceInfo. Both constructors assign fields
 * directly. The accessors store values without checks, except setBssid, which skips null.
 */
package net.dalrira;

import java.io.Serializable;

public class LvXmppData implements Serializable {

	private static final long serialVersionUID = -8332166632968251030L;

	private String imei;
	private String lac;
	private String cellid;
	private String lat;
	private String lng;
	private String clat;
	private String clng;
	private String netType;
	private String userName;
	private String passWord;
	private String bssid = "";
	private DeviceInfo info;
	
	/**
	 * Sets every string field to empty text so a default instance holds no null strings; info
	 * stays null until setDeviceInfo.
	 */
	public LvXmppData() {
		imei ="";
		lac = "";
		cellid= "";
		lat = "";
		lng = "";
		clat = "";
		clng = "";
		netType = "";
		userName = "";
		passWord = "";
		bssid = "";
	}
	/**
	 * Stores its arguments in order as user name, password, imei, lac, cellid, lat, lng, clat,
	 * clng and net type, with no null checks; bssid keeps its empty initialiser and info stays
	 * null.
	 */
	public LvXmppData(String u,String p,String imei,String l, String c, String la, String lo, String clati , String clngi, String ne ){
		this.userName = u;
		this.passWord = p;
		this.imei = imei;
		this.lac = l;
		this.cellid = c;
		this.lat = la;
		this.lng = lo;
		this.clat = clati;
		this.clng = clngi;
		this.netType = ne;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getUserName(){
		return userName;
	}

	public void setPassWord(String passWord){
		this.passWord = passWord;
	}

	public String getPassWord(){
		return passWord;
	}
	public void setImei(String imei){
		this.imei = imei;
	}
	public String getImei(){
		return imei;
	}
	/**
	 * Ignores null, so bssid keeps its previous value, empty by default, rather than becoming
	 * null.
	 */
	public void setBssid(String bssid){
		if(bssid!= null) {
			this.bssid = bssid;
		}
	}
	public String getBssid(){
		return bssid;
	}
	public void setLac(String lac) {
		this.lac = lac;
	}
	public String getLac() {
		return lac;
	}
	public void setCellid(String cellid) {
		this.cellid = cellid;
	}
	public String getCellid() {
		return cellid;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLat() {
		return lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getLng() {
		return lng;
	}
	public void setClat(String clat) {
		this.clat = clat;
	}
	public String getClat() {
		return clat;
	}
	public void setClng(String clng) {
		this.clng = clng;
	}
	public String getClng() {
		return clng;
	}
	public void setNetType(String netType) {
		this.netType = netType;
	}
	public String getNetType() {
		return netType;
	}
	/**
	 * The field is named info but is reached only through these DeviceInfo accessors.
	 */
	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.info = deviceInfo;
	}
	public DeviceInfo getDeviceInfo() {
		return info;
	}
	
}
