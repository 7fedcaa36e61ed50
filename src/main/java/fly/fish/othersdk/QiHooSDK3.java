/*
 * Connects a game's login, account switch, payment, role upload, anti-addiction check, real-name
 * registration and quit requests to the com.qihoo Matrix API. Login and payment outcomes go on to
 * MyRemoteService as Intents marked by a flag extra. Most requests build an Intent for
 * ContainerActivity with a function_code extra and pass it, with an IDispatcherCallback that
 * parses the JSON result, to Matrix.invokeActivity or Matrix.execute. State lives in static
 * fields: loginSDK stores the Context and caller Intent that the login, switch, upload and
 * anti-addiction paths reuse, the login callbacks store the token sent by payment and the
 * anti-addiction query, and the upload path stores role id and name sent by payment. So loginSDK
 * comes before those paths, and a payment carries user and role ids only after
 * doAntiAddictionQuery and doSdkUploadScore have run.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.ProtocolConfigs;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so one login and one pending payment are tracked per process.
 */
public class QiHooSDK3 {

	/**
	 * Set by loginSDK and used later to start MyRemoteService and run Matrix calls;
	 * doSdkUploadScore casts it to Activity, so uploads need loginSDK to have received an
	 * Activity.
	 */
	static Context loginContext;
	/**
	 * The caller's login Intent; its extras must hold callBackData, which both login callbacks
	 * copy back out.
	 */
	private static Intent skipLoginIntent;

	/**
	 * Written by the login callback on every result, including null when parsing fails, by the
	 * switch-account callback only on success, and by setAccessToken; sent as access_token by
	 * getPayIntent and doAntiAddictionQuery.
	 */
	private static String accessToken;
	/**
	 * Null until doAntiAddictionQuery or setQihooUserId assigns it; getPayIntent sends it as
	 * qihoo_user_id.
	 */
	private static String qihooUserId;
	private static String qihooUserName;

	/**
	 * Start empty and are filled from playerId and playerName by getUploadScoreIntent;
	 * getPayIntent sends them as app_user_id and app_user_name, so a payment made before any
	 * upload carries empty strings.
	 */
	private static String roleUid = "";
	private static String rolename = "";

	/**
	 * Holds the latest pay request for mPayCallback; a second paySDK before the first result
	 * arrives replaces it, and the first result is then reported with the second request's extras.
	 */
	private static Intent skipPayIntent;
	private static Context payContext;

	// 横竖屏参数，
	private static boolean isLandscape = true;

	public static void InitLaunch(Activity act, boolean isLandscape,
			final CallBackListener callBackListener) {
		// Only stores the orientation; the login, pay, switch-account, real-name and quit Intents
		// read this field rather than their own isLandscape arguments.
		QiHooSDK3.isLandscape = isLandscape;
		// Reports success synchronously with code 0 before any SDK work; Matrix.init is a separate
		// call through initSDK.
		callBackListener.callback(0,true);
	}

	public static void initSDK(Activity act) {
		Matrix.init(act);
	}

	// //////////////登录/////////////////////
	public static void loginSDK(Context context, Intent intent,
			boolean isLandscape) {
		// Keeps the Context and Intent for mLoginCallback; the isLandscape argument is not read,
		// the field set by InitLaunch decides orientation.
		loginContext = context;
		skipLoginIntent = intent;
		Matrix.invokeActivity(context,
				QiHooSDK3.getLoginIntent(context, QiHooSDK3.isLandscape),
				QiHooSDK3.mLoginCallback);
	}

	/**
	 * mLoginCallback 用户登录回调函数
	 */
	private static IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			MLog.a("mLoginCallback, data is " + data);
			String authorizationCode = parseAuthorizationCode(data);
			// Assigned before the null check, so a failed or unparseable login result clears any
			// earlier token to null.
			accessToken = authorizationCode;
			// Reuses the caller's Intent object: setClass retargets it to MyRemoteService, so the
			// service receives the original extras plus those added below.
			skipLoginIntent.setClass(loginContext, MyRemoteService.class);
			// The login intent must carry extras, or bundle is null and the first putString throws.
			// Edits go into this Bundle and reach the intent only through putExtras below.
			Bundle bundle = skipLoginIntent.getExtras();

