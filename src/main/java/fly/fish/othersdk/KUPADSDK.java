/*
 * Gives a game static entry points for launch, setup, Activity lifecycle forwarding, login,
 * payment, building a request URL, and getting and setting the user id. Each one throws
 * java.lang.Error on entry. Nothing here writes the static fields, so the strings and references
 * stay null and isLogin stays false. The one exception is the final app_Key constant, which is
 * fixed when the class is declared. Error is not an Exception, so only a catch of Error or
 * Throwable stops a call from propagating.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fly.fish.aidl.CallBackListener;

import unnamed.Coolcloud;
import unnamed.GameAssistApi;

// The Coolpad SDKs did not resolve when this class was built, so every entry point throws.
public class KUPADSDK {
	/**
	 * A compile-time String constant. Classes that read KUPADSDK.app_Key have the value copied
	 * into their own code, so changing it here has no effect on them until they are recompiled as
	 * well.
	 */
	public final static String app_Key = "YOUR_RSA_PRIVATE_KEY";
	/**
	 * These id and key strings keep their default null, because no method here assigns them.
	 */
	static String appid;
	static String appkey;
	static String appuserid;
	/**
	 * coolcloud and mGameAssistApi stay null and isLogin stays false. Every method throws before
	 * it could set them.
	 */
	static Coolcloud coolcloud;
	static boolean isLogin;
	static GameAssistApi mGameAssistApi;

	/**
	 * Throws, so no instance can exist. All members that do anything are static.
	 */
	public KUPADSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.dataeye cannot be resolved\n\tThe import com.dataeye cannot be resolved\n\tThe import com.dataeye cannot be resolved\n\tThe import com.iapppay cannot be resolved\n\tThe import com.iapppay cannot be resolved\n\tThe import com.iapppay cannot be resolved\n\tThe import com.iapppay cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tCoolcloud cannot be resolved to a type\n\tDCAccount cannot be resolved\n\tDCAgent cannot be resolved\n\tDCAgent cannot be resolved\n\tDCReportMode cannot be resolved to a variable\n\tCoolcloud cannot be resolved to a type\n\tCoolcloud cannot be resolved\n\tCoolPadPay cannot be resolved\n\tCoolPadPay cannot be resolved to a variable\n\tCoolPadPay cannot be resolved to a variable\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tCoolcloud cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tSwitchingAccount cannot be resolved to a type\n\tThe method onSwitchingAccounts() of type new SwitchingAccount(){} must override or implement a supertype method\n\tDCAccount cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n\tDCAgent cannot be resolved\n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n\tAccountBean cannot be resolved to a type\n\tCoolPadPay cannot be resolved\n\tCoolPadPay cannot be resolved\n\tIPayResultCallback cannot be resolved to a type\n\tThe method onPayResult(int, String, String) of type new IPayResultCallback(){} must override or implement a supertype method\n\tCoolPadPay cannot be resolved to a variable\n\tRSAHelper cannot be resolved\n");
	}

	/**
	 * Neither the landscape flag nor the callback is used. caBackListener is never invoked.
	 */
	public static void InitLaunch(Activity activity,boolean isLandscape,CallBackListener caBackListener) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The downa flag is ignored, and nothing is set up before the throw.
	 */
	public static void initSDK(Activity activity,boolean downa) {
		throw new Error("Unresolved compilation problems: \n\tDCAgent cannot be resolved\n\tDCAgent cannot be resolved\n\tDCReportMode cannot be resolved to a variable\n\tCoolcloud cannot be resolved to a type\n\tCoolcloud cannot be resolved\n\tCoolPadPay cannot be resolved\n\tCoolPadPay cannot be resolved to a variable\n\tCoolPadPay cannot be resolved to a variable\n");
	}

	/**
	 * Meant to be forwarded from an Activity's onCreate. The Error escapes that method unless the
	 * caller catches Error or Throwable.
	 */
	public static void onCreate(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tCoolcloud cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tSwitchingAccount cannot be resolved to a type\n\tThe method onSwitchingAccounts() of type new SwitchingAccount(){} must override or implement a supertype method\n\tDCAccount cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n");
	}

	/**
	 * Takes a Context rather than an Activity, like onResume and onDestroy. The context is never
	 * used before the throw.
	 */
	public static void onPause(Context context) {
		throw new Error("Unresolved compilation problems: \n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n");
	}

	/**
	 * Throws at once, so no resume work happens.
	 */
	public static void onResume(Context context) {
		throw new Error("Unresolved compilation problems: \n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n");
	}

	/**
	 * Throws at once, so there is no teardown.
	 */
	public static void onDestroy(Context context) {
		throw new Error("Unresolved compilation problem: \n\tDCAgent cannot be resolved\n");
	}

	/**
	 * Throws before any login attempt, so isLogin stays false and appuserid stays null.
	 */
	public static void loginSDK(Context context,Intent intent) {
		throw new Error("Unresolved compilation problems: \n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n");
	}

	/**
	 * None of the seven parameters is read. The price comes in as a String, but it is never
	 * converted or checked.
	 */
	public static void paySDK(Activity activity,Intent intent,String orderid,String productname, String productDesc,String price,String jsondata) {
		throw new Error("Unresolved compilation problems: \n\tAccountBean cannot be resolved to a type\n\tCoolPadPay cannot be resolved\n\tCoolPadPay cannot be resolved\n\tIPayResultCallback cannot be resolved to a type\n\tThe method onPayResult(int, String, String) of type new IPayResultCallback(){} must override or implement a supertype method\n\tCoolPadPay cannot be resolved to a variable\n");
	}

	/**
	 * Private and callable only inside this class. payAmount is an int while itemMoney is a
	 * double. Because it throws on entry, it never returns a String, not even null.
	 */
	private static String genUrl(String strUrl, String gameId, String userId,
			String serverName, int payAmount, double itemMoney,
			String orderId, String extInfo) {
		throw new Error("Unresolved compilation problem: \n\tRSAHelper cannot be resolved\n");
	}

	/**
	 * Declared to return a String, but it throws instead. A caller never receives the appuserid
	 * field's value, not even its default null.
	 */
	public static String getAppuserid() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The parameter shadows the static field. The throw comes before any assignment, so the static
	 * appuserid stays null.
	 */
	public static void setAppuserid(String appuserid) {
		throw new Error("Unresolved compilation problem: \n\tDCAccount cannot be resolved\n");
	}
	
}
