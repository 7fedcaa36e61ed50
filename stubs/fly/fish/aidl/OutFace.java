/*
 * Stand-in for the fly.fish login/pay SDK's entry point, which can't be had here. It signs in
 * every login with a new session, charges nothing (every pay and query answers unpaid) and answers
 * on the caller's thread through the callback given to callBack.
 */
package fly.fish.aidl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import fly.fish.tools.MLog;

import java.util.UUID;

public class OutFace {
	/** Status of an order that was not paid. */
	private static final String UNPAID = "1";
	private static OutFace instance;

	private FlyFishSDK callback;
	private final String accountId = UUID.randomUUID().toString();

	/**
	 * The results of init, login, pay and query.
	 */
	public interface FlyFishSDK {
		void initback(String status) throws RemoteException;

		void loginback(String sessionId, String accountId, String status, String customInfo) throws RemoteException;

		void payback(String cpOrderId, String status, String message, String customInfo, String amount, String payType)
				throws RemoteException;

		void queryback(String status, String orderId, String cpOrderId, String customInfo) throws RemoteException;
	}

	public static synchronized OutFace getInstance(Context context) {
		if (instance == null) {
			instance = new OutFace();
		}
		return instance;
	}

	public void setDebug(boolean debug) {
	}

	/**
	 * The launch succeeds; this SDK has no exit box of its own.
	 */
	public void outInitLaunch(Activity activity, boolean isLandscape, CallBackListener listener) {
		listener.callback(0, false);
	}

	public void outOnCreate(Activity activity) {
	}

	public void outOnResume(Activity activity) {
	}

	public void outOnPause(Activity activity) {
	}

	public void outOnStop(Activity activity) {
	}

	public void outDestroy(Activity activity) {
	}

	public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void outQuit(Activity activity) {
	}

	public void callBack(FlyFishSDK callback, String gamekey) {
		this.callback = callback;
	}

	public void init(String cpid, String gameid, String gamekey, String gamename) {
		try {
			callback.initback("0");
		} catch (RemoteException e) {
			MLog.a("initback failed: " + e);
		}
	}

	public void login(Activity activity, String customInfo, String gamekey) {
		try {
			callback.loginback(UUID.randomUUID().toString(), accountId, "0", customInfo);
		} catch (RemoteException e) {
			MLog.a("loginback failed: " + e);
		}
	}

	public void pay(Activity activity, String cpOrderId, String notifyUrl, String price, String name,
			String customInfo, String gamekey) {
		try {
			callback.payback(cpOrderId, UNPAID, "not paid", customInfo, price, "none");
		} catch (RemoteException e) {
			MLog.a("payback failed: " + e);
		}
	}

	public void query(String orderId, String customInfo, String gamekey) {
		try {
			callback.queryback(UNPAID, orderId, "", customInfo);
		} catch (RemoteException e) {
			MLog.a("queryback failed: " + e);
		}
	}
}
