/*
 * Wraps the Qihoo game-center SDK's Matrix entry points for login, payment, quit, account switch,
 * phone binding, real-name registration and anti-addiction queries. Each public method has a
 * private get...Intent helper build an Intent to ContainerActivity with a function code and
 * options. It then passes that Intent to Matrix.execute or Matrix.invokeActivity, with a callback
 * that receives the SDK's JSON result string. Login is the only flow whose result is passed on.
 * loginSDK stores the caller's context and intent in static fields, and mLoginCallback later
 * retargets that same intent to MyRemoteService to report the token or a failure. Because all
 * state is static, a second loginSDK call before the first callback overwrites the stored context
 * and intent.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.ProtocolConfigs;
import com.qihoo.gamecenter.sdk.protocols.ProtocolKeys;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QiHooSDK {

	private static final String RESPONSE_TYPE_CODE = "code";
	/**
	 * Intent supplied to loginSDK. It must carry extras, because the login callback reads and
	 * writes them through getExtras() and then resends it as the service request.
	 */
	private static Intent skipLoginIntent;
	/**
	 * Token from the last login callback. It is null after a failed or unparseable login.
	 */
	private static String accessToken;
	/**
	 * Context saved by loginSDK. The callback uses it to retarget skipLoginIntent and to start the
	 * service.
	 */
	private static Context loginContext;
	private static Context payContext;
	/**
	 * Intent saved by paySDK. Its extras are the source of almost every payment field that
	 * getPayIntent copies.
	 */
	private static Intent skipPayIntent;
	private static String qihooUserName;
	private static String qihooUserId;
	/**
	 * Reassigned from MyApplication.context on each successful login, just before the account
	 * server prefix is read.
	 */
	static SharedPreferences sharedPreferences;
	// 构造登陆回调
	private static IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		// Parses the token, stores it in this class and in QiHooSDK2, and then starts
		// MyRemoteService with either flag "gamelogin" plus the token, or flag "login" with zeroed
		// ids.
		public void onFinished(String data) {
			MLog.a("mLoginCallback, data is " + data);
			String authorizationCode = parseAuthorizationCode(data);
			setAccessToken(authorizationCode);
			// Must happen before startService so the same intent, with its original extras, is
			// delivered to MyRemoteService rather than to the caller's original target.
			skipLoginIntent.setClass(loginContext, MyRemoteService.class);
			// Edits to this bundle reach the intent only through the putExtras calls below, so
			// each branch must call putExtras before startService.
			Bundle bundle = skipLoginIntent.getExtras();
			// Shares the token (possibly null) with QiHooSDK2, whose doAntiAddictionQuery reads
			// its own static accessToken.
			QiHooSDK2.accessToken = accessToken;
			if (authorizationCode != null) {
				MLog.a("走得这里么？");
				bundle.putString("flag", "gamelogin");
				bundle.putString("sessionid", authorizationCode);
				bundle.putString("callBackData", skipLoginIntent.getExtras()
						.getString("callBackData"));
				sharedPreferences = MyApplication.context
						.getSharedPreferences("user_info",
								Context.MODE_PRIVATE);
				bundle.putString("server", sharedPreferences.getString(
						"accountserver", "") + "gameparam=othersdkloginvalid");
				skipLoginIntent.putExtras(bundle);
				loginContext.startService(skipLoginIntent);
			} else {
				// Failure path: sessionid and accountid are "0", status is "1", and the caller's
				// callBackData is copied into custominfo.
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

	// 构造支付回调
	private static IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		// Parses error_code from the payment result. Malformed JSON or a missing error_code is
		// caught and printed, which leaves ispaySuccess false. The outcome is only logged, and
		// nothing is sent back to the caller.
		public void onFinished(String data) {
			MLog.a("mPayCallback, data is " + data);
			final JSONObject jsonRes;
			boolean ispaySuccess = false;
			try {
				jsonRes = new JSONObject(data);
				// error_code 返回码： 0 支付成功， -1 支付取消，
				// 1 支付失败， -2 支付进行中，查询订单状态
				int errorCode = jsonRes.getInt("error_code");
				// Codes other than 0, -1, 1 and -2 match no case and are not logged.
				switch (errorCode) {
				case 0:
					ispaySuccess = true;
					break;
				case -1:
					MLog.a("qihoo duigou取消支付");
					break;
				case 1:
					MLog.a("qihoo duigou支付失败：" + data);
					break;
				case -2:
					MLog.a("qihoo duigou支付进行中：" + data);
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			switch (ispaySuccess ? 0 : 1) {

			case 1:
				break;
			case 0:
			default:
				break;
			}
		}
	};
	
	// 退出回调，1:切换账号; 2:退出游戏
	private static IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
		// Parses the "which" field. A missing field or bad JSON is caught and printed, and neither
		// value triggers any action here.
		@Override
		public void onFinished(String data) {
			MLog.a("mQuitCallback, data is " + data);
			try {
				JSONObject jsonRes = new JSONObject(data);
				// which 字段值： 1 切换账号，2 退出游戏
				String which = jsonRes.getString("which");
				switch (which) {
				case "1":
					break;
				case "2":
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	// 切换账号回调
	private static IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
		public void onFinished(String data) {
			MLog.a("mAccountSwitchCallback, data is " + data);
			// Null or empty data is skipped before parsing, so no exception is thrown in that
			// case.
			if (!TextUtils.isEmpty(data)) {
				try {
					JSONObject jsonRes = new JSONObject(data);
					// Only errno 0 with a data object counts as a successful switch. getInt throws
					// when errno is missing, and the catch below handles that.
					if (0 == jsonRes.getInt("errno")) {
						JSONObject data1 = jsonRes.getJSONObject("data");
						if (null != data1) { // 切换账号成功

						}
					}
				} catch (JSONException e) {
					// 切换账号返回的data解析出错！！这里不能走支付逻辑！
					MLog.a("切换账号返回的data解析出错！！这里不能走支付逻辑！");
					e.printStackTrace();
				}
			}
		}
	};
	// 回调，绑定手机号返回
	private static IDispatcherCallback mBindPhoneNumCallback = new IDispatcherCallback() {
		// The phone-binding result is ignored.
		@Override
		public void onFinished(String data) {
		}
	};

	/**
	 * 
	 * @Title: loginSDK
	 * @Description: 登陆360
	 * @param context
	 * @param intent
	 * @param isLandscape
	 * @param isLoginBgTransparent
	 */
	public static void loginSDK(Context context, Intent intent,
			boolean isLandscape, boolean isLoginBgTransparent) {
		// Both fields must be set before Matrix.execute, because mLoginCallback reads them when
		// the SDK finishes. The isLandscape argument is not used.
		loginContext = context;
		skipLoginIntent = intent;
		// 360界面横竖屏开关为true，otherSDK界面横竖屏关为false
		Intent loginIntent = getLoginIntent(loginContext, true,
				isLoginBgTransparent);
		// Shows the login UI. mLoginCallback receives the JSON result later.
		Matrix.execute(context, loginIntent, mLoginCallback);
	}

	/**
	 * 
	 * @Title: paySDK
	 * @Description: 360支付
	 * @param context
	 * @param intent
	 * @param orderno
	 * @param userinfo
	 * @param isLandscape
	 */
	public static void paySDK(Context context, Intent intent, String orderno,
			String userinfo, boolean isLandscape) {
		// The intent must carry extras, because getPayIntent reads every field from that bundle.
		payContext = context;
		skipPayIntent = intent;
		// userinfo becomes app_user_id. orderno both selects the orientation and is sent as
		// app_user_info.
		Intent payIntent = getPayIntent(payContext, skipPayIntent.getExtras(),
				userinfo, isLandscape, orderno);
		Matrix.execute(payContext, payIntent, mPayCallback);
	}

	/**
	 * 
	 * @Title: doSdkQuit
	 * @Description: 打开退出界面
	 * @param context
	 * @param isLandscape
	 */
	public static void doSdkQuit(Context context, boolean isLandscape) {
		// 打开退出界面
		Intent intent = getQuitIntent(context, isLandscape);
		// Shows the quit dialog. mQuitCallback receives which choice was made.
		Matrix.invokeActivity(context, intent, mQuitCallback);
	}

	/**
	 * 
	 * @Title: doSdkSwitchAccount
	 * @Description: 切换账号
	 * @param context
	 * @param isLandscape
	 * @param isSwitchAccountBgTransparent
	 */
	public static void doSdkSwitchAccount(Context context,
			boolean isLandscape, boolean isSwitchAccountBgTransparent) {
		Intent intent = getSwitchAccountIntent(context, isLandscape,
				isSwitchAccountBgTransparent);
		// Result goes to mAccountSwitchCallback, which only parses and logs it.
		Matrix.execute(context, intent, mAccountSwitchCallback);
	}

	/**
	 * 
	 * @Title: doSdkBindPhoneNum
	 * @Description: 绑定手机号
	 * @param context
	 * @param isLandscape
	 */
	public static void doSdkBindPhoneNum(Context context, boolean isLandscape) {
		// 打开绑定手机号界面
		Intent intent = getBindPhoneNumIntent(context, isLandscape);
		// Shows the phone-binding screen. Its callback does nothing.
		Matrix.invokeActivity(context, intent, mBindPhoneNumCallback);
	}

	/**
	 * 
	 * @Title: doSdkRealNameRegister
	 * @Description: 快速实名注册
	 * @param context
	 * @param isLandscape
	 * @param isRealNameRegisterBgTransparent
	 * @param qihooUserId
	 */
	private static void doSdkRealNameRegister(Context context,
			boolean isLandscape, boolean isRealNameRegisterBgTransparent,
			final String qihooUserId) {
		// Reached only from doAntiAddictionQuery when status is 0. The result is only printed to
		// standard output.
		Intent intent = getRealNameRegisterIntent(context, isLandscape,
				isRealNameRegisterBgTransparent, qihooUserId);
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				System.out.println("data---------->" + data);
			}
		});
	}

	/**
	 * 
	 * @Title: doAntiAddictionQuery
	 * @Description: 查询账号是否实名注册【相关函数】
	 * @param context
	 * @param accessToken
	 * @param qihooUserId
	 */
	public static void doAntiAddictionQuery(final Context context,
			String accessToken, final String qihooUserId) {
		// Unlike QiHooSDK2's version, the token and context are passed in explicitly instead of
		// being read from stored login state.
		final Intent intent = getAntiAddictionIntent(context, accessToken, qihooUserId);

		Matrix.execute(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String callbackResult) {
				MLog.a("data-------------------->" + callbackResult);
				// An empty result ends the query without opening any screen.
				if (TextUtils.isEmpty(callbackResult)) {
					return;
				}
				JSONObject json = null;
				try {
					json = new JSONObject(callbackResult);
					// optInt returns 0 when error_code is absent, so a result without that key is
					// treated as success.
					int errorCode = json.optInt("error_code");
					if (errorCode == 0) {
						// A missing content object or ret array throws JSONException, which the
						// catch below handles.
						json = json.getJSONObject("content");
						if (json != null) {
							JSONArray jsonArr = json.getJSONArray("ret");
							if (jsonArr != null && jsonArr.length() > 0) {
								// Only the first entry of ret is examined.
								json = jsonArr.getJSONObject(0);
								// 实名注册结果
								// 0：未实名
								// 1：已实名注册为成年
								// 2：已实名注册且未成年
								int status = json.optInt("status");
								switch (status) {
								case 0: // 启动注册界面
									// Registration is always opened in landscape with a
									// transparent background, whatever the caller's orientation.
									doSdkRealNameRegister(context, true, true,
											qihooUserId);
									break;
								// Statuses 1 and 2 fall through to default, and neither takes any
								// action.
								case 1:
									// 1 已实名注册为成年 不做任何操作
								case 2:
									// 未成年人启动实名登记界面 real name
									// registration page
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
		});
	}

	/**
	 * 
	 * @Title: getLoginIntent
	 * @Description: 获取登陆界面
	 * @param context
	 * @param isLandscape
	 * @param isLoginBgTransparent
	 * @return Intent
	 */
	private static Intent getLoginIntent(Context context, boolean isLandscape,
			boolean isLoginBgTransparent) {
		// Login intent. The orientation and background flags are passed through under the SDK's
		// ProtocolKeys constants.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra(ProtocolKeys.FUNCTION_CODE,
				ProtocolConfigs.FUNC_CODE_LOGIN);
		intent.putExtra(ProtocolKeys.SCREEN_ORIENTATION, isLandscape);
		intent.putExtra(ProtocolKeys.IS_LOGIN_BG_TRANSPARENT,
				isLoginBgTransparent);
		return intent;
	}

	/**
	 * 
	 * @Title: getPayIntent
	 * @Description: 获取支付界面
	 * @param context
	 * @param bundle
	 * @param qid
	 * @param isLandscape
	 * @param orderno
	 * @return Intent
	 */
	private static Intent getPayIntent(Context context, Bundle bundle,
			String qid, boolean isLandscape, String orderno) {
		// Unlike the other builders, this one uses literal extra keys. Each bundle key is mapped
		// to an SDK key, for example callbackUrl to notify_uri and price to app_price. A missing
		// bundle key puts a null extra.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_PAY);
		intent.putExtra("is_landscape", isLandscape);
		intent.putExtra("is_host_landscape", isLandscape);
		// orderno must be non-null because equals is called on it. Landscape is chosen only when
		// it equals Constant.passlet, and portrait otherwise.
		if (orderno.equals(Constant.passlet)) {
			intent.putExtra("screen_orientation", "orientation_landscape");
		} else {
			intent.putExtra("screen_orientation", "orientation_portrait");
		}
		intent.putExtra("notify_uri", bundle.getString("callbackUrl"));
		intent.putExtra("app_key", bundle.getString("appKey"));
		// Null or empty qid is replaced with a single space, so app_user_id is never empty.
		if (TextUtils.isEmpty(qid)) {
			qid = " ";
		}
		intent.putExtra("app_user_id", qid);
		intent.putExtra("app_user_name", bundle.getString("appUserName"));
		intent.putExtra("app_name", bundle.getString("appName"));
		intent.putExtra("app_ext_1", bundle.getString("appExt1"));
		intent.putExtra("app_ext_2", bundle.getString("appExt2"));
		intent.putExtra("app_order_id", bundle.getString("appOrderId"));
		intent.putExtra("app_price", bundle.getString("price"));
		intent.putExtra("sign", bundle.getString("sign"));
		intent.putExtra("sign_type", bundle.getString("signtype"));
		intent.putExtra("app_user_info", orderno);
		return intent;
	}

	/**
	 * 
	 * @Title: getQuitIntent
	 * @Description: 获取退出界面
	 * @param context
	 * @param isLandscape
	 * @return Intent
	 */
	private static Intent getQuitIntent(Context context, boolean isLandscape) {
		// Quit intent. It carries only the function code and the orientation.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra(ProtocolKeys.FUNCTION_CODE,
				ProtocolConfigs.FUNC_CODE_QUIT);
		intent.putExtra(ProtocolKeys.SCREEN_ORIENTATION, isLandscape);
		return intent;
	}

	/**
	 * 
	 * @Title: getSwitchAccountIntent
	 * @Description: 获取切换账号界面
	 * @param context
	 * @param isLandscape
	 * @param isSwitchAccountBgTransparent
	 * @return Intent
	 */
	private static Intent getSwitchAccountIntent(Context context,
			boolean isLandscape, boolean isSwitchAccountBgTransparent) {
		// Account-switch intent. It carries the function code, the orientation and the
		// background-transparency flag.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra(ProtocolKeys.FUNCTION_CODE,
				ProtocolConfigs.FUNC_CODE_SWITCH_ACCOUNT);
		intent.putExtra(ProtocolKeys.SCREEN_ORIENTATION, isLandscape);
		intent.putExtra(ProtocolKeys.IS_SWITCH_ACCOUNT_BG_TRANSPARENT,
				isSwitchAccountBgTransparent);
		return intent;
	}

	/**
	 * 
	 * @Title: getBindPhoneNumIntent
	 * @Description: 获取绑定手机号界面
	 * @param context
	 * @param isLandscape
	 * @return Intent
	 */
	private static Intent getBindPhoneNumIntent(Context context,
			boolean isLandscape) {
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra(ProtocolKeys.FUNCTION_CODE,
				ProtocolConfigs.FUNC_CODE_BIND_PHONE_NUM);
		intent.putExtra(ProtocolKeys.SCREEN_ORIENTATION, isLandscape);
		return intent;
	}

	/**
	 * 
	 * @Title: getRealNameRegisterIntent
	 * @Description: 获取实名注册界面
	 * @param context
	 * @param isLandscape
	 * @param isRealNameRegisterBgTransparent
	 * @param qihooUserId
	 * @return Intent
	 */
	private static Intent getRealNameRegisterIntent(Context context,
			boolean isLandscape, boolean isRealNameRegisterBgTransparent,
			String qihooUserId) {
		// Real-name registration intent. It adds the user id so the SDK knows which account to
		// register.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra(ProtocolKeys.FUNCTION_CODE,
				ProtocolConfigs.FUNC_CODE_REAL_NAME_REGISTER);
		intent.putExtra(ProtocolKeys.SCREEN_ORIENTATION, isLandscape);
		intent.putExtra(ProtocolKeys.IS_REAL_NAME_REGISTER_BG_TRANSPARENT,
				isRealNameRegisterBgTransparent);
		intent.putExtra(ProtocolKeys.QIHOO_USER_ID, qihooUserId);
		return intent;
	}

	/**
	 * 
	 * @Title: getAntiAddictionIntent
	 * @Description: 获取防沉迷查询界面
	 * @param context
	 * @param accessToken
	 * @param qihooUserId
	 * @return Intent
	 */
	private static Intent getAntiAddictionIntent(Context context,
			String accessToken, String qihooUserId) {
		// Anti-addiction query intent. It carries no orientation, only the token and the user id.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra(ProtocolKeys.FUNCTION_CODE,
				ProtocolConfigs.FUNC_CODE_ANTI_ADDICTION_QUERY);
		intent.putExtra(ProtocolKeys.ACCESS_TOKEN, accessToken);
		intent.putExtra(ProtocolKeys.QIHOO_USER_ID, qihooUserId);
		return intent;
	}

	/**
	 * 
	 * @Title: parseAuthorizationCode
	 * @Description: 解析授权码
	 * @param data
	 * @return String
	 */
	private static String parseAuthorizationCode(String data) {
		// Returns data.access_token only when the JSON has errno 0 and a data object, and returns
		// null otherwise. For example, {"errno":0,"data":{"access_token":"t"}} gives "t".
		// {"errno":1} gives null and logs the format error, and an empty string gives null without
		// that error log.
		String authorizationCode = null;
		if (!TextUtils.isEmpty(data)) {
			JSONObject jsonRes = null;
			boolean isParseJsonSuccessful = false;
			try {
				jsonRes = new JSONObject(data);
				if (0 == jsonRes.getInt("errno")) {
					jsonRes = jsonRes.getJSONObject("data");
					if (null != jsonRes) {
						authorizationCode = jsonRes
								.getString("access_token");
						isParseJsonSuccessful = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!isParseJsonSuccessful) {
				MLog.a("严重错误！！接口返回数据格式错误！！");
			}
		}
		MLog.a("authorizationCode=" + authorizationCode);
		return authorizationCode;
	}

	/**
	 * 
	 * @Title: getQihooUserName
	 * @Description: 获取360用户名
	 * @return String
	 */
	public static String getQihooUserName() {
		// qihooUserName and qihooUserId are assigned only through the setters below, and nothing
		// in this class calls those setters.
		return qihooUserName;
	}

	public static String getQihooUserId() {
		return qihooUserId;
	}

	public static String getAccessToken() {
		return accessToken;
	}

	public static void setQihooUserName(String qihooUserName) {
		QiHooSDK.qihooUserName = qihooUserName;
	}

	public static void setQihooUserId(String qihooUserId) {
		QiHooSDK.qihooUserId = qihooUserId;
	}

	public static void setAccessToken(String accessToken) {
		QiHooSDK.accessToken = accessToken;
	}
}
