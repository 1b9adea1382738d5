/*
 * Builds the full server addresses that the account code calls. Each getter appends a fixed
 * relative path to SERVER_ROOT at call time, except the recharge log getter, which uses
 * LOG_SERVER_ROOT. Both roots are mutable public statics that are read on every call, so changing
 * SERVER_ROOT (as UserImpl.setHost does) redirects every later request built from it, while
 * LOG_SERVER_ROOT keeps its value. None of the paths has a leading slash, so each root must end
 * with "/".
 */
package com.games.gp.sdks.account;

public class URLConfig {
	/**
	 * Every getter except getUrlAddRechargeLog reads this root, and getFlag parses it, so its form
	 * matters to both.
	 */
	public static String SERVER_ROOT = "https://api.sdkhost.example/";
	/**
	 * Kept apart from SERVER_ROOT so that recharge logs can go to a different host; replacing
	 * SERVER_ROOT leaves this root unchanged.
	 */
	public static String LOG_SERVER_ROOT = "https://api.sdkhost.example/";
	// 登录注册
	private static String ACCOUNT_CONTROL = "user/";
	// 大熊支付
	private static String BIG_BEAR_CONTROL = "bigbear/";
	// 大熊初始化
	public static String URL_GET_LOG_INIT = BIG_BEAR_CONTROL + "getLogInit";
	public static String URL_GET_CDKEY_GOODS = BIG_BEAR_CONTROL + "getCDKey";
	public static String URL_GET_PACKS_LIST = "paramConfig/get";
	public static String URL_QUICK_REG = ACCOUNT_CONTROL + "quickReg";
	public static String URL_USER_LOGIN = ACCOUNT_CONTROL + "login";
	public static String URL_GET_MAIL_LIST = "game/getMailList";
	public static String URL_UPDATE_USER = "user/updateUser";
	public static String URL_GET_ALL_PARAM = "game/getAllParam";
	public static String URL_ADD_RECHARGE_LOG = BIG_BEAR_CONTROL + "addRechargeLog";
	/**
	 * This has the same relative path as URL_COMMON_RANK_setRanks, so getUrlUploadRankScore and
	 * getURL_COMMON_RANK_setRanks give the same address.
	 */
	public static String URL_UPLOAD_RANK_SCORE = "ranks/setRanks";
	public static String URL_GET_RANK_DATA = "ranks/getRanks";
	public static String URL_UPLOAD_USER_RANK_INFO = "ranks/uploadUserInfo";

	/**
	 * Each prefix must be declared above the constants built from it, because a static initializer
	 * cannot read a later-declared field by its simple name.
	 */
	private static String COMMON_PVP_RANK_SCRIPT = "commonpvp/";

	public static String URL_COMMON_PVP_RANK_setArchive = COMMON_PVP_RANK_SCRIPT + "setArchive";
	public static String URL_COMMON_PVP_RANK_getArchive = COMMON_PVP_RANK_SCRIPT + "getArchive";
	public static String URL_COMMON_PVP_RANK_getRank = COMMON_PVP_RANK_SCRIPT + "getRank";

	public static String URL_COMMON_PVP_RANK_setRank = COMMON_PVP_RANK_SCRIPT + "setRank";
	public static String URL_COMMON_PVP_RANK_getPvpRival = COMMON_PVP_RANK_SCRIPT + "getRival";
	public static String URL_COMMON_PVP_RANK_getNearUsers = COMMON_PVP_RANK_SCRIPT + "getNearUsers";

	
	private static String COMMON_RANK_SCRIPT = "ranks/";
	public static String URL_COMMON_RANK_setRanks = COMMON_RANK_SCRIPT+"setRanks";
	public static String URL_COMMON_RANK_getRanks = COMMON_RANK_SCRIPT+"getRanks";
	public static String URL_COMMON_RANK_getR = COMMON_RANK_SCRIPT+"getR";
	/**
	 * This constant sits among the rank constants but is built on the PVP prefix, so it resolves
	 * under "commonpvp/", not "ranks/".
	 */
	public static String URL_COMMON_PVP_RANK_commonInterface=COMMON_PVP_RANK_SCRIPT+"commonInterface";
	
	
	public static String URL_COMMON_PVP_FILTER = COMMON_PVP_RANK_SCRIPT + "filter";
	
	
	private static String ARENA="arena/";
	public static String URL_GET_ARENA_LIST=ARENA+"list";
	public static String URL_GET_ARENA_RIVAL=ARENA+"rival";
	public static String URL_SUB_ARENA_RESULT=ARENA+"result";

