package com.fenvitra.manghuangji;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cs.lib.CrazySpriteLib;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part for the tests: a phone's device state, the engine's natives and the GL thread
 * observed, and System.exit trapped.
 */
public class Host {
	/** What reached the engine and the GL view, in order. */
	public static final List<String> calls = new ArrayList<String>();

	@Implements(CrazySpriteLib.class)
	public static class ShadowCrazySpriteLib {
		@Implementation
		protected static void nativeInit(int width, int height) {
			calls.add("init " + width + "x" + height);
		}

		@Implementation
		protected static void nativeRender() {
			calls.add("render");
		}

		@Implementation
		protected static void nativeDone() {
			calls.add("done");
		}

		@Implementation
		protected static void nativeSetEditboxText(byte[] text) {
			calls.add("editbox " + Arrays.toString(text));
		}

		@Implementation
		protected static void nativeLoginSuccess(String sessionId, String accountId) {
			calls.add("login " + sessionId + " " + accountId);
		}

		@Implementation
		protected static void nativeRunOff(int code) {
			calls.add("runOff " + code);
		}
	}

	/** The GL thread runs queued events at once; pause and resume are recorded. */
	@Implements(GLSurfaceView.class)
	public static class ShadowGLView extends ShadowGLSurfaceView {
		@Implementation
		protected void queueEvent(Runnable r) {
			r.run();
		}

		@Override
		@Implementation
		protected void onPause() {
			calls.add("view paused");
		}

		@Override
		@Implementation
		protected void onResume() {
			calls.add("view resumed");
		}
	}

	public static String editboxCall(String text) {
		return "editbox " + Arrays.toString(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A phone with the manifest's permissions granted, storage mounted, Wi-Fi connected and a SIM.
	 */
	public static void phone() throws Exception {
		calls.clear();
		MangHuangJiAppDJ.isInGame = false;
		MangHuangJiAppDJ.mSessionid = null;
		MangHuangJiApp.mErrno = -1;
		allowNextHit();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		setNetwork(true);
		telephony().setSimOperator("46000");
	}

	/** The SDK throttle's 3 s have passed. */
	public static void allowNextHit() throws Exception {
		Field last = MangHuangJiAppDJ.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
	}

	public static void setNetwork(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	public static org.robolectric.shadows.ShadowTelephonyManager telephony() {
		return shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/** Launches the game as Android does and lets the main looper run. */
	public static MangHuangJiAppDJ launch() {
		MangHuangJiAppDJ game = Robolectric.buildActivity(MangHuangJiAppDJ.class).setup().get();
		idle();
		return game;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static CharSequence latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage();
	}

	/** Thrown in place of System.exit while trapped. */
	public static class Exit extends SecurityException {
		public final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	/**
	 * Runs r with System.exit trapped; returns the exit status, or null when r did not exit.
	 */
	@SuppressWarnings("removal")
	public static Integer exitStatus(Runnable r) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			r.run();
			return null;
		} catch (Exit e) {
			return e.status;
		} finally {
			System.setSecurityManager(before);
		}
	}
}
