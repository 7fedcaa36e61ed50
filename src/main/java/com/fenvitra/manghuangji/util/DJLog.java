package com.fenvitra.manghuangji.util;

import android.util.Log;

/**
 * 
 * 
 * DEBUG级别的日志系统
 * 
 */
public class DJLog {

	/**
	 * Whether log output is enabled.
	 * 
	 */
	public static final boolean isDebug = true;

	/**
	 * Send an ERROR log message
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception to log
	 */
	public static final void e(String tag, String msg, Throwable tr) {
		if (isDebug) {
			Log.e(tag, msg, tr);
		}
	}

	/**
	 * Send an ERROR log message
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static final void e(String tag, String msg) {
		if (isDebug) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 
	 * @param msg
	 *            The message you would like logged.
	 */
	public static final void e(String msg) {
		if (isDebug) {
			Log.e("", msg);
		}
	}

	/**
	 * 
	 * @param tr
	 *            An exception to log
	 */
	public static final void e(Throwable tr) {
		if (isDebug) {
			Log.e("", "", tr);
		}
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static final void d(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * 
	 * @param msg
	 *            The message you would like logged.
	 */
	public static final void d(String msg) {
		if (isDebug) {
			Log.d("", msg);
		}
	}

	/**
	 * 
	 * @param tr
	 *            An exception to log
	 */
	public static final void d(Throwable tr) {
		if (isDebug) {
			Log.d("", "", tr);
		}
	}

}
