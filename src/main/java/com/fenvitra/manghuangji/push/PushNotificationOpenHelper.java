/*
 * Keeps the notifications in one table of hour, minute, title and content, which SQLiteOpenHelper
 * creates in pushNotification.db the first time the database is opened.
 */
package com.fenvitra.manghuangji.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the daily notifications read from gameconfig.xml.
 */
public class PushNotificationOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "pushNotification.db";
	private static final int DB_VERSION = 1;

	public PushNotificationOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE pushNotification (hour INTEGER, minute INTEGER, title TEXT, content TEXT)");
	}

	/**
	 * Version 1 is the only version, so this does nothing; raising DB_VERSION alone would keep the
	 * old table and rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
