/*
 * Keeps the last login in the gp_user preferences and runs the quick login against the server. A
 * status-1 reply is saved there, becomes Global.curAccount and sets Global.regTime, which is what
 * later uid lookups read; any other status returns the Protocol and changes nothing.
 */
package com.games.gp.sdks.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.games.gp.sdks.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBiz {
	static final String PREFS = "gp_user";
	private final SharedPreferences sp;

	public UserBiz(Activity activity) {
		sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void saveLoginRecord(User user) {
		sp.edit().putString("uid", user.uid).putString("nickname", user.nickname).putLong("regTime", user.regTime).apply();
	}

	public User getLastLoginRecord() {
		// Only the uid key decides whether a record exists; absent nickname or regTime read as ""
		// and 0.
		if (!sp.contains("uid")) {
			return null;
		}
		User user = new User();
		user.uid = sp.getString("uid", "");
		user.nickname = sp.getString("nickname", "");
		user.regTime = sp.getLong("regTime", 0);
		return user;
	}

	/** Registers this device on its first login, else logs the saved uid in; null when no reply came. */
	public Protocol<User> fastLogin() {
		User last = getLastLoginRecord();
		String reply = last == null ? Utils.post(URLConfig.getUrlQuickReg(), "uuid", Tools.getUuid())
				: Utils.post(URLConfig.getUrlUserLogin(), "uid", last.uid, "uuid", Tools.getUuid());
		try {
			// A failed post returns "", which JSONObject rejects, giving the null result.
			JSONObject json = new JSONObject(reply);
			Protocol<User> protocol = new Protocol<User>();
			protocol.head.status = json.optInt("status");
			if (protocol.head.status == 1) {
				User user = new User();
				// getString throws on a missing uid, so such a status-1 reply returns null and
				// saves nothing.
				user.uid = json.getString("uid");
				user.nickname = json.optString("nickname");
				user.regTime = json.optLong("regTime");
				saveLoginRecord(user);
				Global.curAccount = user;
				Global.regTime = user.regTime;
			}
			return protocol;
		} catch (JSONException e) {
			return null;
		}
	}

	public String updateUser(String nick, String phone, String inviter) {
		return Utils.post(URLConfig.getUrlUpdateUser(), "uid", UserAPI.getUid(), "nickname", nick, "phone", phone,
				"inviter", inviter);
	}
}
