package com.fenvitra.manghuangji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The game's start (mvn -q test -Dtest=StartGame): does the host's part as a phone would, launches
 * the game as Android does and prints what the player sees and what the SDK reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");

		MangHuangJiAppDJ game = Robolectric.buildActivity(MangHuangJiAppDJ.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup content = game.findViewById(android.R.id.content);
		System.out.println("content view: "
				+ (content.getChildCount() > 0 ? content.getChildAt(0).getClass().getName() : "none"));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("dialog:" + texts(dialog.getWindow().getDecorView()));
			}
		}
		Field isinit = MangHuangJiAppDJ.class.getDeclaredField("isinit");
		isinit.setAccessible(true);
		System.out.println("SDK initialised: " + isinit.get(game));
		System.out.println("session id: " + MangHuangJiAppDJ.mSessionid);
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			return " " + ((TextView) view).getText();
		}
		String texts = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}
}
