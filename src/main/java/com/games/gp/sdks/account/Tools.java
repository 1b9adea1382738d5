package com.games.gp.sdks.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.games.gp.sdks.GlobalHelper;

import java.util.UUID;

public class Tools {
	/** This device's id: made on the first call, the same ever after. */
	public static synchronized String getUuid() {
		SharedPreferences sp = GlobalHelper.getmCurrentActivity().getSharedPreferences(UserBiz.PREFS,
				Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}
}
