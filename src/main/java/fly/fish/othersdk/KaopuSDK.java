/*
 * Each constructor and static method here throws a java.lang.Error as its only action. A caller
 * that runs initSDK, then loginSDK, then paySDK stops at whichever is called first. Error is
 * unchecked, so the compiler does not make callers catch it, and an uncaught one leaves the
 * calling method. The one static field is private and keeps its default null unless other code
 * assigns it.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;

import fly.fish.aidl.CallBackListener;

public class KaopuSDK {
    /**
     * Private and static, so one value is shared by all calls in the process; it is null from
     * class load.
     */
    private static String gamename;

    /**
     * Creating an instance throws, so only the static members are reachable, and they throw too.
     */
    public KaopuSDK() {
        throw new Error("Unresolved compilation problems: \n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tThe import com.cyjh cannot be resolved\n\tMainPay cannot be resolved\n\tScreenType cannot be resolved to a variable\n\tScreenType cannot be resolved to a variable\n\tAuthCallBack cannot be resolved to a type\n\tThe method onAuthSuccess() of type new AuthCallBack(){} must override or implement a supertype method\n\tThe method onAuthFailed() of type new AuthCallBack(){} must override or implement a supertype method\n\tMainPay cannot be resolved\n\tMainPay cannot be resolved\n\tLogoutCallBack cannot be resolved to a type\n\tThe method onSwitch() of type new LogoutCallBack(){} must override or implement a supertype method\n\tThe method onLogout() of type new LogoutCallBack(){} must override or implement a supertype method\n\tMainPay cannot be resolved\n\tLoginCallBack cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n\tThe method onLoginFailed() of type new LoginCallBack(){} must override or implement a supertype method\n\tThe method onLoginCanceled() of type new LoginCallBack(){} must override or implement a supertype method\n\tRegisterCallBack cannot be resolved to a type\n\tRegisterResult cannot be resolved to a type\n\tThe method onRegisterFailed() of type new RegisterCallBack(){} must override or implement a supertype method\n\tPayOrder cannot be resolved to a type\n\tPayOrder cannot be resolved to a type\n\tPaySetting cannot be resolved to a type\n\tPaySetting cannot be resolved to a type\n\tMainPay cannot be resolved\n\tPayCallBack cannot be resolved to a type\n\tThe method onPaySuccess() of type new PayCallBack(){} must override or implement a supertype method\n\tThe method onPayFailed() of type new PayCallBack(){} must override or implement a supertype method\n\tMainPay cannot be resolved\n\tMainPay cannot be resolved\n\tMainPay cannot be resolved\n\tMainPay cannot be resolved\n");
    }

    /**
     * The activity and listener are declared final, but the Error comes before either is used, so
     * callBackListener is never called back and the orientation flag has no effect.
     */
    public static void initSDK(final Activity activity, boolean isLandscape, final CallBackListener callBackListener) {
        throw new Error("Unresolved compilation problems: \n\tMainPay cannot be resolved\n\tScreenType cannot be resolved to a variable\n\tScreenType cannot be resolved to a variable\n\tAuthCallBack cannot be resolved to a type\n\tThe method onAuthSuccess() of type new AuthCallBack(){} must override or implement a supertype method\n\tThe method onAuthFailed() of type new AuthCallBack(){} must override or implement a supertype method\n\tMainPay cannot be resolved\n");
    }

    /**
     * The Intent passed as the result channel gets no data, because the method throws before
     * reading it.
     */
    public static void loginSDK(final Activity activity, final Intent intent) {
        throw new Error("Unresolved compilation problems: \n\tMainPay cannot be resolved\n\tLogoutCallBack cannot be resolved to a type\n\tThe method onSwitch() of type new LogoutCallBack(){} must override or implement a supertype method\n\tThe method onLogout() of type new LogoutCallBack(){} must override or implement a supertype method\n\tMainPay cannot be resolved\n\tLoginCallBack cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n\tThe method onLoginFailed() of type new LoginCallBack(){} must override or implement a supertype method\n\tThe method onLoginCanceled() of type new LoginCallBack(){} must override or implement a supertype method\n\tRegisterCallBack cannot be resolved to a type\n\tRegisterResult cannot be resolved to a type\n\tThe method onRegisterFailed() of type new RegisterCallBack(){} must override or implement a supertype method\n");
    }

    /**
     * Takes a user name and a role id but ends only by throwing, so no role information is
     * recorded by this call.
     */
    public static void setUserGameRole(Activity activity, String userName, String roleId) {
        throw new Error("Unresolved compilation problem: \n\tMainPay cannot be resolved\n");
    }

    /**
     * Throws for any Activity; inside an activity's own onResume the Error leaves that hook unless
     * it is caught.
     */
    public static void onResume(Activity activity) {
        throw new Error("Unresolved compilation problem: \n\tMainPay cannot be resolved\n");
    }

    /**
     * Pairs with onResume in the activity lifecycle and likewise ends in a thrown Error.
     */
    public static void onStop(Activity activity) {
        throw new Error("Unresolved compilation problem: \n\tMainPay cannot be resolved\n");
    }

    /**
     * Takes no argument, unlike the other lifecycle methods, and still throws when called.
     */
    public static void onDestroy() {
        throw new Error("Unresolved compilation problem: \n\tMainPay cannot be resolved\n");
    }

    /**
     * None of the order id, product name or price is read; the caller gets an Error instead of a
     * payment result on the Intent.
     */
    public static void paySDK(final Activity activity, Intent intent, String CpOrderID, String productName, String price) {
        throw new Error("Unresolved compilation problems: \n\tPayOrder cannot be resolved to a type\n\tPayOrder cannot be resolved to a type\n\tPaySetting cannot be resolved to a type\n\tPaySetting cannot be resolved to a type\n\tMainPay cannot be resolved\n\tPayCallBack cannot be resolved to a type\n\tThe method onPaySuccess() of type new PayCallBack(){} must override or implement a supertype method\n\tThe method onPayFailed() of type new PayCallBack(){} must override or implement a supertype method\n");
    }
}