			if (authorizationCode != null) {
				MLog.a("走得这里么？");
				bundle.putString("flag", "gamelogin");
				bundle.putString("sessionid", authorizationCode);
				bundle.putString("callBackData", skipLoginIntent.getExtras()
						.getString("callBackData"));
				// The accountserver preference is used as a prefix and
				// gameparam=othersdkloginvalid is appended with no separator inserted, so any
				// separator must already be part of the stored value; with no preference stored
				// only the suffix is sent.
				String lobby = MyApplication.context.getSharedPreferences("user_info",Context.MODE_PRIVATE).getString("accountserver", "");

				bundle.putString("server",lobby+"gameparam=othersdkloginvalid");
				skipLoginIntent.putExtras(bundle);
				loginContext.startService(skipLoginIntent);

			} else {
				// Failure is reported as a plain login with zero ids and status 1, and
				// callBackData travels back under the key custominfo rather than callBackData.
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", skipLoginIntent.getExtras()
						.getString("callBackData"));
				skipLoginIntent.putExtras(bundle);
				loginContext.startService(skipLoginIntent);
			}
		}
	};

	/**
	 * Returns data.access_token only when the JSON has errno 0 and a data object holding that key.
	 * For example {"errno":0,"data":{"access_token":"t"}} gives t, while {"errno":5} gives null
	 * and logs the format message; empty or null data returns null without that message.
	 */
	private static String parseAuthorizationCode(String data) {
		String authorizationCode = null;
		if (!TextUtils.isEmpty(data)) {
			boolean success = false;
			try {
				JSONObject jsonRes = new JSONObject(data);
				// 如果errno为0，说明返回成功
				if (jsonRes.getInt("errno") == 0) {
					// 返回成功时API的返回数据
					JSONObject jsonData = jsonRes.getJSONObject("data");
					if (jsonData != null) {
						authorizationCode = jsonData
								.getString("access_token");
						success = true;
					}
				}
			} catch (JSONException e) {
				// A missing errno, data or access_token key throws here, so success stays false
				// and null is returned.
				e.printStackTrace();
			}
			if (!success) {
				MLog.a("接口返回数据格式错误！！");
			}

		}
		MLog.a("authorizationCode=" + authorizationCode);
		return authorizationCode;
	}

	/**
	 * getLoginIntent 返回用户登录所需Intent
	 */
	private static Intent getLoginIntent(Context context, boolean isLandscape) {
		// The switch-account intent differs only in its function code.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_LOGIN);
		intent.putExtra("screen_orientation", isLandscape);
		return intent;
	}

	// ////////////////支付////////////////////
	public static void paySDK(Context context, Intent intent,
			String order_code, String notify_uri, boolean isLandscape) {
		// Caller's Intent and Context are kept for mPayCallback; the extras need cpid, gameid,
		// account and desc for getPayIntent, and desc, account, callBackData and merchantsOrder
		// for the final result.
		skipPayIntent = intent;
		payContext = context;
		Intent invoke = QiHooSDK3.getPayIntent(
				context,
				intent.getExtras(),
				order_code,
				QiHooSDK3.isLandscape, notify_uri);

		// getPayIntent sets no function code, so it is added here before the launch.
		invoke.putExtra("function_code", ProtocolConfigs.FUNC_CODE_PAY);
		Matrix.invokeActivity(context, invoke, QiHooSDK3.mPayCallback);
	}

	/**
	 * mPayCallback 支付回调函数
	 */
	private static IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			MLog.a("mPayCallback, data is " + data);
			try {
				// Only error codes 0, -2, 1 and -1 send anything to MyRemoteService; any other
				// code, or a result without error_code, is dropped after the JSONException is
				// printed.
				JSONObject jsonRes = new JSONObject(data);
				/**
				 * error_code 为0或-2时进入二次确认，为1或-1时通知支付结果
				 */
				int state_code = jsonRes.getInt("error_code");
				switch (state_code) {
				case 0:
				case -2:
					// A missing error_msg throws here, before the service starts, so no
					// confirmation is sent.
					String state_desc = jsonRes.getString("error_msg");
					MLog.a("状态码:" + state_code + ",状态描述:" + state_desc);
					// Sends the caller's own pay Intent back with all its original extras plus
					// flag sec_confirmation.
					skipPayIntent.setClass(payContext, MyRemoteService.class);
					Bundle extras = skipPayIntent.getExtras();
					extras.putString("flag", "sec_confirmation");
					skipPayIntent.putExtras(extras);
					payContext.startService(skipPayIntent);
					break;
				case 1:
				case -1:
					// A fresh Intent carries only the result fields, and status is 1 for both
					// codes 1 and -1.
					Intent intent = new Intent();
					intent.setClass(payContext, MyRemoteService.class);
					Bundle bundle = new Bundle();
					bundle.putString("flag", "pay");
					bundle.putString("msg", skipPayIntent.getExtras()
							.getString("desc"));
					bundle.putString("sum", skipPayIntent.getExtras()
							.getString("account"));
					bundle.putString("chargetype", "pay");
					bundle.putString("custominfo", skipPayIntent.getExtras()
							.getString("callBackData"));
					bundle.putString("customorderid", skipPayIntent.getExtras()
							.getString("merchantsOrder"));
					bundle.putString("status", "1");
					intent.putExtras(bundle);
					payContext.startService(intent);
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * getPayIntent 返回支付所需Intent
	 */
	private static Intent getPayIntent(Context context, Bundle extras,
			String order_code, boolean isLandscape, String notify_url) {
		// 透传参数：订单号@cpid加gameid
		String extInfo = order_code + "@" + extras.getString("cpid")
				+ extras.getString("gameid");
		// For the pass-through value, order A1, cpid 12 and gameid 34 give A1@1234, because cpid
		// and gameid are joined without a separator; a missing key appends the text null.
		Bundle bundle = new Bundle();
		String points = extras.getString("account");
		String desc = extras.getString("desc");
		int price = 0;
		try {
			// A missing or non-integer account leaves price at 0, so amount is sent as 0;
			// otherwise account 6 gives amount 600, and accounts above 21474836 overflow int in
			// the multiplication.
			price = Integer.parseInt(points);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// true，横屏、false，竖屏
		bundle.putBoolean("screen_orientation", isLandscape);
		// Token comes from the last login or switch callback; the user id is null unless
		// doAntiAddictionQuery or setQihooUserId ran first.
		bundle.putString("access_token", accessToken);
		bundle.putString("qihoo_user_id", qihooUserId);
		// 付款总金额，以分为单位
		bundle.putString("amount", String.valueOf(price * 100));
		// 游戏币比率
		bundle.putString("rate", "10");
		// 商品名称
		bundle.putString("product_name", desc);
		// 商品Id
		bundle.putString("product_id", "6666");
		// 通知发货服务器的接口地址
		bundle.putString("notify_uri", notify_url);

		// 游戏应用名称
		bundle.putString("app_name", context.getApplicationInfo()
				.loadLabel(context.getPackageManager()).toString());
		// 游戏用户名
		bundle.putString("app_user_name", rolename);
		// 游戏用户ID
		bundle.putString("app_user_id", roleUid);
		// 商户订单号
		bundle.putString("app_order_id", order_code);
		// 扩展信息1
		bundle.putString("app_ext_1", extInfo);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	// /////////////////切换账号////////////////////////
	public static void doSdkSwitchAccount(Context context, boolean isLandscape) {
		// Orientation comes from the InitLaunch field; the result goes to mAccountSwitchCallback,
		// which reuses the Context stored by loginSDK.
		Matrix.invokeActivity(context,
				QiHooSDK3.getSwitchAccountIntent(context, QiHooSDK3.isLandscape),
				QiHooSDK3.mAccountSwitchCallback);
	}

	/**
	 * 切换账号回调函数
	 */
	private static IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {

		@Override
		public void onFinished(String data) {
			// Requires an earlier loginSDK, since loginContext and skipLoginIntent are read here.
			// On failure nothing is sent and accessToken keeps the current account's token.
			String authorizationCode = parseAuthorizationCode(data);
			if (authorizationCode != null) {
				MLog.a("这个什么时候走");
				accessToken = authorizationCode;
				// Unlike the login path a fresh Intent is sent, so no other login extras go along;
				// callBackData is still copied from the stored login Intent.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("flag", "gamelogin");
				bundle.putString("callBackData", skipLoginIntent.getExtras()
						.getString("callBackData"));
				bundle.putString("sessionid", authorizationCode);
				String lobby = MyApplication.context.getSharedPreferences("user_info",Context.MODE_PRIVATE).getString("accountserver", "");

				bundle.putString("server",lobby+"gameparam=othersdkloginvalid");
				intent.putExtras(bundle);
				intent.setClass(loginContext, MyRemoteService.class);
				loginContext.startService(intent);
			}
		}

	};

	/**
	 * 返回切换账号所需intent
	 */
	private static Intent getSwitchAccountIntent(Context context,
			boolean isLandscape) {
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_SWITCH_ACCOUNT);
		intent.putExtra("screen_orientation", isLandscape);
		return intent;
	}

	// /////////////////////上传玩家信息//////////////////////

	public static void doSdkUploadScore(String datas) {
		// Parsing also stores playerId and playerName for later payments, even when no Intent
		// results; a null Intent means no level was found and nothing is sent.
		final Intent intent = getUploadScoreIntent(datas);

		// Without a prior loginSDK loginContext is null, and a non-Activity Context fails the
		// cast; Matrix.execute is posted to that Activity's UI thread and its result is only
		// logged.
		if (null != intent) {
			((Activity) loginContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Matrix.execute(loginContext, intent,
							new IDispatcherCallback() {

								@Override
								public void onFinished(String data) {
									MLog.a("doSdkUploadScore------------data->"
											+ data);
								}
							});
				}
			});
		}
	}

	/**
	 * Keys are read in order, so a missing playerId or playerName stops parsing there; for
	 * {"playerLevel":"5"} the level is 5, roleUid and rolename keep their previous values, and an
	 * Intent is still built.
	 */
	private static Intent getUploadScoreIntent(String datas) {
		String rolelevel = "";
		try {
			JSONObject dataJson = new JSONObject(datas);
			rolelevel = dataJson.getString("playerLevel");
			roleUid = dataJson.getString("playerId");
			rolename = dataJson.getString("playerName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MLog.a("rolelevel-------------->" + rolelevel);
		Intent uploadScoreIntent = null;
		// Only a non-empty level produces an Intent, and unlike the other requests it has no
		// component.
		if (null != rolelevel && !"".equals(rolelevel)) {
			uploadScoreIntent = new Intent();
			uploadScoreIntent.putExtra("function_code", 516);
			uploadScoreIntent.putExtra("score", rolelevel);
			uploadScoreIntent.putExtra("topnid", "等级");
		}
		return uploadScoreIntent;
	}

	// ////////////////////防沉迷查询////////////////////////
	public static void doAntiAddictionQuery(boolean isLandscape,
			String qihooUserId) {
		// Stored in the static field so later payments send it; the isLandscape argument is not
		// read, and this request carries no orientation.
		QiHooSDK3.qihooUserId = qihooUserId;

		Bundle bundle = new Bundle();
		bundle.putString("access_token", accessToken);
		bundle.putString("qihoo_user_id", qihooUserId);
		bundle.putInt("function_code", ProtocolConfigs.FUNC_CODE_ANTI_ADDICTION_QUERY);

		Intent intent = new Intent(loginContext, ContainerActivity.class);
		intent.putExtras(bundle);

		Matrix.execute(loginContext, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				MLog.a("data-------------------->" + data);
				if (!TextUtils.isEmpty(data)) {
					try {
						JSONObject jsonData = new JSONObject(data);
						// optInt treats a missing error_code as 0, so a result without one counts
						// as success.
						int error_code = jsonData.optInt("error_code");
						if (error_code == 0) {
							JSONObject contentJson = jsonData
									.getJSONObject("content");
							if (contentJson != null) {
								JSONArray retJson = contentJson
										.getJSONArray("ret");
								if (retJson != null && retJson.length() > 0) {
									JSONObject innerObj = retJson
											.getJSONObject(0);
									// A missing status also reads as 0, so
									// {"content":{"ret":[{}]}} starts real-name registration; only
									// the first ret entry is checked, and missing content or ret
									// throws and is caught.
									int status = innerObj.optInt("status");
									switch (status) {
									case 0:
										// 调用SDK 实名制接口
										doSdkRealNameRegister(loginContext,
												QiHooSDK3.isLandscape,
												QiHooSDK3.qihooUserId);
										break;
									default:
										break;
									}
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	// ///////////////////////实名制/////////////
	public static void doSdkRealNameRegister(Context context,
			boolean isLandscape, String qihooUserId) {
		// Orientation comes from the InitLaunch field, not the isLandscape argument; the result is
		// only printed to standard output.
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				QiHooSDK3.isLandscape);
		bundle.putString("qihoo_user_id", qihooUserId);
		bundle.putInt("function_code", ProtocolConfigs.FUNC_CODE_REAL_NAME_REGISTER);

		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);

		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				System.out.println("data---------->" + data);
			}
		});
	}

	// //////////////////////退出//////////
	public static void doSdkQuit(final Activity activity) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				QiHooSDK3.isLandscape);
		bundle.putInt("function_code", ProtocolConfigs.FUNC_CODE_QUIT);

		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);

		Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				/**
				 * which:2表示退出游戏
				 */
				boolean exit = false;
				try {
					JSONObject jsonRes = new JSONObject(data);
					String which = jsonRes.getString("which");
					if ("2".equals(which)) {
						exit = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Any other which value, a missing key or unparseable data keeps the game running,
				// since the JSONException is only printed; on 2 the Activity is finished before
				// the process ends.
				if (exit) {
					activity.finish();
					System.exit(0);
				}
			}
		});
	}

	// /////////////////////////////获取用户信息//////////////////////////
	public static String getAccessToken() {
		return accessToken;
	}

	public static String getQihooUserId() {
		return qihooUserId;
	}

	/**
	 * Written only by setQihooUserName and read only here; no SDK callback sets it.
	 */
	public static String getQihooUserName() {
		return qihooUserName;
	}

	public static void setAccessToken(String accessToken) {
		QiHooSDK3.accessToken = accessToken;
	}

	public static void setQihooUserId(String qihooUserId) {
		QiHooSDK3.qihooUserId = qihooUserId;
	}

	public static void setQihooUserName(String qihooUserName) {
		QiHooSDK3.qihooUserName = qihooUserName;
	}

	public static void onDestroy(Context context) {
		Matrix.destroy(context);// 销毁SDK
	}
}
