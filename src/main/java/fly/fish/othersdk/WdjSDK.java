/*
 * Gathers the Wandou entry points a caller would use on an Activity: constructing, resume, pause,
 * exit, init, login and pay. In this code every one of them does nothing except throw
 * java.lang.Error with a fixed message. The arguments are never read, so every call and every
 * construction fails the same way, whatever the input and including null. A caller that does not
 * catch Error stops its normal flow at the first call into this class, so none of these steps can
 * be ordered or combined.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.WandouGamesApi;

// The Wandou SDK sources did not compile; every entry point fails with the compiler's error.
public class WdjSDK {
	private static WandouGamesApi wandouGamesApi;
	private static boolean isLogin;
	private static boolean isShowDialog;
	static SharedPreferences sharedPreferences;
	
	/**
	 * Any attempt to create an instance throws Error before a WdjSDK object exists.
	 */
	public WdjSDK(){
		throw new Error("Unresolved compilation problems: \n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tThe import com.wandoujia cannot be resolved\n\tWandouGamesApi cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tThe method getWandouGamesApi() is undefined for the type MyApplication\n\tWandouGamesApi cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tWandouAccountListener cannot be resolved to a type\n\tThe method onLogoutSuccess() of type new WandouAccountListener(){} must override or implement a supertype method\n\tThe method onLoginSuccess() of type new WandouAccountListener(){} must override or implement a supertype method\n\tThe method onLoginFailed(int, String) of type new WandouAccountListener(){} must override or implement a supertype method\n\tWandouGamesApi cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tOnLogoutFinishedListener cannot be resolved to a type\n\tLogoutFinishType cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tOnLoginFinishedListener cannot be resolved to a type\n\tLoginFinishType cannot be resolved to a type\n\tUnverifiedPlayer cannot be resolved to a type\n\tLoginFinishType cannot be resolved to a variable\n\tWandouGamesApi cannot be resolved to a type\n\tOnLogoutFinishedListener cannot be resolved to a type\n\tLogoutFinishType cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tOnPayFinishedListener cannot be resolved to a type\n\tPayResult cannot be resolved to a type\n\tPayResult cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error on every call, whatever activity is passed, so a resume hook that calls it ends
	 * there.
	 */
	public static void MyResume(Activity activity){
		throw new Error("Unresolved compilation problem: \n\tWandouGamesApi cannot be resolved to a type\n");
	}
	
	/**
	 * Throws the same way as MyResume; any pause work placed after this call in the caller is not
	 * reached.
	 */
	public static void MyPause(Activity activity){
		throw new Error("Unresolved compilation problem: \n\tWandouGamesApi cannot be resolved to a type\n");
	}
	
	/**
	 * Throws Error at once, so no logout or exit work happens here, and code after the call in the
	 * caller is skipped.
	 */
	public static void MyExit(Activity activity){
		throw new Error("Unresolved compilation problems: \n\tWandouGamesApi cannot be resolved to a type\n\tOnLogoutFinishedListener cannot be resolved to a type\n\tLogoutFinishType cannot be resolved to a type\n");
	}
	
	/**
	 * Throws before doing any work, so nothing is set up for later login or pay calls to rely on.
	 */
	public static void initSDK(Activity activity){
		throw new Error("Unresolved compilation problems: \n\tWandouGamesApi cannot be resolved to a type\n\tThe method getWandouGamesApi() is undefined for the type MyApplication\n\tWandouGamesApi cannot be resolved to a type\n\tWandouGamesApi cannot be resolved to a type\n\tWandouAccountListener cannot be resolved to a type\n\tThe method onLogoutSuccess() of type new WandouAccountListener(){} must override or implement a supertype method\n\tThe method onLoginSuccess() of type new WandouAccountListener(){} must override or implement a supertype method\n\tThe method onLoginFailed(int, String) of type new WandouAccountListener(){} must override or implement a supertype method\n");
	}
	
	/**
	 * Neither the Intent nor the activity is read; the Error is thrown first.
	 */
	public static void loginSDK(Activity mContext, Intent data) {
		throw new Error("Unresolved compilation problems: \n\tWandouGamesApi cannot be resolved to a type\n\tOnLoginFinishedListener cannot be resolved to a type\n\tLoginFinishType cannot be resolved to a type\n\tUnverifiedPlayer cannot be resolved to a type\n\tLoginFinishType cannot be resolved to a variable\n\tWandouGamesApi cannot be resolved to a type\n\tOnLogoutFinishedListener cannot be resolved to a type\n\tLogoutFinishType cannot be resolved to a type\n");
	}
	
	/**
	 * The price string is never parsed or checked; every call throws Error whatever its value.
	 */
	public static void paySDK(Activity mContext, Intent data, String price){
		throw new Error("Unresolved compilation problems: \n\tWandouGamesApi cannot be resolved to a type\n\tOnPayFinishedListener cannot be resolved to a type\n\tPayResult cannot be resolved to a type\n\tPayResult cannot be resolved to a type\n");
	}
}
