/*
 * Stand-in for the fly.fish SDK's log helper.
 */
package fly.fish.tools;

import android.util.Log;

public class MLog {
	public static void a(String msg) {
		Log.d("MLog", msg);
	}
}
