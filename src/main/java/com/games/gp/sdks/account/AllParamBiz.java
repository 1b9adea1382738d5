/*
 * Fetches control parameters for the current uid and copies them as strings into the preferences
 * DataCenter reads; a reply that is not JSON or whose status is not 1 writes nothing.
 */
package com.games.gp.sdks.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.games.gp.sdks.DataCenter;
import com.games.gp.sdks.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class AllParamBiz {
	private final Context context;

	private AllParamBiz(Context context) {
		this.context = context;
	}

	public static AllParamBiz getInstance(Context context) {
		// Builds a new object per call; nothing is cached.
		return new AllParamBiz(context);
	}

	/** Loads the control parameters and saves them where DataCenter reads them. */
	public void getAllParam(String first) {
		try {
			JSONObject json = new JSONObject(
					Utils.post(URLConfig.getUrlGetAllParam(), "uid", UserAPI.getUid(), "first", first));
			if (json.optInt("status") != 1) {
				return;
			}
			JSONObject params = json.getJSONObject("params");
			SharedPreferences.Editor editor = context.getSharedPreferences(DataCenter.CONFIG_PREFS, Context.MODE_PRIVATE)
					.edit();
			for (Iterator<String> keys = params.keys(); keys.hasNext();) {
				String key = keys.next();
				// getString coerces numbers and booleans to text; keys missing from the reply keep
				// their saved values.
				editor.putString(key, params.getString(key));
			}
			editor.apply();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
