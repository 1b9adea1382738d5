package com.games.gp.sdks;

import static com.games.gp.sdks.account.URLConfig.SERVER_ROOT;

/**
 * Addresses built at call time on account.URLConfig.SERVER_ROOT, so setHost moves them too.
 */
public class URLConfig {
	public static String getUrlPushData() {
		return SERVER_ROOT + "game/getPushData";
	}

	public static String getUrlPaycheck() {
		return SERVER_ROOT + "bigbear/payCheck";
	}
}
