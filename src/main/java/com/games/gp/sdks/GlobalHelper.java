/*
 * Keeps one static current Activity that other SDK code reads; it is null until
 * setmCurrentActivity runs.
 */
package com.games.gp.sdks;

import android.app.Activity;
import android.widget.Toast;

public class GlobalHelper {
	private static Activity mCurrentActivity;

	public static Activity getmCurrentActivity() {
		return mCurrentActivity;
	}

	/** The game calls this once before any other SDK call. */
	public static void setmCurrentActivity(Activity activity) {
		mCurrentActivity = activity;
	}

	public static void showToast(final String msg) {
		// Read once so the posted toast uses the Activity it was posted to.
		final Activity act = mCurrentActivity;
		act.runOnUiThread(() -> Toast.makeText(act, msg, Toast.LENGTH_SHORT).show());
	}
}
