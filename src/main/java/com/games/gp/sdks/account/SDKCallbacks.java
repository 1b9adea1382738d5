/*
 * Forwards results to the game's SDKCallbackInf; calls are dropped while mInf is null.
 */
package com.games.gp.sdks.account;

public class SDKCallbacks {
	public static SDKCallbackInf mInf;

	public static void onGotCDKey(String data) {
		if (mInf != null) {
			mInf.onGotCDKey(data);
		}
	}

	public static void onGotPackListData(String data) {
		if (mInf != null) {
			mInf.onGotPackListData(data);
		}
	}
}
