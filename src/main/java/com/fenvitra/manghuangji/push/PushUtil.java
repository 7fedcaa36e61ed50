package com.fenvitra.manghuangji.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Schedules daily notifications from the pushNotification table. startPush sets one repeating
 * wake-up alarm per row, with the row's position as the request code. cancelAll counts the rows
 * and cancels request codes 0 to n-1. This works because PendingIntent matching ignores extras,
 * but it means cancelAll must run while the old rows are still in the table, before the table is
 * replaced.
 */
public class PushUtil {
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_CONTENT = "content";

	/**
	 * This intent is called to initiate the alarm
	 */
	private static PendingIntent getOperation(final Context context, int requestCode, String title, String content) {
		// The request code and target service identify the alarm, not the extras, so cancelAll can
		// pass null title and content and still match; FLAG_UPDATE_CURRENT overwrites the extras
		// of a matching PendingIntent.
		final Intent intent = new Intent(context, AlarmService.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_CONTENT, content);
		return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Finds the next hour:minute in GMT+8 and expresses it on the elapsed-realtime clock. For
	 * example, at 21:30 with a target of 20:00, today's time has passed, so one day is added; that
	 * is 22.5 h ahead, and the result is elapsedRealtime plus 81,000,000 ms.
	 */
	private static long getFirstTime(Context context, int hour, int minute) {
		long currentRealtime = SystemClock.elapsedRealtime();
		long currentMillis = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		// The calendar zone is fixed to GMT+8 before the time is set, so that the date that hour
		// and minute are applied to is GMT+8's too.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		long calMillis = calendar.getTimeInMillis();

		// The comparison is strict, so a target equal to the current millisecond is kept for today
		// and fires at once.
		if (currentMillis > calMillis) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			calMillis = calendar.getTimeInMillis();
		}
		// The wall-clock gap is added to elapsed realtime because the alarms below use the
		// ELAPSED_REALTIME_WAKEUP clock.
		return currentRealtime + (calMillis - currentMillis);
	}

	public static void startPush(Context context) {
		List<PushNotification> pushList = getPushList(context);

		if (pushList != null && pushList.size() > 0) {
			AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// Request codes follow row order from 0, matching the range that cancelAll cancels.
			int i = 0;

			for (PushNotification pushNotification : pushList) {
				PendingIntent pi = getOperation(context, i, pushNotification.getTitle(),
						pushNotification.getContent());
				// Repeats every 24 hours of elapsed time after the first firing.
				mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 
						getFirstTime(context, pushNotification.getHour(), pushNotification.getMinute()), AlarmManager.INTERVAL_DAY, pi);
				i++;
			}
		}
	}

	public static void cancelAll(Context context) {
		SQLiteDatabase db = new PushNotificationOpenHelper(context).getReadableDatabase();
		// Only the row count is needed here.
		Cursor cursor = db.query("pushNotification", new String[] { "hour" }, null, null, null, null, null, null);
		int n = cursor.getCount();
		cursor.close();
		db.close();

		if (n > 0) {
			AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			int i = 0;

			while (i < n) {
				PendingIntent pi = getOperation(context, i, null, null);
				mgr.cancel(pi);
				i++;
			}
		}
	}

	/**
	 * Returns null, not an empty list, when the table has no rows; startPush treats that as
	 * nothing to schedule.
	 */
	private static List<PushNotification> getPushList(Context context) {
		SQLiteDatabase db = new PushNotificationOpenHelper(context).getReadableDatabase();
		Cursor cursor = db.query("pushNotification", new String[] { "hour", "minute", "title", "content" }, null, null,
				null, null, null, null);
		List<PushNotification> pushList = null;

		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			pushList = new ArrayList<PushNotification>(3);

			do {
				int hour = cursor.getInt(cursor.getColumnIndex("hour"));
				int minute = cursor.getInt(cursor.getColumnIndex("minute"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				pushList.add(new PushNotification(hour, minute, title, content));
			} while (cursor.moveToNext());

			cursor.close();
			db.close();
		} else {
			cursor.close();
			db.close();
		}
		return pushList;
	}

	/**
	 * Checks only the first running process whose name equals packageName: foreground or visible
	 * importance gives true, and anything else gives false. A null process list or no match also
	 * gives false.
	 */
	public static boolean isApplicationShowing(String packageName, Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if (appProcesses == null) {
			return false;
		}

		for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcesses) {

			if (runningAppProcessInfo.processName.equals(packageName)) {
				int importance = runningAppProcessInfo.importance;

				if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				} else if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
					return true;
				}
				// Only the first matching process is considered
				return false;
			}
		}
		return false;
	}
}
