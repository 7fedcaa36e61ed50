/*
 * Drives Qihoo's Matrix for login, quit, real-name registration and the anti-addiction query,
 * placing literal keys into Bundles. initSDK and onDestroy call Matrix.init and Matrix.destroy
 * around the other calls. loginSDK saves the context and the caller's intent, and its callback
 * stores the token and reports to MyRemoteService much as QiHooSDK does. doAntiAddictionQuery
 * depends on that stored state: it reads loginContext and accessToken, and those are null until a
 * login has been started and its callback has run. The quit dialog's "2" choice finishes the
 * activity and ends the process.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.ProtocolConfigs;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same login and quit flows as QiHooSDK, but with literal extra keys. State is static and shared
 * by all calls.
 */
public class QiHooSDK2 {

	private static Intent skipLoginIntent;

	/**
	 * Package-private so QiHooSDK's login callback can also write it. It is null until a login
	 * callback runs, or after a failed login.
	 */
	static String accessToken;
	private static Context loginContext;

	/** * 开始登陆SDK，360界面固定横屏 */
	public static void loginSDK(Context context, Intent intent,
			boolean isHorLoginLandscape, boolean isLoginBgTransparent) {
		// Saved before Matrix.execute because mLoginCallback and doAntiAddictionQuery both read it
		// later. The orientation argument is not used, and true is passed instead.
		loginContext = context;
		skipLoginIntent = intent;
		Intent loginIntent = getLoginIntent(loginContext, true,
				isLoginBgTransparent);
		Matrix.execute(context, loginIntent, mLoginCallback);
	}

	/**
	 * * 构造登陆回调
	 */
	static IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		// Same reporting steps as QiHooSDK's login callback. It updates only this class's token,
		// not QiHooSDK's.
		@Override
		public void onFinished(String data) {
			MLog.a("mLoginCallback, data is " + data);
			String authorizationCode = parseAuthorizationCode(data);
			accessToken = authorizationCode;
			skipLoginIntent.setClass(loginContext, MyRemoteService.class);
			Bundle bundle = skipLoginIntent.getExtras();
			if (authorizationCode != null) {
				MLog.a("走得这里么？");
				bundle.putString("flag", "gamelogin");
				bundle.putString("sessionid", authorizationCode);
				bundle.putString("callBackData", skipLoginIntent.getExtras()
						.getString("callBackData"));
				SharedPreferences preferences = MyApplication.context
						.getSharedPreferences("user_info",
								Context.MODE_PRIVATE);
				// A missing accountserver preference yields just "gameparam=othersdkloginvalid" as
				// the server value.
				bundle.putString("server", preferences.getString("accountserver", "") + "gameparam=othersdkloginvalid");
				skipLoginIntent.putExtras(bundle);
				loginContext.startService(skipLoginIntent);
			} else {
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
	 * Calls Matrix.init with the activity.
	 */
	public static void initSDK(Activity activity) {
		Matrix.init(activity);
	}

	public static void doSdkQuit(final Activity activity, boolean isLandscape) {
		Bundle bundle = new Bundle();
		// The isLandscape argument is ignored; orientation is always true.
		bundle.putBoolean("screen_orientation", true);
		bundle.putInt("function_code", ProtocolConfigs.FUNC_CODE_QUIT);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				try {
					JSONObject json = new JSONObject(data);
					String which = json.getString("which");
					switch (which) {
					case "1":
						break;
					case "2":
						// Choice "2" finishes the activity and then calls System.exit(0), so
						// nothing after this runs. Choice "1" does nothing.
						activity.finish();
						System.exit(0);
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	// 快速实名注册
	public static void doSdkRealNameRegister(final Context context, boolean isLandscape,
			final String qihooUserId)
	{
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandscape);
		// The background is always transparent here. The flag goes under the login background key.
		bundle.putBoolean("login_bg_transparent", true);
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
	
	// 查询账号防沉迷实名认证信息
	public static void doAntiAddictionQuery(boolean isLandscape, final String qihooUserId)
	{
		// Both values come from earlier calls. The token is whatever the last login callback
		// stored, and may be null. loginContext is null if loginSDK was never called.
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
				if (TextUtils.isEmpty(data)) {
					return;
				}
				JSONObject json = null;
				try {
					json = new JSONObject(data);
					// A missing error_code reads as 0 and is treated as success.
					int errCode = json.optInt("error_code");
					if (errCode == 0) {
						json = json.getJSONObject("content");
						if (json != null) {
							JSONArray result = json.getJSONArray("ret");
							if (result != null && result.length() > 0) {
								JSONObject obj = result.getJSONObject(0);
								// 0 未实名注册 1 实名注册且成年 2 未成年
								int checkStatus = obj.optInt("status");
								switch (checkStatus) {
								case 0:
									// Opens registration on the saved login context in landscape.
									// The isLandscape argument of this query is not used.
									doSdkRealNameRegister(loginContext, true, qihooUserId);
									break;
								case 1: // 已实名注册为成年
									// 不做任何操作
								case 2: // 未成年人启动实名登记界面 real name registration page
									break;
								}
							}
						}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		});
	}


	
	private static Intent getLoginIntent(Context context,
			boolean isHorLoginLandscape, boolean isLoginBgTransparent) {
		// Login intent built with literal keys instead of the ProtocolKeys constants used in
		// QiHooSDK.
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("function_code", ProtocolConfigs.FUNC_CODE_LOGIN);
		intent.putExtra("screen_orientation", isHorLoginLandscape);
		intent.putExtra("login_bg_transparent",
				isLoginBgTransparent);
		return intent;
	}


	/**
	 * * 解析accessToken码
	 *
	 * @param data
	 * @return String
	 */
	private static String parseAuthorizationCode(String data) {
		// Returns data.access_token when errno is 0, and returns null for empty input, a nonzero
		// errno or any parse failure, logging the format error on a failure.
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
	 * Calls Matrix.destroy, undoing what initSDK set up.
	 */
	public static void onDestroy(Context context) {
		Matrix.destroy(context);
	}

}
