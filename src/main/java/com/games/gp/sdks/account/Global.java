/*
 * Process-wide login state, set by UserBiz.fastLogin on a successful login.
 */
package com.games.gp.sdks.account;

public class Global {
	public static User curAccount;
	public static long regTime;
}
