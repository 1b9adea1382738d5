/*
 * Robolectric tests of UserImpl against one GameServer per class on a free local port. Before each
 * test, two UserImpl statics and the global account are reset, a fresh Activity becomes current,
 * and a new SDK gets list-collecting callbacks and the server's root. Server tables live for the
 * whole class, so tests see one another's uploads.
 */
package com.games.gp.sdks.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.games.gp.sdks.Action;
import com.games.gp.sdks.GlobalHelper;
import com.games.gp.sdks.account.net.HostUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class UserImplTest {
	static HttpServer server;
	static String root;
	Activity activity;
	UserImpl sdk;
	List<String> cdKeys = new ArrayList<String>();
	List<String> packs = new ArrayList<String>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = GameServer.start(0);
		// root ends in a slash because addresses are built as root plus a path with no leading
		// slash, e.g. root + "game/getPushData".
		root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void setUp() throws Exception {
		// Statics outlive a test in one JVM, so they are reset; isLoging needs a Boolean and
		// tryLoginTimes an Integer, or Field.set throws.
		for (String name : new String[] { "tryLoginTimes", "isLoging" }) {
			Field field = UserImpl.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, name.equals("isLoging") ? (Object) false : (Object) 0);
		}
		Global.curAccount = null;
		Global.regTime = 0;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		GlobalHelper.setmCurrentActivity(activity);
		sdk = new UserImpl();
		sdk.doInit(new SDKCallbackInf() {
			public void onGotCDKey(String data) {
				cdKeys.add(data);
			}

			public void onGotPackListData(String data) {
				packs.add(data);
			}
		});
		sdk.setHost(root);
	}

	static String deadRoot() throws Exception {
		// The port is bound and released at once, so the returned root points where nothing
		// listens and connections are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	@Test
	public void userLoginRegistersThenLogsTheSavedUidIn() {
		assertTrue(sdk.userLogin());
		String uid = sdk.getUserId();
		assertFalse(uid.isEmpty());
		assertEquals("Player" + uid, sdk.getNickName());
		assertTrue(sdk.getRegTime() > 0);
		// With the in-memory account cleared, the same uid coming back shows the saved record was
		// used to log in, not to register.
		Global.curAccount = null;
		assertTrue(sdk.userLogin());
		assertEquals(uid, Global.curAccount.uid);
	}

	@Test
	public void userLoginFailsWithoutReplyAndSkipsWithoutActivityThenRetries() throws Exception {
		// A root with no listener makes the post fail, so login reports false and no uid is known.
		sdk.setHost(deadRoot());
		assertFalse(sdk.userLogin());
		assertEquals("", sdk.getUserId());
		GlobalHelper.setmCurrentActivity(null);
		assertTrue(sdk.userLogin());
		GlobalHelper.setmCurrentActivity(activity);
		sdk.setHost(root);
		// After the Activity and live root are back, a further attempt must succeed, so the failed
		// tries left nothing that blocks a retry.
		assertTrue(sdk.userLogin());
		assertFalse(sdk.getUserId().isEmpty());
	}

	@Test
	public void updateUserInfoFollowsOnlyAcceptedNicknames() throws Exception {
		sdk.userLogin();
		assertEquals(1, new JSONObject(sdk.updateUserInfo("123", "Bob")).getInt("status"));
		Global.curAccount = null;
		assertEquals("Bob", sdk.getNickName());
		assertEquals(0, new JSONObject(sdk.updateUserInfo("123", "")).getInt("status"));
		assertEquals("Bob", sdk.getNickName());
	}

	@Test
	public void getCDKeyCallsBackOnlyWhenAsked() throws Exception {
		sdk.userLogin();
		String data = sdk.getCDKey("GIFT100", true);
		assertEquals("gold*100", new JSONObject(data).getString("goods"));
		// Only the call passing true reaches onGotCDKey, which receives the same text getCDKey
		// returns.
		assertEquals(Arrays.asList(data), cdKeys);
		sdk.getCDKey("GIFT100", false);
		assertEquals(1, cdKeys.size());
		assertEquals(0, new JSONObject(sdk.getCDKey("NOPE", false)).getInt("status"));
	}

	@Test
	public void getParamConfigReturnsAndCallsBackThePacks() throws Exception {
		String data = sdk.getParamConfig();
		assertEquals(2, new JSONObject(data).getJSONArray("packs").length());
		assertEquals(Arrays.asList(data), packs);
	}

	@Test
	public void forceParamConfigFollowsLoadedParamsAndToastsForDebugPackage() {
		// False before login and true after it, matching the forceParamConfig value the server
		// hands out from getAllParam.
		assertFalse(sdk.forceParamConfig());
		sdk.userLogin();
		assertTrue(sdk.forceParamConfig());
		// No toast until com.joym.log.test is installed in Robolectric's package manager; then the
		// latest toast must end with the flag's value.
		assertNull(ShadowToast.getTextOfLatestToast());
		PackageInfo debug = new PackageInfo();
		debug.packageName = "com.joym.log.test";
		shadowOf(activity.getPackageManager()).installPackage(debug);
		assertTrue(sdk.forceParamConfig());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("true"));
	}

	@Test
	public void ranksKeepBestScoreAndNickname() throws Exception {
		sdk.userLogin();
		sdk.uploadUserRankData();
		sdk.uploadRankScore(50);
		sdk.uploadRankScore(30);
		JSONArray ranks = new JSONObject(sdk.getRanksData()).getJSONArray("ranks");
		JSONObject mine = null;
		// Other tests' uploads share the server's tables, so the entry is found by uid rather than
		// by position.
		for (int i = 0; i < ranks.length(); i++) {
			if (ranks.getJSONObject(i).getString("uid").equals(sdk.getUserId())) {
				mine = ranks.getJSONObject(i);
			}
		}
		assertEquals(50, mine.getInt("score"));
		assertEquals(sdk.getNickName(), mine.getString("nickname"));
	}

	@Test
	public void mailDialogMarksMailsReadAndReportsClose() throws Exception {
		sdk.userLogin();
		assertEquals(2, new JSONObject(sdk.getMailList()).getJSONArray("mails").length());
		assertEquals(2, sdk.getNeverReadMailNum());
		List<Boolean> closed = new ArrayList<Boolean>();
		sdk.showMailDialog(closed::add);
		// The test runs on the main thread, so runOnUiThread executes at once and the dialog
		// already exists.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Welcome"));
		// Mails are marked read when the dialog is built, so the count is 0 before it closes.
		assertEquals(0, sdk.getNeverReadMailNum());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper delivers the dismiss, which runs the close listener.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(true), closed);
	}

	@Test
	public void getAdPageLoadsTheAdUrl() {
		sdk.getAdPage();
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(dialog.isShowing());
		assertEquals(sdk.getAdUrl(), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void getUUIDStaysTheSame() {
		String uuid = sdk.getUUID();
		assertEquals(36, uuid.length());
		assertEquals(uuid, sdk.getUUID());
		assertEquals(uuid, new UserImpl().getUUID());
	}

	@Test
	public void setHostMovesAllButTheRechargeLog() {
		sdk.setHost("http://backup.test/");
		assertEquals("http://backup.test/game/getPushData", sdk.getAdUrl());
		assertEquals("http://backup.test/bigbear/payCheck", sdk.getPayCheckUrl());
		assertEquals("http://backup.test/user/login", URLConfig.getUrlUserLogin());
		assertEquals("backup.", URLConfig.getFlag());
		assertEquals("https://api.sdkhost.example/bigbear/addRechargeLog", URLConfig.getUrlAddRechargeLog());
	}

	@Test
	public void checkHostKeepsLiveRootAndSwitchesFromDeadOne() throws Exception {
		BlockingQueue<Boolean> results = new ArrayBlockingQueue<Boolean>(3);
		Action<Boolean> action = results::add;
		sdk.checkHost(action);
		// The live root is kept; its 404 for / counts as an answer, since getResponseCode returns
		// the code instead of throwing.
		assertEquals(true, results.poll(10, TimeUnit.SECONDS));
		assertEquals(root, URLConfig.SERVER_ROOT);
		String dead = deadRoot();
		sdk.setHost(dead);
		// Candidates run current root (dead), a second dead port, then the live root, which
		// becomes SERVER_ROOT.
		HostUtils.switchHost(action, Arrays.asList(deadRoot(), root));
		assertEquals(true, results.poll(10, TimeUnit.SECONDS));
		assertEquals(root, URLConfig.SERVER_ROOT);
		sdk.setHost(dead);
		HostUtils.switchHost(action, Arrays.asList(deadRoot()));
		// When nothing answers the action gets false, and SERVER_ROOT keeps the dead root because
		// switchHost assigns it only on success.
		assertEquals(false, results.poll(10, TimeUnit.SECONDS));
		assertEquals(dead, URLConfig.SERVER_ROOT);
	}
}
