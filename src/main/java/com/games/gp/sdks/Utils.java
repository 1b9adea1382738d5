/*
 * Package presence check plus a blocking form POST that reports failure as an empty reply.
 */
package com.games.gp.sdks;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Utils {
	public static boolean isInstall(Context context, String packageName) {
		try {
			// An absent package throws NameNotFoundException, mapped to false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * POSTs the form fields given as name, value pairs; returns the reply body, or "" when none came.
	 */
	public static String post(String url, String... fields) {
		try {
			StringBuilder form = new StringBuilder();
			// Fields go in pairs; an odd last name is dropped, so ("a","1","b") sends a=1.
			for (int i = 0; i + 1 < fields.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// doOutput makes HttpURLConnection send the body, turning the default GET into POST.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		} catch (Exception e) {
			// Timeouts, connect errors and 4xx/5xx replies (getInputStream throws on these) end
			// here, so callers see "".
			Logger.i("post " + url + " failed: " + e);
			return "";
		}
	}
}
