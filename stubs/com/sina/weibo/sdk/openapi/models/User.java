/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. A user profile read from the JSON of UsersAPI.show.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

	public String id;
	public String name;
	public String gender;
	public String avatar_hd;
	public String province;
	public String city;

	public static User parse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			User user = new User();
			user.id = o.optString("id", "");
			user.name = o.optString("name", "");
			user.gender = o.optString("gender", null);
			user.avatar_hd = o.optString("avatar_hd", "");
			user.province = o.optString("province", "");
			user.city = o.optString("city", "");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
