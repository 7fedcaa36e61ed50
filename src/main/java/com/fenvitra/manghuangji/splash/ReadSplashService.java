package com.fenvitra.manghuangji.splash;

import android.app.IntentService;
import android.content.Intent;

import com.fenvitra.manghuangji.push.ReadPushNotificationService;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads the splash images, each <Splash> element's text a file name, from gameconfig.xml.
 */
public class ReadSplashService extends IntentService {
	/**
	 * Null until a config file was read; a file that can't be read leaves it as it was.
	 */
	public static List<String> splashList;

	public ReadSplashService() {
		super("ReadSplashService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (!ReadPushNotificationService.isExternalStorageReadable()) {
			return;
		}
		try {
			FileInputStream fis = new FileInputStream(ReadPushNotificationService.getConfigPath(this));
			try {
				XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
				xpp.setInput(fis, "utf-8");
				List<String> list = new ArrayList<String>();
				for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {
					if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("Splash")) {
						list.add(xpp.nextText());
					}
				}
				splashList = list;
			} finally {
				fis.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}
}
