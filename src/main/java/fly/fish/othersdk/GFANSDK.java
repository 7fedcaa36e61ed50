/*
 * Holds static user and session fields plus a SharedPreferences slot. Its constructor, init, login
 * and payment members all throw a new java.lang.Error when called and never assign those fields.
 * Because Error is not an Exception, catch (Exception) around these calls does not stop it.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

public class GFANSDK {
	static String username = null;// 用户名称(唯一)
	static String sessionid = null;// 用户sessionid
	static String callBackData = null;
	/**
	 * Never assigned in the code shown, so it stays null.
	 */
	static SharedPreferences sharedPreferences = null;// android本地化存储

	/**
	 * Throws on construction, so no instance exists.
	 */
	public GFANSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tGfanPay cannot be resolved\n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n\tOrder cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tGfanPay cannot be resolved\n\tGfanPayCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tUser cannot be resolved to a type\n");
	}

	public static void initSDK(final Activity mActivity) {
		// Throws before using mActivity.
		throw new Error("Unresolved compilation problem: \n\tGfanPay cannot be resolved\n");
	}

	// 登录
	public static void loginSDK(final Activity mActivity,
			final Intent mIntent) {
		// Throws before reading mActivity or mIntent, so username and sessionid stay null.
		throw new Error("Unresolved compilation problems: \n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n");
	}

	// 支付
	public static void paySDK(final Activity mActivity, final Intent mIntent,
			String intentText) {
		// Throws before reading any argument, so no payment is started and no result is returned.
		throw new Error("Unresolved compilation problems: \n\tOrder cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tGfanPay cannot be resolved\n\tGfanPayCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tUser cannot be resolved to a type\n");
	}
}
