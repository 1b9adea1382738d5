/*
 * Shows the push-data page in a WebView inside a plain Dialog.
 */
package com.games.gp.sdks.account;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

public class GameAdBiz {
	private final Activity activity;

	private GameAdBiz(Activity activity) {
		this.activity = activity;
	}

	public static GameAdBiz getInstance(Activity activity) {
		return new GameAdBiz(activity);
	}

	/** Shows the start-up ad page in a dialog. */
	public void showInitAd() {
		// WebView and Dialog must be created on the UI thread, so the work is posted there.
		activity.runOnUiThread(() -> {
			WebView web = new WebView(activity);
			web.loadUrl(com.games.gp.sdks.URLConfig.getUrlPushData());
			Dialog dialog = new Dialog(activity);
			dialog.setContentView(web);
			dialog.show();
		});
	}
}
