/*
 * Reports whether the active network is connected, asking through the current Activity.
 */
package com.games.gp.sdks;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Sysgetter {
	public static boolean isNetWorking() {
		Activity act = GlobalHelper.getmCurrentActivity();
		// Without an Activity it reports offline rather than asking.
		if (act == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
