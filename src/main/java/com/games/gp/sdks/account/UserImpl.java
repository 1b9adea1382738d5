/*
 * Serves the user interface by handing each call to business helpers (UserBiz, PlaneBiz, MailBiz,
 * GameAdBiz, AllParamBiz) and passes some results on through SDKCallbacks. Account data comes from
 * Global.curAccount; when that is null, it comes from the last login record read through UserBiz.
 * A successful nickname update is written back to that record. doInit hands the caller's callback
 * to SDKCallbacks, the class that getCDKey and getParamConfig report through. Login progress lives
 * in two static fields that all instances share.
 */
package com.games.gp.sdks.account;

import android.app.Activity;

import com.games.gp.sdks.Action;
import com.games.gp.sdks.DataCenter;
import com.games.gp.sdks.GlobalHelper;
import com.games.gp.sdks.IUser;
import com.games.gp.sdks.Logger;
import com.games.gp.sdks.Sysgetter;
import com.games.gp.sdks.Utils;
import com.games.gp.sdks.account.net.HostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserImpl implements IUser {
	/**
	 * Only userLogin touches this count, and it rises only on attempts made while the network is
	 * up; no code here resets it.
	 */
	private static int tryLoginTimes = 0;// 联网登录的尝试次数
	/**
	 * Set before a login attempt and cleared on every return path after it, so that a call
	 * arriving mid-attempt returns at once.
	 */
	private static boolean isLoging = false;

	@Override
	public void doInit(SDKCallbackInf cb) {
		// Assigning here replaces any callback stored earlier.
		SDKCallbacks.mInf = cb;
	}

	@Override
	public String getUserId() {
		return UserAPI.getUid();
	}

	public String getNickName() {
		String name = "";

		Logger.i("getNickName()");

		Activity mActi = GlobalHelper.getmCurrentActivity();
		// When no account is current, this falls back to the saved login record; if neither
		// exists, the result stays "".
		User curAccount = Global.curAccount;
		if (curAccount == null) {
			UserBiz biz = new UserBiz(mActi);
			curAccount = biz.getLastLoginRecord();
		}

		if (curAccount != null) {
			name = String.valueOf(curAccount.nickname);
		}

		return name;

	}

	public  String updateUserInfo(String phone, String nick) {
		// No inviter is ever sent; updateUser always receives an empty string here.
		String inviter = "";

		UserBiz biz = new UserBiz(GlobalHelper.getmCurrentActivity());
		String backStr = biz.updateUser(nick, phone, inviter);
		

		synLocalNickname(backStr, nick);

		return backStr;

	}

	private static void synLocalNickname(String json, String nick) {

		// Updates the local nickname only when the response JSON has a "status" above zero. For
		// example, {"status":1} saves the new nickname, while {"status":0}, a missing key or
		// unparsable text leaves the record unchanged.
		try {
			JSONObject jobj = new JSONObject(json);
			if (!jobj.has("status")) {
				return;
			}

			int status = jobj.getInt("status");
			if (status <= 0) {
				// 更新出错
				return;
			}

			User curAccount = Global.curAccount;
			if (curAccount == null) {
				UserBiz biz = new UserBiz(GlobalHelper.getmCurrentActivity());
				curAccount = biz.getLastLoginRecord();
			}
			if (curAccount == null) {
				return;
			}

			curAccount.nickname = nick;

			UserBiz biz = new UserBiz(GlobalHelper.getmCurrentActivity());
			biz.saveLoginRecord(curAccount);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String getCDKey(String cdkey, boolean autoShow) {

		// The key goes as the second argument; the first is always empty.
		String data = PlaneBiz.getInstance().getCDKey("", cdkey);
		// The result is always returned; passing true also forwards it to SDKCallbacks.
		if (autoShow) {
			SDKCallbacks.onGotCDKey(data);
		}
		return data;
	}

	public void getAdPage() {

		GameAdBiz.getInstance(GlobalHelper.getmCurrentActivity()).showInitAd();
	

	}

	public String getParamConfig() {
		
		String param = PlaneBiz.getInstance().getPacksList();
		//无论是否已经取到值，都要回调
		SDKCallbacks.onGotPackListData(param);
		return param;
	}

	public boolean forceParamConfig() {
		// The comparison is exact and case-sensitive, so any value other than "true", such as
		// "TRUE", means false.
		String force = DataCenter.GetStringFromConfig("forceParamConfig", "false");
		if(Utils.isInstall(GlobalHelper.getmCurrentActivity(), "com.joym.log.test")){
			//显示一下以便调试
			GlobalHelper.showToast("当前游戏是否强制获取控制参数："+force);
		}
		return "true".equals(force);
	}


	public String getRanksData() {
		
		return PlaneBiz.getInstance().getRanksData();
	}

	
	public String uploadUserRankData() {
		return PlaneBiz.getInstance().uploadUserRankData();
	}
	
	
	public  void showMailDialog(final Action<Boolean> listener) {
		// A null listener is allowed; otherwise closing the dialog always reports true.
		MailBiz.showMailDialog(new MailCloseListener() {
			
			@Override
			public void onClose() {
				if(listener!=null){
					listener.onResult(true);
				}
				
			}
		});
	}

	public int getNeverReadMailNum() {
		return MailBiz.getInstance().getNeverReadMailNum();
	}

	public String getMailList() {
		
		return PlaneBiz.getInstance().getMailList("");
	}

	/**
	 * 先登录
	 */
	public boolean userLogin() {
		
		// While online, the first three calls each try fastLogin, and the fourth returns true
		// without trying. Calls made offline are not counted, so they can keep retrying. True is
		// also returned when a login is already running or no activity exists; false comes only
		// from a failed fastLogin.
		if(Sysgetter.isNetWorking() && tryLoginTimes >=3){
			//已达到最大三次联网尝试
			return true;
		}
		
		if (tryLoginTimes > 3) {
			return true;
		}

		/** 正在登陆，则直接返回 */
		if (isLoging) {
			return true;
		}
		

		/** 开始正式登陆 */
		isLoging = true;

		Activity mact = GlobalHelper.getmCurrentActivity();
		if (mact == null) {
			// 无初始化，直接返回
			isLoging = false;
			return true;
		}

		if (Sysgetter.isNetWorking()) {
			tryLoginTimes++;
		}

		UserBiz biz = new UserBiz(mact);
		Protocol<User> protocol = biz.fastLogin();
		// A status of 1 counts as success, and only then are all control parameters loaded.
		if (protocol != null && protocol.head.status == 1) {
			// 加载所有控制参数
			AllParamBiz.getInstance(GlobalHelper.getmCurrentActivity()).getAllParam("");
			
			isLoging = false;
			return true;
		}
		
		isLoging = false;
		return false;
	}

	public boolean forceLogin() {
		return false;
	}

	@Override
	public String uploadRankScore(int targetScore) {
		return PlaneBiz.getInstance().uploadRankScore(targetScore);

	}

	public long getRegTime() {
		
		return Global.regTime;
	}

	public String getUUID() {
		return Tools.getUuid();
	}

	public void setHost(String host) {
		// This changes only account.URLConfig.SERVER_ROOT; the host needs a trailing "/" because
		// the paths are appended directly.
		URLConfig.SERVER_ROOT = host;
		
	}

	public String getAdUrl() {
		
		// This getter uses com.games.gp.sdks.URLConfig, a different class from account.URLConfig,
		// so setHost does not affect it.
		return com.games.gp.sdks.URLConfig.getUrlPushData();
	}

	public void checkHost(Action<Boolean> retCallback) {
		List<String> list = new ArrayList<String>();
		// The candidate hosts go to HostUtils.switchHost in this order, together with the caller's
		// callback.
		list.add("https://us.sdkhost.example/");
		list.add("https://sg.sdkhost.example/");
		
		
		HostUtils.switchHost(retCallback, list);
	}

	public boolean forcePayCheck() {
		return false;
	}

	public String getPayCheckUrl() {
		return com.games.gp.sdks.URLConfig.getUrlPaycheck();
	}
}
