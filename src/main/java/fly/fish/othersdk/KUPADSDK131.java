/*
 * Every constructor and static method here throws a java.lang.Error before doing anything else, so
 * no call returns normally, whatever arguments it gets. The static fields are shared by all
 * callers in the process and keep their default values unless other code assigns them. Error is
 * unchecked, so callers are not forced to catch it. A call placed in an activity lifecycle hook,
 * or in an init, login and pay sequence, stops that path at the first call made.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fly.fish.aidl.CallBackListener;

import unnamed.Coolcloud;
import unnamed.GameAssistApi;

public class KUPADSDK131 {
	/**
	 * A public static final String set from a literal is a compile-time constant: classes that
	 * read it get the value copied in when they are compiled, so changing it here reaches them
	 * only once they are rebuilt too.
	 */
	public static final String app_Key = "NzEwNzgzKqFxZeCXHDNQDOiDPFEHGHJqCFTjMtB3UPY1GKWfULS9P43WVZWCJEm8HwTVsO88JHSJipK6S4YLBu4Ck0hZtmSiVQnEb935KjBEyswaX6QLiM6iZSxEKJqiNwItu45DMTIIVNtqJvnkDS8EFNKKMKH1";
	static Coolcloud coolcloud;
	static GameAssistApi mGameAssistApi;// 游戏助手
	/**
	 * All three are static and so shared process-wide; each holds null until some code assigns it.
	 */
	static String appid, appkey, appuserid;
	/**
	 * The login flag starts false at class load and stays false unless other code sets it.
	 */
	static boolean isLogin=false;

	/**
	 * Even creating an instance throws, so the class can only be reached through its static
	 * members, and each of those throws as well.
	 */
	public KUPADSDK131() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.android.qikupaysdk cannot be resolved\n\tThe import com.android.qikupaysdk cannot be resolved\n\tThe import com.android.qikupaysdk cannot be resolved\n\tThe import com.android.qikupaysdk cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.coolcloud cannot be resolved\n\tThe import com.dataeye cannot be resolved\n\tThe import com.dataeye cannot be resolved\n\tThe import com.dataeye cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tCoolcloud cannot be resolved to a type\n\tDCAccount cannot be resolved\n\tDCAgent cannot be resolved\n\tDCAgent cannot be resolved\n\tDCReportMode cannot be resolved to a variable\n\tCoolcloud cannot be resolved to a type\n\tCoolcloud cannot be resolved\n\tCoolcloud cannot be resolved to a type\n\tQiKuPay cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tCoolcloud cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tSwitchingAccount cannot be resolved to a type\n\tThe method onSwitchingAccounts() of type new SwitchingAccount(){} must override or implement a supertype method\n\tDCAccount cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n\tDCAgent cannot be resolved\n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n\tPayParams cannot be resolved to a type\n\tPayParams cannot be resolved to a type\n\tAccountBean cannot be resolved to a type\n\tQiKuPay cannot be resolved\n\tQiKuPay cannot be resolved\n\tCallBackToCPInterface cannot be resolved to a type\n\tThe method paySuccess(String, String) of type new CallBackToCPInterface(){} must override or implement a supertype method\n\tThe method payFail(String, String) of type new CallBackToCPInterface(){} must override or implement a supertype method\n");
	}

	public static void initSDK(Activity myContext, boolean isLand) {
		throw new Error("Unresolved compilation problems: \n\tDCAgent cannot be resolved\n\tDCAgent cannot be resolved\n\tDCReportMode cannot be resolved to a variable\n\tCoolcloud cannot be resolved to a type\n\tCoolcloud cannot be resolved\n\tCoolcloud cannot be resolved to a type\n\tQiKuPay cannot be resolved\n");
	}

	/**
	 * Unlike initSDK, this overload takes a CallBackListener, but the Error is thrown first, so a
	 * caller waiting on that listener gets an Error instead of a notification.
	 */
	public static void InitLaunch(Activity myContext, boolean isLand, CallBackListener callBack) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Throws for any Context, null included; placed in an activity's onResume, the Error leaves
	 * that lifecycle method unless it is caught there.
	 */
	public static void onResume(Context context)

	{

		throw new Error("Unresolved compilation problems: \n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n");

	}

	/**
	 * Same behaviour as onResume; the pause hook ends in a thrown Error.
	 */
	public static void onPause(Context context)

	{

		throw new Error("Unresolved compilation problems: \n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tDCAgent cannot be resolved\n");

	}

	public static void onDestroy(Context context)

	{

		throw new Error("Unresolved compilation problem: \n\tDCAgent cannot be resolved\n");

	}

	/**
	 * The callback Intent is never read or answered, so a login flow that waits for a result from
	 * it does not go on from this call.
	 */
	public static void loginSDK(Context context, Intent callback) {
		throw new Error("Unresolved compilation problems: \n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n\tCoolcloud cannot be resolved to a type\n\tOnAuthListener cannot be resolved to a type\n\tErrInfo cannot be resolved to a type\n\tThe method onDone(Object) of type new OnAuthListener(){} must override or implement a supertype method\n\tThe method onCancel() of type new OnAuthListener(){} must override or implement a supertype method\n");
	}
	
	public static void onCreate(Activity context)

	{

		throw new Error("Unresolved compilation problems: \n\tGameAssistApi cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tCoolcloud cannot be resolved to a type\n\tGameAssistApi cannot be resolved to a type\n\tSwitchingAccount cannot be resolved to a type\n\tThe method onSwitchingAccounts() of type new SwitchingAccount(){} must override or implement a supertype method\n\tDCAccount cannot be resolved\n\tGameAssistApi cannot be resolved to a type\n");
	}

	/**
	 * The last parameter is a String named context, not the Context type the lifecycle methods
	 * take; whatever is passed, the call throws before any parameter is read, so no payment result
	 * is produced.
	 */
	public static void paySDK(Activity myContext, Intent payData,
			String CpOrderID, String productName, String productDesc,
			String price, String context) {

		throw new Error("Unresolved compilation problems: \n\tPayParams cannot be resolved to a type\n\tPayParams cannot be resolved to a type\n\tAccountBean cannot be resolved to a type\n\tQiKuPay cannot be resolved\n\tQiKuPay cannot be resolved\n\tCallBackToCPInterface cannot be resolved to a type\n\tThe method paySuccess(String, String) of type new CallBackToCPInterface(){} must override or implement a supertype method\n\tThe method payFail(String, String) of type new CallBackToCPInterface(){} must override or implement a supertype method\n");

	}

	public static void setAppuserid(final String userid) {
		throw new Error("Unresolved compilation problem: \n\tDCAccount cannot be resolved\n");
	}

	/**
	 * Declared to return a String but never returns; callers get a thrown Error, not null or an
	 * empty string.
	 */
	public static String getAppuserid() {
		throw new Error("Unresolved compilation problem: \n");
	}

}
