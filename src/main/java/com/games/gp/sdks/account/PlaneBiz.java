/*
 * Request wrappers for CD keys, packs, mail and ranks, used through one shared instance; they run
 * on the caller's thread and a failed request returns an empty string.
 */
package com.games.gp.sdks.account;

import com.games.gp.sdks.Utils;

/** Each call POSTs the uid and its own fields to its address and returns the reply text. */
public class PlaneBiz {
	private static final PlaneBiz INSTANCE = new PlaneBiz();

	public static PlaneBiz getInstance() {
		return INSTANCE;
	}

	public String getCDKey(String first, String code) {
		// uid is empty when no user is logged in or saved, and the request still goes out.
		return Utils.post(URLConfig.getUrlGetCdkeyGoods(), "uid", UserAPI.getUid(), "first", first, "code", code);
	}

	public String getPacksList() {
		return Utils.post(URLConfig.getUrlGetPacksList(), "uid", UserAPI.getUid());
	}

	public String getMailList(String first) {
		return Utils.post(URLConfig.getUrlGetMailList(), "uid", UserAPI.getUid(), "first", first);
	}

	public String getRanksData() {
		return Utils.post(URLConfig.getUrlGetRankData(), "uid", UserAPI.getUid());
	}

	public String uploadRankScore(int score) {
		return Utils.post(URLConfig.getUrlUploadRankScore(), "uid", UserAPI.getUid(), "score", String.valueOf(score));
	}

	public String uploadUserRankData() {
		User user = UserAPI.getUser();
		// With no user the nickname is sent empty rather than failing.
		return Utils.post(URLConfig.getUrlUploadUserRankInfo(), "uid", UserAPI.getUid(), "nickname",
				user == null ? "" : user.nickname);
	}
}
