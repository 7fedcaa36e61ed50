/*
 * Declares static appKey and appId fields. Every member, the constructor included, throws a new
 * java.lang.Error when it is called, before reading any argument or field. Init, login and payment
 * therefore never complete or call back, and the Error passes through catch (Exception) handlers,
 * so callers would need to catch Error or Throwable to keep running.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;

import fly.fish.aidl.CallBackListener;

public class GuoPanSDK {
	/**
	 * Never assigned in the code shown, so both fields stay null.
	 */
	private static String appKey;
	private static String appId;

	/**
	 * Throws on construction, so no instance can be created.
	 */
	public GuoPanSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tThe import com.flamingo cannot be resolved\n\tGPApiFactory cannot be resolved\n\tIGPSDKInitObsv cannot be resolved to a type\n\tGPSDKInitResult cannot be resolved to a type\n\tGPSDKInitResult cannot be resolved to a variable\n\tGPSDKInitResult cannot be resolved to a variable\n\tGPApiFactory cannot be resolved\n\tIGPUserObsv cannot be resolved to a type\n\tGPUserResult cannot be resolved to a type\n\tGPUserResult cannot be resolved to a variable\n\tGPApiFactory cannot be resolved\n\tGPApiFactory cannot be resolved\n\tGPSDKGamePayment cannot be resolved to a type\n\tGPSDKGamePayment cannot be resolved to a type\n\tGPApiFactory cannot be resolved\n\tIGPPayObsv cannot be resolved to a type\n\tGPPayResult cannot be resolved to a type\n\tGPPayResult cannot be resolved to a variable\n\tGPPayResult cannot be resolved to a variable\n");
	}

	public static void initSDK(final Activity mActivity, boolean isLandScape,
			final CallBackListener callbackListener) {
		// Throws before using isLandScape or callbackListener, so callbackListener never receives
		// an init result.
		throw new Error("Unresolved compilation problems: \n\tGPApiFactory cannot be resolved\n\tIGPSDKInitObsv cannot be resolved to a type\n\tGPSDKInitResult cannot be resolved to a type\n\tGPSDKInitResult cannot be resolved to a variable\n\tGPSDKInitResult cannot be resolved to a variable\n");
	}

	public static void loginSDK(final Activity mActivity, final Intent mIntent) {
		// Throws before reading mActivity or mIntent, so no login result is produced.
		throw new Error("Unresolved compilation problems: \n\tGPApiFactory cannot be resolved\n\tIGPUserObsv cannot be resolved to a type\n\tGPUserResult cannot be resolved to a type\n\tGPUserResult cannot be resolved to a variable\n\tGPApiFactory cannot be resolved\n\tGPApiFactory cannot be resolved\n");
	}

	public static void paySDK(final Activity mActivity, final Intent mIntent,
			String intentText) {
		// Throws before reading intentText or mIntent, so no payment is placed and no payment
		// result is returned.
		throw new Error("Unresolved compilation problems: \n\tGPSDKGamePayment cannot be resolved to a type\n\tGPSDKGamePayment cannot be resolved to a type\n\tGPApiFactory cannot be resolved\n\tIGPPayObsv cannot be resolved to a type\n\tGPPayResult cannot be resolved to a type\n\tGPPayResult cannot be resolved to a variable\n\tGPPayResult cannot be resolved to a variable\n");
	}

}
