/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.games.gp.sdks;

import android.util.Log;

public class Logger {
	public static void i(String msg) {
		Log.i("GPSDK", msg);
	}
}
