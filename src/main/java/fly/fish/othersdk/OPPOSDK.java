/*
 * Each constructor and static method here throws a java.lang.Error when called, whatever its
 * arguments. The static fields keep their defaults (null for objects, false for the flag) unless
 * other code assigns them.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.nearme.gamecenter.open.api.ApiCallback;

import fly.fish.aidl.CallBackListener;

public class OPPOSDK {

    /**
     * Static fields are shared by every caller in the process, so any value set here would be seen
     * by all of them.
     */
    static SharedPreferences sharedPreferences;
    static String gameId;
    private static Activity mContext;
    private static Intent loIntent;

    /**
     * Held as an ApiCallback reference that is null until assigned.
     */
    private static ApiCallback paymentCallback;
    private static boolean isLand;

    private static ApiCallback mLoginCallback;
    private static Intent payIntent;

    /**
     * Creating an instance throws, so only the static methods are reachable, and they throw as
     * well.
     */
    public OPPOSDK() {
        throw new Error("Unresolved compilation problems: \n\tThe import com.nearme.oauth cannot be resolved\n\tUserInfo cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n\tThe method doShowSprite(Activity) in the type GameCenterSDK is not applicable for the arguments (new ApiCallback(){}, Activity)\n\tUserInfo cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n\tThe method doShowSprite(Activity) in the type GameCenterSDK is not applicable for the arguments (new ApiCallback(){}, Activity)\n\tUserInfo cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n");
    }

    /**
     * The listener parameter is final but is never reached, so the caller gets an Error instead of
     * a callback.
     */
    public static void InitLaunch(Activity Context, final boolean isLandscape, final CallBackListener callBack) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void initSDK(Activity Context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void loginSDK(Activity Context, final Intent callback) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void myInGame(String servername) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Called from an activity's resume hook, the Error leaves that hook unless it is caught there.
     */
    public static void myResume(final Activity Context) {
        throw new Error("Unresolved compilation problems: \n\tThe method doShowSprite(Activity) in the type GameCenterSDK is not applicable for the arguments (new ApiCallback(){}, Activity)\n\tUserInfo cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n");
    }

    public static void myPause(Activity Context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Neither the product name nor the price is read; no payment result is written to payData.
     */
    public static void paySDK(Activity Context, final Intent payData,
                              String productName, String price) {
        throw new Error("Unresolved compilation problem: \n");
    }

}
