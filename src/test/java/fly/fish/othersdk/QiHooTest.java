/*
 * Runs the 360 SDK adapters QiHooSDK3, QiHooSDK and QiHooSDK2 against the Matrix class, which
 * answers every request at once by its function code. Each test checks two outputs: the SDK
 * screens started on the activity, and the result Bundles sent by starting MyRemoteService. Matrix
 * keeps static state, namely the set of tokens it has issued and a one-shot next answer. The
 * adapters also keep their access tokens in static fields, so tests that need a token log in
 * first. setUp saves an account server URL in the user_info preferences and runs
 * QiHooSDK3.InitLaunch with true.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fenvitra.manghuangji.Host;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.ProtocolConfigs;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.MyRemoteService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QiHooTest {
	/**
	 * Results are read from the started services instead, so this callback does nothing.
	 */
	private static final CallBackListener IGNORED = new CallBackListener() {
		public void callback(int status, boolean hasExtraInfo) {
		}
	};
	private Application app;
	private Activity activity;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the value is saved before InitLaunch runs. Login
		// results build their server address by appending gameparam=othersdkloginvalid to this
		// URL.
		app.getSharedPreferences("user_info", 0).edit().putString("accountserver", "http://acc.example/login?").commit();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The boolean reaches the login screen's screen_orientation extra. The anti-addiction test
		// calls InitLaunch again with false and expects false there.
		QiHooSDK3.InitLaunch(activity, true, IGNORED);
	}

	@Test
	public void qiHooSDK3LoginReportsTheSessionOrTheFailure() {
		// With no next answer set, Matrix issues a fresh UUID token, and the adapter reports that
		// token as the sessionid and keeps it as its access token.
		QiHooSDK3.loginSDK(activity, caller("callBackData", "cb1"), false);
		Bundle result = nextService();
		assertEquals("gamelogin", result.getString("flag"));
		assertEquals(QiHooSDK3.getAccessToken(), result.getString("sessionid"));
		assertNotNull(result.getString("sessionid"));
		assertEquals("cb1", result.getString("callBackData"));
		assertEquals("http://acc.example/login?gameparam=othersdkloginvalid", result.getString("server"));

		// An errno of 1 turns the login into a failure. The adapter then reports flag login,
		// status 1 and sessionid 0, returns the callBackData as custominfo, and clears its stored
		// token.
		Matrix.setNextAnswer("{\"errno\":1}");
		QiHooSDK3.loginSDK(activity, caller("callBackData", "cb2"), true);
		result = nextService();
		assertEquals("login", result.getString("flag"));
		assertEquals("1", result.getString("status"));
		assertEquals("0", result.getString("sessionid"));
		assertEquals("cb2", result.getString("custominfo"));
		assertNull(QiHooSDK3.getAccessToken());
	}

	@Test
	public void qiHooSDK3PayReportsFailureOrAsksForConfirmation() {
		QiHooSDK3.loginSDK(activity, caller("callBackData", "cb"), true);
		nextService();
		// The player id and name stored here later appear on the pay screen as app_user_id and
		// app_user_name.
		QiHooSDK3.doSdkUploadScore("{\"playerLevel\":\"12\",\"playerId\":\"u1\",\"playerName\":\"阿飞\"}");

		// The account 6 reaches the pay screen as amount 600, which is the amount times 100.
		// Matrix answers every pay request with error_code -1, so the result reports status 1 and
		// echoes the sum, the description, the callback data and the order id.
		QiHooSDK3.paySDK(activity, caller("account", "6", "desc", "元宝", "callBackData", "cb", "merchantsOrder", "o1"),
				"o1", "http://notify.example", true);
		Intent screen = nextScreen(ProtocolConfigs.FUNC_CODE_PAY);
		assertEquals("600", screen.getStringExtra("amount"));
		assertEquals("u1", screen.getStringExtra("app_user_id"));
		assertEquals("阿飞", screen.getStringExtra("app_user_name"));
		Bundle result = nextService();
		assertEquals("pay", result.getString("flag"));
		assertEquals("1", result.getString("status"));
		assertEquals("6", result.getString("sum"));
		assertEquals("元宝", result.getString("msg"));
		assertEquals("cb", result.getString("custominfo"));
		assertEquals("o1", result.getString("customorderid"));

		// An error_code of -2 takes a different path, which reports flag sec_confirmation with the
		// merchant order instead of a pay failure.
		Matrix.setNextAnswer("{\"error_code\":-2,\"error_msg\":\"处理中\"}");
		QiHooSDK3.paySDK(activity, caller("account", "6", "merchantsOrder", "o2"), "o2", "http://notify.example", true);
		result = nextService();
		assertEquals("sec_confirmation", result.getString("flag"));
		assertEquals("o2", result.getString("merchantsOrder"));
	}

	@Test
	public void qiHooSDK3SwitchAccountSendsTheNewSession() {
		QiHooSDK3.loginSDK(activity, caller("callBackData", "cb"), true);
		String first = nextService().getString("sessionid");
		// Switching account gets no intent, yet the result reuses the callBackData from the
		// earlier login. Matrix issues a new UUID for the switch, so the sessionid differs from
		// the first one.
		QiHooSDK3.doSdkSwitchAccount(activity, true);
		Bundle result = nextService();
		assertEquals("gamelogin", result.getString("flag"));
		assertEquals("cb", result.getString("callBackData"));
		assertFalse(first.equals(result.getString("sessionid")));
		// Later pays and queries send the new account's token.
		assertEquals(result.getString("sessionid"), QiHooSDK3.getAccessToken());
	}

	@Test
	public void antiAddictionQueryOpensRealNameRegistration() {
		QiHooSDK3.InitLaunch(activity, false, IGNORED);
		QiHooSDK3.loginSDK(activity, caller("callBackData", "cb"), true);
		// The login screen is popped before nextService, because nextScreen reads the most
		// recently started screen.
		assertFalse(nextScreen(ProtocolConfigs.FUNC_CODE_LOGIN).getBooleanExtra("screen_orientation", true));
		nextService();
		// For a token Matrix issued, the answer is status 0, meaning no real name is registered.
		// The adapter then starts the real-name register screen after the query screen.
		QiHooSDK3.doAntiAddictionQuery(true, "q1");
		// The most recent screen comes first.
		Intent register = nextScreen(ProtocolConfigs.FUNC_CODE_REAL_NAME_REGISTER);
		assertEquals("q1", register.getStringExtra("qihoo_user_id"));
		nextScreen(ProtocolConfigs.FUNC_CODE_ANTI_ADDICTION_QUERY);

		// A token the SDK did not issue finds nothing.
		QiHooSDK3.setAccessToken("forged");
		// Matrix answers error_code 1 for the forged token, so only the query screen opens and no
		// register screen follows.
		QiHooSDK3.doAntiAddictionQuery(true, "q1");
		nextScreen(ProtocolConfigs.FUNC_CODE_ANTI_ADDICTION_QUERY);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void qiHooSDK3QuitEndsTheGameOnlyForWhich2() {
		// With which set to 1, quitting neither exits nor finishes the activity. Matrix's default
		// answer, which is 2, makes the adapter exit with status 0 and finish the activity.
		Matrix.setNextAnswer("{\"which\":\"1\"}");
		assertNull(Host.exitStatus(() -> QiHooSDK3.doSdkQuit(activity)));
		assertFalse(activity.isFinishing());

		assertEquals(Integer.valueOf(0), Host.exitStatus(() -> QiHooSDK3.doSdkQuit(activity)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void qiHooSDKLoginAndPayIntents() {
		// For QiHooSDK, the login screen's screen_orientation comes out true even though false is
		// passed, and its background is not transparent.
		QiHooSDK.loginSDK(activity, caller("callBackData", "cb"), false, false);
		Intent login = nextScreen(ProtocolConfigs.FUNC_CODE_LOGIN);
		assertTrue(login.getBooleanExtra("screen_orientation", false));
		assertFalse(login.getBooleanExtra("login_bg_transparent", true));
		assertEquals("gamelogin", nextService().getString("flag"));

		// The caller extras price, appKey and signtype reach the pay screen as app_price, app_key
		// and sign_type. With Constant.passlet and an empty second argument, app_user_id is a
		// single space and the orientation is landscape. The next call, with o9 and qid, gives
		// portrait and puts o9 in app_user_info.
		QiHooSDK.paySDK(activity, caller("price", "6", "appKey", "k1", "signtype", "md5"), Constant.passlet, "", true);
		Intent pay = nextScreen(ProtocolConfigs.FUNC_CODE_PAY);
		assertEquals("6", pay.getStringExtra("app_price"));
		assertEquals("k1", pay.getStringExtra("app_key"));
		assertEquals("md5", pay.getStringExtra("sign_type"));
		assertEquals(" ", pay.getStringExtra("app_user_id"));
		assertEquals("orientation_landscape", pay.getStringExtra("screen_orientation"));
		QiHooSDK.paySDK(activity, caller("price", "6"), "o9", "qid", true);
		pay = nextScreen(ProtocolConfigs.FUNC_CODE_PAY);
		assertEquals("orientation_portrait", pay.getStringExtra("screen_orientation"));
		assertEquals("o9", pay.getStringExtra("app_user_info"));

		QiHooSDK.doSdkBindPhoneNum(activity, true);
		nextScreen(ProtocolConfigs.FUNC_CODE_BIND_PHONE_NUM);
	}

	@Test
	public void qiHooSDK2QueriesWithTheTokenQiHooSDKsLoginGot() {
		// QiHooSDK2's own login fails with errno 1. The token it later queries with is the one
		// QiHooSDK's successful login stores.
		Matrix.setNextAnswer("{\"errno\":1}");
		QiHooSDK2.loginSDK(activity, caller("callBackData", "cb"), true, false);
		assertEquals("login", nextService().getString("flag"));
		QiHooSDK.loginSDK(activity, caller("callBackData", "cb"), true, false);
		nextService();
		assertEquals(QiHooSDK.getAccessToken(), QiHooSDK2.accessToken);

		// The two login screens are popped first, so the query's register and query screens come
		// out next, with the most recent first.
		nextScreen(ProtocolConfigs.FUNC_CODE_LOGIN);
		nextScreen(ProtocolConfigs.FUNC_CODE_LOGIN);
		QiHooSDK2.doAntiAddictionQuery(true, "q2");
		assertEquals("q2", nextScreen(ProtocolConfigs.FUNC_CODE_REAL_NAME_REGISTER).getStringExtra("qihoo_user_id"));
		assertEquals(QiHooSDK2.accessToken, nextScreen(ProtocolConfigs.FUNC_CODE_ANTI_ADDICTION_QUERY)
				.getStringExtra("access_token"));
	}

	/** The caller's intent, with the given extras. */
	private static Intent caller(String... extras) {
		// Arguments are read as key and value pairs. An odd count throws
		// ArrayIndexOutOfBoundsException on the last key.
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	/** The extras MyRemoteService was started with next. */
	private Bundle nextService() {
		// The returned intent is removed from the list. If no service was started, intent is null
		// and the next line throws NullPointerException.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(MyRemoteService.class.getName(), intent.getComponent().getClassName());
		return intent.getExtras();
	}

	/** The SDK screen opened most recently, which must be for the given function. */
	private Intent nextScreen(int functionCode) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// A missing function_code reads as 0, which matches no function code, so such an intent
		// fails the check.
		assertEquals(functionCode, intent.getIntExtra("function_code", 0));
		return intent;
	}
}
