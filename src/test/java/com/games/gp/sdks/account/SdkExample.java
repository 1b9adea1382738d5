/*
 * Drives the SDK in the order a game would and prints each result instead of asserting, so any
 * outcome passes.
 */
package com.games.gp.sdks.account;

import android.app.Activity;

import com.games.gp.sdks.GlobalHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Does the game's part against a running server: mvn -q test -Dtest=SdkExample -Dnick=… -Dscore=… -Dcdkey=…
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
	@Test
	public void run() throws Exception {
		// The Activity must be set before anything else, since preferences, toasts and the uuid
		// all go through it.
		GlobalHelper.setmCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
		UserImpl sdk = new UserImpl();
		sdk.doInit(new SDKCallbackInf() {
			public void onGotCDKey(String data) {
				System.out.println("callback onGotCDKey: " + data);
			}

			public void onGotPackListData(String data) {
				System.out.println("callback onGotPackListData: " + data);
			}
		});
		// The host defaults to a root on local port 8090 and is set before login, so the login and
		// later requests go there.
		sdk.setHost(System.getProperty("sdk.host", "http://127.0.0.1:8090/"));
		System.out.println("userLogin: " + sdk.userLogin());
		System.out.println("uid " + sdk.getUserId() + ", nickname " + sdk.getNickName() + ", regTime " + sdk.getRegTime()
				+ ", uuid " + sdk.getUUID());
		// With -Dnick unset an empty nickname is sent.
		System.out.println("updateUserInfo: " + sdk.updateUserInfo("", System.getProperty("nick", "")));
		System.out.println("nickname now " + sdk.getNickName());
		System.out.println("getCDKey: " + sdk.getCDKey(System.getProperty("cdkey", ""), true));
		System.out.println("getParamConfig: " + sdk.getParamConfig());
		System.out.println("uploadUserRankData: " + sdk.uploadUserRankData());
		// parseInt throws if -Dscore is not an integer, ending the run here.
		System.out.println("uploadRankScore: " + sdk.uploadRankScore(Integer.parseInt(System.getProperty("score", "0"))));
		System.out.println("getRanksData: " + sdk.getRanksData());
		System.out.println("getMailList: " + sdk.getMailList());
		System.out.println("getNeverReadMailNum: " + sdk.getNeverReadMailNum());
		System.out.println("forceParamConfig: " + sdk.forceParamConfig());
		BlockingQueue<Boolean> host = new ArrayBlockingQueue<Boolean>(1);
		// The queue carries the checkHost result back, and poll gives null if none arrives within
		// 30 seconds.
		sdk.checkHost(host::add);
		System.out.println("checkHost: " + host.poll(30, TimeUnit.SECONDS));
	}
}
