package com.fenvitra.manghuangji.push;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reloads the push schedule from gameconfig.xml on external storage and then re-arms the alarms.
 * When the file's PushNotificationVersion is newer than the stored one, onHandleIntent cancels the
 * old alarms, replaces the table rows and saves the version. startPush runs in every case.
 */
public class ReadPushNotificationService extends IntentService {
	private static final String SP_NAME = "config";
	private static final String SP_KEY_PUSH_NOTIFICATION_VERSION = "PushNotificationVersion";
	private List<PushNotification> pushList;
	/**
	 * Stays -1 until a PushNotificationVersion element is parsed.
	 */
	private int version = -1;

	public ReadPushNotificationService() {
		super("ReadPushTimeService");
	}

	public ReadPushNotificationService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (parseXml()) {
			// Cancelling has to happen before saveToDB, because cancelAll counts the rows that are
			// still stored.
			PushUtil.cancelAll(this);
			saveToDB(pushList);
		}
		
		// Runs even when nothing changed; the same request codes with FLAG_UPDATE_CURRENT reset
		// the existing alarms rather than adding new ones.
		PushUtil.startPush(this);
	}

	private void saveToDB(List<PushNotification> pushList) {
		SQLiteDatabase db = new PushNotificationOpenHelper(this).getWritableDatabase();
		// All rows are deleted even when the new list is empty, and the version is saved on both
		// branches.
		db.execSQL("DELETE FROM pushNotification");
		SharedPreferences sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);

		if (pushList != null && pushList.size() != 0) {
			for (PushNotification notification : pushList) {
				ContentValues cv = new ContentValues();
				cv.put("hour", notification.getHour());
				cv.put("minute", notification.getMinute());
				cv.put("title", notification.getTitle());
				cv.put("content", notification.getContent());
				db.insert("pushNotification", null, cv);
			}
			db.close();
			sp.edit().putInt(SP_KEY_PUSH_NOTIFICATION_VERSION, version).commit();
		} else {
			db.close();
			sp.edit().putInt(SP_KEY_PUSH_NOTIFICATION_VERSION, version).commit();
		}
	}

	private boolean parseXml() {
		boolean changed = false;

		// When storage is not readable, false is returned and the table is left untouched.
		if (isExternalStorageReadable()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(getConfigPath(this));
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
				xpp.setInput(fis, "utf-8");
				int eventType = xpp.getEventType();
				pushList = new ArrayList<PushNotification>(3);
				int hour = -1;
				int minute = -1;
				String title = null;
				String content = null;

				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						String element = xpp.getName();

						if (element.equals("PushNotificationVersion")) {
							// For example, with 3 stored and 3 in the file, parsing stops and
							// returns false. A file without this element is still accepted, and
							// version -1 is then saved.
							version = Integer.parseInt(xpp.nextText());
							int oldVersion = getSharedPreferences(SP_NAME, MODE_PRIVATE).getInt(
									SP_KEY_PUSH_NOTIFICATION_VERSION, -1);

							if (version <= oldVersion) {
								return changed;
							}
						} else if (element.equals("hour")) {
							// Field values carry over between entries, so an entry with no hour
							// reuses the previous entry's hour, or -1 for the first entry.
							hour = Integer.parseInt(xpp.nextText());
						} else if (element.equals("minute")) {
							minute = Integer.parseInt(xpp.nextText());
						} else if (element.equals("title")) {
							title = xpp.nextText();
						} else if (element.equals("content")) {
							content = xpp.nextText();
						}
					} else if (eventType == XmlPullParser.END_TAG) {
						String element = xpp.getName();

						// An entry is added only at its closing PushNotification tag.
						if (element.equals("PushNotification")) {
							pushList.add(new PushNotification(hour, minute, title, content));
						}
					}
					eventType = xpp.next();
				}
				// Reached only after the whole document parses; an IO or XML error leaves changed
				// false and the partial list is ignored.
				changed = true;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return changed;
	}

	/**
	 * The game's config file on external storage; it also lists the splash images.
	 */
	public static String getConfigPath(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
				+ "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator
				+ "CrazySprite" + File.separator + "Media" + File.separator + "gameconfig.xml";
	}

	public static boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		// A read-only mount is accepted because the file is only read.
		return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
	}
}
