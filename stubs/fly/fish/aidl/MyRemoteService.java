/*
 * Stand-in for the fly.fish SDK's service that the channel adapters start with their results
 * (flag "gamelogin", "login", "pay", "sec_confirmation"). It logs what it got.
 */
package fly.fish.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import fly.fish.tools.MLog;

public class MyRemoteService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				MLog.a("MyRemoteService " + key + " = " + extras.get(key));
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
