/*
 * Drives the whole game under Robolectric, with Host's phone state and recorded natives, and
 * checks launch, SDK init and login, device info, payment, splash reading and lifecycle. Each test
 * starts from Host.phone, which resets the static session, in-game flag, error number and SDK
 * throttle, because these statics outlive a single launch. Host.launch builds the activity and
 * idles the main looper, so the posted InitSDK and the messages it sends are handled before any
 * assertion. The recorder hears the SDK only after a test registers it through OutFace.callBack.
 */
package com.fenvitra.manghuangji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.ViewGroup;

import com.fenvitra.manghuangji.push.ReadPushNotificationService;
import com.fenvitra.manghuangji.splash.ReadSplashService;

import fly.fish.aidl.OutFace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cs.lib.CrazySpriteActivity;
import org.cs.lib.CrazySpriteView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Host's shadows replace the engine's natives and run GL events at once, so no native library is
 * loaded and every engine call lands in Host.calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { Host.ShadowCrazySpriteLib.class, Host.ShadowGLView.class })
public class LaunchTest {
	private Application app;

	/** What the SDK answered, once the test has taken its callback. */
	private final List<String> answers = new ArrayList<String>();
	// Turns each SDK callback into one line in answers, keeping the status, custom info and
	// amounts that the assertions compare.
	private final OutFace.FlyFishSDK recorder = new OutFace.FlyFishSDK() {
		public void initback(String status) {
			answers.add("init " + status);
		}

		public void loginback(String sessionId, String accountId, String status, String customInfo) {
			answers.add("login " + status + " " + customInfo);
		}

		public void payback(String cpOrderId, String status, String message, String customInfo, String amount,
				String payType) {
			answers.add("pay " + cpOrderId + " " + status + " " + customInfo + " " + amount);
		}

		public void queryback(String status, String orderId, String cpOrderId, String customInfo) {
			answers.add("query " + status + " " + orderId + " " + customInfo);
		}
	};

	@Before
	public void setUp() throws Exception {
		Host.phone();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void launchShowsTheGameAndLogsInThroughTheSDK() {
		MangHuangJiAppDJ game = Host.launch();

		ViewGroup content = game.findViewById(android.R.id.content);
		// The SD card check passed, so onCreate set the GL view as the content and started the
		// splash reader before the push reader.
		assertTrue(content.getChildAt(0) instanceof CrazySpriteView);
		assertEquals(ReadSplashService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(ReadPushNotificationService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// A session id means init succeeded and login followed; the engine then got that session
		// with the account id through the GL queue.
		assertNotNull(MangHuangJiAppDJ.mSessionid);
		assertTrue(Host.calls.contains("login " + MangHuangJiAppDJ.mSessionid + " " + MangHuangJiAppDJ.mAccountid));
		// The wait dialogs of init and login were shown, and both are closed.
		List<CharSequence> shown = new ArrayList<CharSequence>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
			shown.add(shadowOf((AlertDialog) dialog).getMessage());
		}
		// getShownDialogs lists the login wait before the init wait, although init ran first and
		// its success started the login.
		assertEquals(Arrays.asList("正在连接登录服务器...", "正在初始化"), shown);
		// These platform values and the BBS info are fixed by the game's subclass.
		assertEquals("8", game.GetPlatformID());
		assertEquals(14, game.GetPlatformParam1());
		assertEquals(2, game.GetPlatformParam2());
		assertEquals("1313", MangHuangJiAppDJ.GetBBSInfo());
	}

	@Test
	public void storageNotMountedStopsAtItsDialog() {
		// With storage shared over USB, the game reports runOff code 1 and stops at its dialog,
		// never setting a content view or logging in.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_SHARED);
		MangHuangJiAppDJ game = Host.launch();
		assertTrue(Host.latestMessage().toString().contains("USB大容量储存设备共享"));
		assertEquals(Arrays.asList("runOff 1"), Host.calls);
		assertEquals(0, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
		assertNull(MangHuangJiAppDJ.mSessionid);

		// Removed storage gets its own message, in a dialog that can't be cancelled.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Host.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("无法访问SD卡。请检查您的手机SD卡是否插好。", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		// exitStatus traps System.exit, so the positive button's exit comes back as status 0
		// instead of ending the test run.
		assertEquals(Integer.valueOf(0),
				Host.exitStatus(() -> {
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
					Host.idle();
				}));
	}

	@Test
	public void deviceInfoNamesOperatorNetworkAndDevice() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setConnectionInfo(info);
		// Each row relaunches with new phone state. The device id is used when one is set, so row
		// one ignores the MAC aa. Without a device id the MAC is used, and an empty or null MAC
		// gives the text null. Network type 13 gets the same unknown name as 0, and 46002 the same
		// operator as 46000.
		Object[][] rows = {
			// SIM operator, network type, device id, MAC; then the names expected
			{ "46000", 1, "860000000000001", "aa", "中国移动", "GPRS", "860000000000001" },
			{ "46002", 10, null, "02:00:00:00:00:01", "中国移动", "HSPA", "02:00:00:00:00:01" },
			{ "46001", 13, null, "", "中国联通", "Unkown Networ type", "null" },
			{ "46003", 0, null, null, "中国电信", "Unkown Networ type", "null" },
			{ "46011", 8, "1", null, "其他运营商", "HSDPA", "1" } };
		for (Object[] row : rows) {
			Host.telephony().setSimOperator((String) row[0]);
			Host.telephony().setNetworkType((Integer) row[1]);
			Host.telephony().setDeviceId((String) row[2]);
			shadowOf(info).setMacAddress((String) row[3]);
			Host.launch();
			assertEquals(row[4], CrazySpriteActivity.mOpName);
			assertEquals(row[5], CrazySpriteActivity.mNetworkType);
			assertEquals(row[6], CrazySpriteActivity.mIMEI);
		}
	}

	@Test
	public void noNetworkPromptsAndLoginStopsThere() {
		Host.setNetwork(false);
		MangHuangJiAppDJ game = Host.launch();
		assertEquals("网络未连接，请设置网络", Host.latestMessage());
		// The launch prompts once, and the login after init again.
		int prompts = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && "网络未连接，请设置网络".equals(shadowOf((AlertDialog) dialog).getMessage())) {
				prompts++;
			}
		}
		assertEquals(2, prompts);
		assertNull(MangHuangJiAppDJ.mSessionid);

		// The prompt's positive button opens the system settings.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		Intent settings = shadowOf(game).getNextStartedActivity();
		assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
	}

