package com.games.gp.sdks.account.net;

import com.games.gp.sdks.Action;
import com.games.gp.sdks.Logger;
import com.games.gp.sdks.account.URLConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HostUtils {
	/**
	 * On a background thread, tries the current root and then each host in order; the first that
	 * answers becomes the root.
	 */
	public static void switchHost(final Action<Boolean> action, final List<String> hosts) {
		new Thread(() -> {
			List<String> all = new ArrayList<String>(hosts);
			all.add(0, URLConfig.SERVER_ROOT);
			for (String host : all) {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(host).openConnection();
					conn.setConnectTimeout(3000);
					conn.setReadTimeout(3000);
					conn.getResponseCode();
					URLConfig.SERVER_ROOT = host;
					action.onResult(true);
					return;
				} catch (Exception e) {
					Logger.i("host " + host + " failed: " + e);
				}
			}
			action.onResult(false);
		}).start();
	}
}
