/*
 * Gives a game static entry points for launching, shutting down, logging in, exiting, sending data
 * and paying, plus a private toolbar setup. Each of them throws java.lang.Error as soon as it is
 * called. No method here writes the static fields, so the references stay null and the ints stay
 * 0. Error is not an Exception, so a catch (Exception e) around a call does not stop it. Because
 * the first call already throws, no order of calls or state carried between them comes into play.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;

import fly.fish.aidl.CallBackListener;

import unnamed.DynamicParamsProvider;
import unnamed.OnPlatformEventListener;
import unnamed.ToolBar;

// The Kugou SDK did not resolve when this class was built, so every entry point throws.
public class KUGOUSDK2 {

	/**
	 * Both listeners stay null, because InitLaunch throws before it could create them.
	 */
	static OnPlatformEventListener eventListener;
	static DynamicParamsProvider paramsProvider;
	// 悬浮窗
	private static ToolBar toolBar;
	/**
	 * The saved Intent and Activity are never set, so they stay null.
	 */
	private static Intent mIntent;
	private static Activity mAct;
	/**
	 * These ids default to 0 and appKey defaults to null. Nothing here assigns them.
	 */
	private static int appId, merchantId, gameId;
	private static String appKey;

	/**
	 * The server id keeps its default 0.
	 */
	private static int serverid;
	/**
	 * These role and order strings stay null, because no method here assigns them.
	 */
	private static String rolename, orderId, code, extension;
	/**
	 * The role level keeps its default 0.
	 */
	private static int rolelevel;

	/**
	 * Throws, so no instance of KUGOUSDK2 can be created. The static members do not depend on one.
	 */
	public KUGOUSDK2() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tThe import com.kugou cannot be resolved\n\tToolBar cannot be resolved to a type\n\tOnlineConfig cannot be resolved to a type\n\tOnlineConfig cannot be resolved to a type\n\tActivityOrientation cannot be resolved to a variable\n\tActivityOrientation cannot be resolved to a variable\n\tKGPlatform cannot be resolved\n\tOnPlatformEventListener cannot be resolved to a type\n\tDynamicParamsProvider cannot be resolved to a type\n\tOnPlatformEventListener cannot be resolved to a type\n\tOnPlatformEventListener cannot be resolved to a type\n\tThe method onEventOccur(int, Bundle) of type new OnPlatformEventListener(){} must override or implement a supertype method\n\tIEventCode cannot be resolved to a variable\n\tKGPlatform cannot be resolved\n\tUser cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tIEventDataField cannot be resolved to a variable\n\tIEventCode cannot be resolved to a variable\n\tIEventCode cannot be resolved to a variable\n\tIEventCode cannot be resolved to a variable\n\tIEventCode cannot be resolved to a variable\n\tIEventCode cannot be resolved to a variable\n\tIEventCode cannot be resolved to a variable\n\tUser cannot be resolved to a type\n\tKGPlatform cannot be resolved\n\tDynamicParamsProvider cannot be resolved to a type\n\tDynamicParamsProvider cannot be resolved to a type\n\tThe method getServerId() of type new DynamicParamsProvider(){} must override or implement a supertype method\n\tThe method getRoleName() of type new DynamicParamsProvider(){} must override or implement a supertype method\n\tThe method getExtension2() of type new DynamicParamsProvider(){} must override or implement a supertype method\n\tThe method getExtension1() of type new DynamicParamsProvider(){} must override or implement a supertype method\n\tThe method createNewOrderId() of type new DynamicParamsProvider(){} must override or implement a supertype method\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a variable\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n\tKGPlatform cannot be resolved\n\tKGPlatform cannot be resolved\n\tKGPlatform cannot be resolved\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n\tKGPlatform cannot be resolved\n\tOnExitListener cannot be resolved to a type\n\tThe method exitGame() of type new OnExitListener(){} must override or implement a supertype method\n\tKGPlatform cannot be resolved\n");
	}

	/**
	 * Neither the orientation flag nor the callback is used. callBackListener3 is never invoked,
	 * so nothing reports back to the game.
	 */
	public static void InitLaunch(Activity gameMainActivity,
			boolean angentChannelId, CallBackListener callBackListener3) {
		throw new Error("Unresolved compilation problems: \n\tOnlineConfig cannot be resolved to a type\n\tOnlineConfig cannot be resolved to a type\n\tActivityOrientation cannot be resolved to a variable\n\tActivityOrientation cannot be resolved to a variable\n\tKGPlatform cannot be resolved\n\tOnPlatformEventListener cannot be resolved to a type\n\tDynamicParamsProvider cannot be resolved to a type\n");
	}

	/**
	 * Takes no arguments and throws at once. toolBar stays null, so there is nothing to tear down.
	 */
	public static void onDestroy() {
		throw new Error("Unresolved compilation problems: \n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n");
	}

	/**
	 * The activity and intent are ignored, and no login result is produced.
	 */
	public static void loginSDK(Activity activity, Intent intent) {
		throw new Error("Unresolved compilation problem: \n\tKGPlatform cannot be resolved\n");
	}

	/**
	 * Being private, it can be called only from inside this class. Like the public methods, it
	 * throws on entry.
	 */
	private static void initToolBar() {
		throw new Error("Unresolved compilation problems: \n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a variable\n\tToolBar cannot be resolved to a type\n\tToolBar cannot be resolved to a type\n");
	}

	/**
	 * Throws instead of running any exit flow. A game that waits for an exit confirmation before
	 * finishing its activity never gets one.
	 */
	public static void exitSDK(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tKGPlatform cannot be resolved\n\tOnExitListener cannot be resolved to a type\n\tThe method exitGame() of type new OnExitListener(){} must override or implement a supertype method\n\tKGPlatform cannot be resolved\n");
	}

	/**
	 * The data string is neither parsed nor forwarded.
	 */
	public static void sendData(String data) {
		throw new Error("Unresolved compilation problem: \n\tKGPlatform cannot be resolved\n");
	}

	/**
	 * The parms string and intent are ignored, and no pay result is returned through any channel.
	 */
	public static void paySDK(Activity activity, Intent intent, String parms) {
		throw new Error("Unresolved compilation problem: \n\tKGPlatform cannot be resolved\n");
	}

}
