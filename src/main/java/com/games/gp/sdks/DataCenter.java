package com.games.gp.sdks;

import android.content.Context;

public class DataCenter {
	/** SharedPreferences file of the control parameters that AllParamBiz saves. */
	public static final String CONFIG_PREFS = "gp_config";

	public static String GetStringFromConfig(String key, String def) {
		return GlobalHelper.getmCurrentActivity().getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE)
				.getString(key, def);
	}
}
