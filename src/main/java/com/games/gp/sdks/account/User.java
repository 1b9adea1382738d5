/*
 * Account record that UserBiz saves and reads from preferences.
 */
package com.games.gp.sdks.account;

public class User {
	public String uid;
	public String nickname;
	public long regTime;
}
