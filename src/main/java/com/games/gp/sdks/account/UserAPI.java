package com.games.gp.sdks.account;

import com.games.gp.sdks.GlobalHelper;

public class UserAPI {
	/** The logged-in account, else the last saved login record, else null. */
	static User getUser() {
		User user = Global.curAccount;
		return user != null ? user : new UserBiz(GlobalHelper.getmCurrentActivity()).getLastLoginRecord();
	}

	public static String getUid() {
		User user = getUser();
		return user == null ? "" : user.uid;
	}
}
