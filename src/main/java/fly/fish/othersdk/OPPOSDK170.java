/*
 * Each constructor and static method here throws a java.lang.Error before any other step. The
 * static fields hold their defaults (null, or false for the two flags) unless other code sets
 * them.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.nearme.gamecenter.open.api.ApiCallback;

import fly.fish.aidl.CallBackListener;

public class OPPOSDK170 {

    static SharedPreferences sharedPreferences;
    /**
     * Three static strings shared by all callers; each is null until assigned.
     */
    static String gameId, app_key, app_secret;
    private static Activity mContext;
    private static Intent loIntent;
    private static ApiCallback paymentCallback;
    /**
     * Both flags start false at class load.
     */
    private static boolean isLand, isLogin;
    private static ApiCallback mLoginCallback;
    private static Intent payIntent;

    /**
     * Creating an instance throws, so only the static members can be reached.
     */
    public OPPOSDK170() {
        throw new Error("Unresolved compilation problems: \n\tThe import com.nearme.oauth cannot be resolved\n\tUserInfo cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n");
    }

    /**
     * The caller's listener gets no call, because the Error comes first.
     */
    public static void InitLaunch(final Activity Context, final boolean isLandscape, final CallBackListener callBack) {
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

    public static void myResume(final Activity Context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static void myPause(Activity Context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * The call throws before payData, productName or price is read.
     */
    public static void paySDK(Activity Context, final Intent payData,
                              String productName, String price) {
        throw new Error("Unresolved compilation problem: \n");
    }

}