	/**
	 * 获取服务器标识
	 * 
	 * @return
	 */
	public static String getFlag() {
		int begin = SERVER_ROOT.indexOf("//") + "//".length();
		int end = SERVER_ROOT.indexOf(".") + 1;
		return SERVER_ROOT.substring(begin, end);
	}

	public static String getUrlGetLogInit() {
		return SERVER_ROOT + URL_GET_LOG_INIT;
	}

	public static String getUrlGetCdkeyGoods() {
		return SERVER_ROOT + URL_GET_CDKEY_GOODS;
	}

	public static String getUrlGetPacksList() {
		return SERVER_ROOT + URL_GET_PACKS_LIST;
	}

	public static String getUrlQuickReg() {
		return SERVER_ROOT + URL_QUICK_REG;
	}

	public static String getUrlUserLogin() {
		return SERVER_ROOT + URL_USER_LOGIN;
	}

	public static String getUrlGetMailList() {
		return SERVER_ROOT + URL_GET_MAIL_LIST;
	}

	public static String getUrlUpdateUser() {
		return SERVER_ROOT + URL_UPDATE_USER;
	}

	

	public static String getUrlGetAllParam() {
		return SERVER_ROOT + URL_GET_ALL_PARAM;
	}
	
	public static String getUrlAddRechargeLog(){
		// This is the only getter built on LOG_SERVER_ROOT.
		return LOG_SERVER_ROOT + URL_ADD_RECHARGE_LOG;
	}
	
	
	public static String getUrlUploadRankScore() {  
		return SERVER_ROOT + URL_UPLOAD_RANK_SCORE;
	}

	public static String getUrlGetRankData() {
		return SERVER_ROOT + URL_GET_RANK_DATA;
	}
	
	public static String getUrlUploadUserRankInfo() {  
		return SERVER_ROOT + URL_UPLOAD_USER_RANK_INFO;
	}

	/**
	 * Like the other getters, this one joins the root and path on each call instead of keeping a
	 * finished address, so a host switch applies to the next request.
	 */
	public static String getURL_COMMON_PVP_RANK_setArchive() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_setArchive;
	}

	public static String getURL_COMMON_PVP_RANK_getArchive() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_getArchive;
	}

	public static String getURL_COMMON_PVP_RANK_getRank() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_getRank;
	}

	public static String getURL_COMMON_PVP_RANK_setRank() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_setRank;
	}

	public static String getURL_COMMON_PVP_RANK_getPvpRival() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_getPvpRival;
	}

	public static String getURL_COMMON_PVP_RANK_getNearUsers() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_getNearUsers;
	}
	
	
	public static String getURL_COMMON_RANK_setRanks() {
		return SERVER_ROOT + URL_COMMON_RANK_setRanks;
	}
	public static String getURL_COMMON_RANK_getRanks() {
		return SERVER_ROOT + URL_COMMON_RANK_getRanks;
	}
	public static String getURL_COMMON_RANK_getR100() {
		return SERVER_ROOT + URL_COMMON_RANK_getR;
	}
	public static String getURL_COMMON_PVP_RANK_commonInterface() {
		return SERVER_ROOT + URL_COMMON_PVP_RANK_commonInterface;
	}
	
	
	public static String getURL_COMMON_PVP_Filter(){
		return SERVER_ROOT+URL_COMMON_PVP_FILTER;
	}
	
	
	//竞技场
	public static String getURL_GET_ARENA_List(){
		return SERVER_ROOT + URL_GET_ARENA_LIST;
	}
	
	public static String getURL_GET_ARENA_Rival(){
		return SERVER_ROOT + URL_GET_ARENA_RIVAL;
	}
	
	public static String getURL_SUB_ARENA_Result(){
		return SERVER_ROOT + URL_SUB_ARENA_RESULT;
	}
	

}
