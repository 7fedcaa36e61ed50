/*
 * Gives a game static entry points for launching, initializing, forwarding lifecycle callbacks,
 * saving user data, logging in and paying, and each one throws java.lang.Error as soon as it is
 * called, so no call does any work or returns normally. Nothing here assigns the static fields, so
 * they keep their declared or default values: null references and false flags. Error is not an
 * Exception, so a caller that wraps these calls in catch (Exception e) does not stop the throw.
 * The order of calls does not matter, because the first call already ends in the throw.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fly.fish.aidl.CallBackListener;

import unnamed.IHuaweiPay;
import unnamed.IHwIDOpenSDK;
import unnamed.IPayHandler;

// The Huawei SDK did not resolve when this class was built, so every entry point throws.
public class HUAWEISDK {
	/**
	 * Package-private and never written here, so every read yields the default false.
	 */
	static boolean  island;
	/**
	 * These public fields are mutable, so any class in the program may overwrite them. As declared
	 * they start as null or false, and no method here changes them, because each method throws
	 * before reaching any assignment.
	 */
	public static Intent myIntent = null;
	public static Activity mLoginContext = null;
	public static Intent mLoginIntent = null;
	public static boolean isLogin = false;
	public static boolean isloginback=false;
	public static boolean isPayCallBack=false;
	/**
	 * These private strings start as null and stay null: no method here reads or writes them.
	 */
	private static String BUO_ID;
	private static String BUO_SECRET;
	private static String PAY_RSA_PRIVATE;
	private static String PAY_RSA_PUBLIC;
	private static String applicationID;
	private static String userName;
	/**
	 * Stays null, because paySDK throws before it could build a handler.
	 */
	private static IPayHandler payHandler;
	static Activity myotheractivity;
	public static Context myContext = null;
	
	/**
	 * These package-private references keep their default null, because nothing in this class
	 * assigns them.
	 */
	static SharedPreferences sharedPreferences;
	static IHwIDOpenSDK hwIDOpenSDKInstance;
	static IHuaweiPay payHelper;
	/**
	 * Final and fixed at null, so it can never hold a tag string.
	 */
	private static final String TAG = null;

	/**
	 * Because the constructor throws, new HUAWEISDK() never yields an instance. The static methods
	 * need none, and loading the class still succeeds because its field initializers only assign
	 * null and false.
	 */
	public HUAWEISDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.huawei.gamebox cannot be resolved\n\tThe import com.huawei.gamebox cannot be resolved\n\tThe import com.huawei.gamebox cannot be resolved\n\tThe import com.huawei.gamebox cannot be resolved\n\tThe import com.huawei.hwid cannot be resolved\n\tThe import com.huawei.hwid cannot be resolved\n\tThe import com.huawei.opensdk cannot be resolved\n\tIHwIDOpenSDK cannot be resolved to a type\n\tIHuaweiPay cannot be resolved to a type\n\tDebugConfig cannot be resolved\n\tIBuoyOpenSDK cannot be resolved to a type\n\tBuoyOpenSDK cannot be resolved\n\tOpenSDK cannot be resolved\n\tUserInfo cannot be resolved to a type\n\tThe method dealUserInfo(HashMap<String,String>) of type new UserInfo(){} must override or implement a supertype method\n\tBuoyOpenSDK cannot be resolved\n\tOpenSDK cannot be resolved\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tBuoyOpenSDK cannot be resolved\n\tIPayHandler cannot be resolved to a type\n\tIPayHandler cannot be resolved to a type\n\tIPayHandler cannot be resolved to a type\n\tThe method onFinish(Map<String,String>) of type new IPayHandler(){} must override or implement a supertype method\n\tDebugConfig cannot be resolved\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tHuaweiPayUtil cannot be resolved\n\tRsa cannot be resolved\n\tDebugConfig cannot be resolved\n\tDebugConfig cannot be resolved\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tDebugConfig cannot be resolved\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tOpenHwID cannot be resolved\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n");
	}

	/**
	 * The activity, the flag and the callback are ignored, and the callback is never invoked. A
	 * caller waiting for it to report a result gets only the thrown Error.
	 */
	public static void InitLaunch(Activity activity,  boolean downrea,CallBackListener callBackListener2) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Throws before any setup, so later lifecycle calls cannot rely on anything set up here.
	 */
	public static void initSDK(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tDebugConfig cannot be resolved\n\tIBuoyOpenSDK cannot be resolved to a type\n\tBuoyOpenSDK cannot be resolved\n\tOpenSDK cannot be resolved\n\tUserInfo cannot be resolved to a type\n\tThe method dealUserInfo(HashMap<String,String>) of type new UserInfo(){} must override or implement a supertype method\n\tBuoyOpenSDK cannot be resolved\n");
	}

	/**
	 * When this is called from an Activity's own onResume, the Error leaves that lifecycle method
	 * unless the caller catches Error or Throwable.
	 */
	public static void onResume(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n");
	}

	/**
	 * Behaves like onResume: it throws at once and passes nothing on.
	 */
	public static void onPause(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n");
	}

	/**
	 * Throws at once, so nothing is released here. A caller that cleans up after this call never
	 * reaches that cleanup unless it catches Error or Throwable.
	 */
	public static void onDestroy(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tOpenHwID cannot be resolved\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n\tIBuoyOpenSDK cannot be resolved to a type\n");
	}

	/**
	 * The userjson string is never parsed or stored.
	 */
	public static void saveUserInfo(String userjson) {
		throw new Error("Unresolved compilation problems: \n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tBuoyOpenSDK cannot be resolved\n");
	}

	/**
	 * The throw comes before any state change, so isLogin and isloginback stay false after a call.
	 */
	public static void loginSDK(Activity activity,Intent intent) {
		throw new Error("Unresolved compilation problem: \n\tOpenSDK cannot be resolved\n");
	}

	/**
	 * Neither parms1 nor parms2 is read, and isPayCallBack stays false because no pay result is
	 * ever delivered.
	 */
	public static void paySDK(Activity activity, Intent Intent,
			String parms1, String parms2) {
		throw new Error("Unresolved compilation problem: \n\tIPayHandler cannot be resolved to a type\n");
	}

}
