/*
 * Declares static login, payment and payment-setup entry points plus a constructor, each of which
 * only throws java.lang.Error, so every call fails at once, none returns a result, and appId stays
 * null.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;

public class VIVOSDK2 {
	
	private  static String appId;

	public VIVOSDK2() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.bbk cannot be resolved\n\tThe import com.vivo cannot be resolved\n\tLoginActivity cannot be resolved to a type\n\tPaymentActivity cannot be resolved to a type\n\tcom.bbk cannot be resolved to a type\n");
	}

	public static void loginSDK(Activity context, Intent londer){
		throw new Error("Unresolved compilation problem: \n\tLoginActivity cannot be resolved to a type\n");
	}
	/**
	 * Throws before any of the three payment strings or the Intent is read.
	 */
	public static void paySDK(Activity context, Intent intent, String payParam1 , String payParam2 , String payParam3){
		throw new Error("Unresolved compilation problem: \n\tPaymentActivity cannot be resolved to a type\n");
	}
	public static void PaymentActionDetailsInit(Activity context){
		throw new Error("Unresolved compilation problem: \n\tcom.bbk cannot be resolved to a type\n");
	}
}
