package org.cs.lib;

import android.content.Context;

import com.fenvitra.manghuangji.util.DJLog;

/**
 * Logs an uncaught exception, then hands it on to the handler that was there before.
 */
public class CrazySpriteCrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = CrazySpriteCrashHandler.class.getCanonicalName();
	private static final CrazySpriteCrashHandler INSTANCE = new CrazySpriteCrashHandler();
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrazySpriteCrashHandler() {
	}

	public static CrazySpriteCrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Initialised again in the same process, it keeps the handler it found the first time
		// rather than handing on to itself.
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		DJLog.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
