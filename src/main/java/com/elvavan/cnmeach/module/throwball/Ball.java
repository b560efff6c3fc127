/*
 * A serializable record of one ball, with every value kept as a string exactly as it came from an
 * XMPP event. parse fills seventeen fields from attributes of the parser's current element, and
 * the screens pass the result around whole: BallRecordActivity reads it from the intent extra
 * "ball", centres its map on lat and lng, and stores it in the map marker's bundle. Only
 * unread_num and receive_num start with a value, "0"; every other field stays null until it is set
 * or parsed.
 */
package com.elvavan.cnmeach.module.throwball;

import java.io.Serializable;

import net.welvelix.parser.iq.EventIQParser;

/**
 * Serializable is what lets a Ball travel as an intent extra and inside a Bundle through
 * putSerializable, and all its fields are Strings.
 */
public class Ball implements Serializable {
	/**
	 * ball_id： 球Id 
	 */
	public String ballid;
	/**
	 * throw_user:丢球者用户Id
	 */
	public String throwuser;
	/**
	 * receive_user:接球者用户Id
	 */
	public String receive_user;
	/**
	 * ball_type:球类型
	 */
	public String balltype;
	/**
	 * fileid:文件Id
	 */
	public String fileid;
	/**
	 * ball_lat:球所在纬度
	 */
	public String lat;
	/**
	 * ball_lng:球所在经度
	 */
	public String lng;
	/**
	 * throw_addr:丢球地址
	 */
	public String throw_addr;
	/**
	 * ball_addr:球当前所在地址
	 */
	public String ball_addr;
	/**
	 * throw_nick:丢球者昵称
	 */
	public String throw_nick;
	/**
	 * receive_nick:接球者昵称
	 */
	public String receive_nick;
	/**
	 * throw_time:抛球时间
	 */
	public String throw_time;
	/**
	 * receive_avatar:接球者头像ID
	 */
	public String receive_avatar;
	/**
	 * throw_avatar:抛球者头像ID
	 */
	public String throw_avatar;
	/**
	 * unread_num:未读数目
	 */
	public String unread_num = "0";
	/**
	 * receive_addr:接球地址
	 */
	public String receive_addr;
	/**
	 * receive_num:接球数
	 */
	public String receive_num = "0";

	public String getBallid() {
		return ballid;
	}

	public void setBallid(String ballid) {
		this.ballid = ballid;
	}

	public String getThrowuser() {
		return throwuser;
	}

	public void setThrowuser(String throwuser) {
		this.throwuser = throwuser;
	}

	public String getReceive_user() {
		return receive_user;
	}

	public void setReceive_user(String receive_user) {
		this.receive_user = receive_user;
	}

	public String getBalltype() {
		return balltype;
	}

	public void setBalltype(String balltype) {
		this.balltype = balltype;
	}

	public String getThrow_addr() {
		return throw_addr;
	}

	public void setThrow_addr(String throw_addr) {
		this.throw_addr = throw_addr;
	}

	/**
	 * Latitude is kept as text; BallRecordActivity converts it with NumberParser.parseDoubleOr,
	 * falling back to 0.0, and separately with Double.parseDouble for the marker.
	 */
	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getThrow_nick() {
		return throw_nick;
	}

	public void setThrow_nick(String throw_nick) {
		this.throw_nick = throw_nick;
	}

	public String getReceive_nick() {
		return receive_nick;
	}

	public void setReceive_nick(String receive_nick) {
		this.receive_nick = receive_nick;
	}

	public String getBall_addr() {
		return ball_addr;
	}

	public void setBall_addr(String ball_addr) {
		this.ball_addr = ball_addr;
	}

	public String getThrow_time() {
		return throw_time;
	}

	public void setThrow_time(String throw_time) {
		this.throw_time = throw_time;
	}

	public String getReceive_avatar() {
		return receive_avatar;
	}

	public void setReceive_avatar(String receive_avatar) {
		this.receive_avatar = receive_avatar;
	}

	public String getThrow_avatar() {
		return throw_avatar;
	}

	public void setThrow_avatar(String throw_avatar) {
		this.throw_avatar = throw_avatar;
	}

	public String getUnread_num() {
		return unread_num;
	}

	public void setUnread_num(String unread_num) {
		this.unread_num = unread_num;
	}

	/**
	 * Overwrites all seventeen fields with whatever getAttValue returns for each attribute name,
	 * so nothing from an earlier parse and neither "0" default survives. Attribute names differ
	 * from field names in places, e.g. ball_lat fills lat and throw_user fills throwuser, so
	 * renaming a field leaves parsing unchanged but renaming an attribute key breaks it.
	 */
	public void parse(EventIQParser parser) {
		this.ballid = parser.getAttValue("ball_id");
		this.balltype = parser.getAttValue("ball_type");
		this.fileid = parser.getAttValue("fileid");
		this.lat = parser.getAttValue("ball_lat");
		this.lng = parser.getAttValue("ball_lng");
		this.receive_user = parser.getAttValue("receive_user");
		this.throw_addr = parser.getAttValue("throw_addr");
		this.throwuser = parser.getAttValue("throw_user");
		this.receive_nick = parser.getAttValue("receive_nick");
		this.throw_nick = parser.getAttValue("throw_nick");
		this.ball_addr = parser.getAttValue("ball_addr");
		this.throw_time = parser.getAttValue("throw_time");
		this.receive_avatar = parser.getAttValue("receive_avatar");
		this.throw_avatar = parser.getAttValue("throw_avatar");
		this.receive_addr = parser.getAttValue("receive_addr");
		this.unread_num = parser.getAttValue("unread_num");
		this.receive_num = parser.getAttValue("receive_num");
	}
}
