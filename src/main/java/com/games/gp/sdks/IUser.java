package com.games.gp.sdks;

import com.games.gp.sdks.account.SDKCallbackInf;

/**
 * Account, mail, rank and server-host operations; account.UserImpl implements it.
 */
public interface IUser {

	void doInit(SDKCallbackInf cb);

	String getUserId();

	String getNickName();

	String updateUserInfo(String phone, String nickname);

	/**
	 * 是否强制先获取控制参数
	 * **/
	boolean forceParamConfig();

	public boolean forceLogin();

	/**
	 * 显示初始化广告页
	 */
	void getAdPage();

	/**
	 * When globalcallback is true, UserImpl also pushes the result to the registered SDK callback.
	 */
	String getCDKey(String cdkey, boolean globalcallback);

	String getParamConfig();

	String getRanksData();
	String uploadUserRankData();

	void showMailDialog(Action<Boolean> listener);
	
	int getNeverReadMailNum();
	String getMailList();
	
	

	/**
	 * 登陆接口
	 * 
	 * @return
	 */
	boolean userLogin();
	

	/**
	 * 提交排行榜成绩
	 * 
	 * @param targetScore
	 * @return
	 */
	String uploadRankScore(int targetScore);

	//注册时间
	long getRegTime();
	//设备id
	String getUUID();


	/**
	 * Replaces only the main server root; the log server root keeps its value.
	 */
	void setHost(String host);


	String getAdUrl();

	void checkHost(Action<Boolean> retCallback);

	//是否强制付费检测
	boolean forcePayCheck();
	//付费检测网址
	String getPayCheckUrl();
}
