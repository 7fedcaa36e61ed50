/*
 * Checks the push side end to end. A config file on external storage is read into the
 * pushNotification table, its version is kept in the config preferences, and each row is set as a
 * daily alarm. AlarmService then posts a notification only when the game's process is not in the
 * foreground. readConfig calls onHandleIntent directly, so every read has finished before the
 * assertions. Tests that change the default time zone leave it to tearDown to put it back.
 */
package com.fenvitra.manghuangji.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * One day in milliseconds, 86,400,000, which is the interval of every repeating alarm.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;
	/**
	 * Saved before any test changes the zone, so that tearDown can restore it.
	 */
	private final TimeZone defaultZone = TimeZone.getDefault();
	private Application app;
	private File config;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Storage is mounted, so the config file on it can be read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The parent folders are made here so that writeConfig can create the file.
		config = new File(ReadPushNotificationService.getConfigPath(app));
		config.getParentFile().mkdirs();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(defaultZone);
	}

	@Test
	public void newerConfigFillsTheTableAndSetsDailyAlarms() throws Exception {
		// For GMT+8 before 20:00, GMT-12 is 20 hours behind and still on the day before; from
		// 20:00, GMT+14 is 6 hours ahead and already on the next day. At 10:00 GMT+8, for example,
		// the phone reads 14:00 the previous day.
		ZonedDateTime now = ZonedDateTime.now(ZoneId.of("GMT+8"));
		// A phone whose date differs from GMT+8's, so that a GMT+8 time set on the phone's date
		// would be a day off.
		TimeZone.setDefault(TimeZone.getTimeZone(now.getHour() < 20 ? "GMT-12" : "GMT+14"));
		// Both entries keep only hour and minute, so the passed one recurs tomorrow and the coming
		// one later today.
		ZonedDateTime passed = now.minusMinutes(2);
		ZonedDateTime coming = now.plusMinutes(2);
		writeConfig(3, entry(passed, "午饭", "领体力") + entry(coming, "晚饭", "再领体力"));
		readConfig();

		// Rows follow the file's order, and the version 3 from the file is stored.
		assertEquals(Arrays.asList("午饭 领体力", "晚饭 再领体力"), rows());
		assertEquals(3, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("PushNotificationVersion", -1));
		List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
		// One alarm per entry, each waking the device on elapsed time and repeating daily.
		assertEquals(2, alarms.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
			assertEquals(DAY, alarm.interval);
		}
		// Sorted by first time: the coming one today, the passed one tomorrow.
		long comingIn = alarms.get(0).triggerAtTime - SystemClock.elapsedRealtime();
		long passedIn = alarms.get(1).triggerAtTime - SystemClock.elapsedRealtime();
		// Minute precision puts the coming time 60 to 120 s ahead, and the passed one 120 to 180 s
		// short of a day; the lower bounds leave 10 s for the test to run.
		assertTrue("coming in " + comingIn, comingIn > 50000 && comingIn <= 120000);
		assertTrue("passed in " + passedIn, passedIn > DAY - 190000 && passedIn <= DAY - 120000);
	}

	@Test
	public void sameVersionOrMalformedFileKeepsTheTable() throws Exception {
		ZonedDateTime time = ZonedDateTime.now(ZoneId.of("GMT+8"));
		// Version 5 fills the table with two rows, and cancelAll then clears their alarms.
		writeConfig(5, entry(time, "a", "b") + entry(time, "c", "d"));
		readConfig();
		PushUtil.cancelAll(app);
		assertEquals(0, alarms().size());

		// The same version with other entries leaves the table as it is, yet reading it sets both
		// stored rows as alarms again.
		writeConfig(5, entry(time, "e", "f"));
		readConfig();
		assertEquals(Arrays.asList("a b", "c d"), rows());
		assertEquals(2, alarms().size());

		// The hour element is closed by a minute tag, so parsing fails and neither the table nor
		// the stored version 5 changes.
		Files.write(config.toPath(), ("<Config><PushNotificationVersion>6</PushNotificationVersion><PushNotification>"
				+ "<hour>1</minute></PushNotification></Config>").getBytes(StandardCharsets.UTF_8));
		readConfig();
		assertEquals(Arrays.asList("a b", "c d"), rows());
		assertEquals(5, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("PushNotificationVersion", -1));
	}

	@Test
	public void alarmPostsTheNotificationOnlyWhenTheGameIsNotShowing() throws Exception {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A foreground game gets no notification; a cached one gets notification 1 with the given
		// title and text.
		setGameImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		alarm("标题", "内容");
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());

		setGameImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		alarm("标题", "内容");
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("标题", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("内容", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	/**
	 * Starts AlarmService with the title and content as extras, then polls up to 500 times 10 ms,
	 * five seconds in all, for it to stop itself.
	 */
	private void alarm(String title, String content) throws InterruptedException {
		Intent intent = new Intent(app, AlarmService.class).putExtra(PushUtil.EXTRA_TITLE, title)
				.putExtra(PushUtil.EXTRA_CONTENT, content);
		ServiceController<AlarmService> controller = Robolectric.buildService(AlarmService.class, intent).create();
		controller.startCommand(0, 1);
		// The notification is built on the service's own thread, which stops the service when done.
		for (int i = 0; i < 500 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
			Thread.sleep(10);
		}
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}

	/**
	 * The process list holds only the game, under its package name, with the given importance.
	 */
	private void setGameImportance(int importance) {
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo();
		game.processName = app.getPackageName();
		game.importance = importance;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(game));
	}

	/**
	 * Hour and minute are taken from the GMT+8 time, as the notifications are read in that zone.
	 */
	private static String entry(ZonedDateTime time, String title, String content) {
		return "<PushNotification><hour>" + time.getHour() + "</hour><minute>" + time.getMinute() + "</minute><title>"
				+ title + "</title><content>" + content + "</content></PushNotification>";
	}

	/**
	 * The version element comes before the entries inside the Config root.
	 */
	private void writeConfig(int version, String entries) throws Exception {
		Files.write(config.toPath(), ("<Config><PushNotificationVersion>" + version + "</PushNotificationVersion>"
				+ entries + "</Config>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Called directly with a null intent, so the read runs on the test's thread and has ended
	 * before this returns.
	 */
	private void readConfig() {
		Robolectric.buildService(ReadPushNotificationService.class).create().get().onHandleIntent(null);
	}

	/**
	 * Reads title and content of every row from a fresh helper on the same database.
	 */
	private List<String> rows() {
		Cursor cursor = new PushNotificationOpenHelper(app).getReadableDatabase().rawQuery(
				"SELECT title, content FROM pushNotification", null);
		List<String> rows = new ArrayList<String>();
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0) + " " + cursor.getString(1));
		}
		cursor.close();
		return rows;
	}

	/**
	 * Every alarm currently set on the AlarmManager, in the order the shadow keeps them.
	 */
	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}
}