	@Test
	public void failedInitAndLoginTellThePlayer() throws RemoteException {
		MangHuangJiAppDJ game = Host.launch();
		// Status 1 is a failed init: the init wait closes and the init-failed prompt appears.
		game.callback.initback("1");
		Host.idle();
		assertEquals("初始化失败，请检查网络后重新启动游戏。", Host.latestMessage());

		// A login before init has succeeded asks for init instead, and leaves no wait dialog open.
		game.login(null);
		Host.idle();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
		}

		// A login answer with status 1 shows the login-failed prompt and leaves the session unset.
		game.callback.loginback("s", "a", "1", "c");
		Host.idle();
		assertEquals("登录失败，请重新登录。", Host.latestMessage());
		assertNull(MangHuangJiAppDJ.mSessionid);
	}

	@Test
	public void payJoinsItsInfoIsThrottledAndNeedsInit() throws Exception {
		MangHuangJiAppDJ game = Host.launch();
		// Registers recorder under the key, so the SDK's later answers land in answers.
		OutFace.getInstance(game).callBack(recorder, "key");

		// Only the first of two quick payments reaches the SDK, since the second comes within the
		// throttle's 3 s. Its custom info joins order id and role with @#(, and 600 comes back as
		// the amount.
		Host.allowNextHit();
		game.PaySDK("order1", "role9", 1L, 10, 600, 7, "帽子");
		game.PaySDK("order2", "role9", 1L, 10, 600, 7, "帽子");
		assertEquals(Arrays.asList("pay order1 1 order1@#(role9 600"), answers);

		answers.clear();
		// After a failed init, a payment brings an init answer instead of a pay answer.
		game.callback.initback("1");
		Host.allowNextHit();
		game.PaySDK("order3", "role9", 1L, 10, 600, 7, "帽子");
		assertEquals(Arrays.asList("init 0"), answers);
	}

	@Test
	public void sdkButtonsAnswerThroughTheCallback() throws Exception {
		MangHuangJiAppDJ game = Host.launch();
		OutFace.getInstance(game).callBack(recorder, "key");
		Host.allowNextHit();
		// Login follows init without resetting the throttle and still answers; pay and query each
		// get a reset first.
		game.init(null);
		game.login(null);
		Host.allowNextHit();
		game.pay(null);
		Host.allowNextHit();
		game.query(null);
		assertEquals("init 0", answers.get(0));
		assertEquals("login 0 myself", answers.get(1));
		// The pay answer's order id varies, so only its digits are matched.
		assertTrue(answers.get(2), answers.get(2).matches("pay \\d+ 1 myself 1"));
		assertEquals("query 1 2013040916035134224 myself", answers.get(3));
	}

	@Test
	public void splashListIsReadSafely() {
		MangHuangJiAppDJ game = Host.launch();
		// A null list, as before the reader has run, counts as empty and yields an empty name.
		ReadSplashService.splashList = null;
		assertEquals(0, game.getSplashCount());
		assertEquals("", game.getSplashImageAt(0));

		ReadSplashService.splashList = Arrays.asList("a.png", "b.png");
		assertEquals(2, game.getSplashCount());
		assertEquals("b.png", game.getSplashImageAt(1));
		// An index past the end also yields an empty name instead of throwing.
		assertEquals("", game.getSplashImageAt(2));
	}

	@Test
	public void lifecycleReachesTheView() {
		// Built without Host.launch; calls is cleared after setup so that only the GL view's pause
		// and resume remain.
		ActivityController<MangHuangJiAppDJ> controller = Robolectric.buildActivity(MangHuangJiAppDJ.class).setup();
		Host.calls.clear();
		controller.pause().resume();
		assertEquals(Arrays.asList("view paused", "view resumed"), Host.calls);
	}
}
