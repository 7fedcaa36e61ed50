/*
 * Stand-in for the fly.fish SDK's Application: it keeps the application context where the
 * channel adapters read it.
 */
package fly.fish.asdk;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}
}
