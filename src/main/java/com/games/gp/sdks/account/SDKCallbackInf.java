package com.games.gp.sdks.account;

/** Handed in by the game through doInit. */
public interface SDKCallbackInf {
	void onGotCDKey(String data);

	void onGotPackListData(String data);
}
