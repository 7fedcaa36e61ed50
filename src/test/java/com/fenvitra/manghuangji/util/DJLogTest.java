/*
 * Checks that DJLog.d and DJLog.e write to android.util.Log under the given tag, at debug and then
 * error level, with the error's throwable passed through unchanged. ShadowLog records each entry
 * in call order.
 */
package com.fenvitra.manghuangji.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DJLogTest {
	@Test
	public void logsDebugAndErrorMessages() {
		Exception failure = new Exception("x");
		DJLog.d("tag", "debug");
		DJLog.e("tag", "error", failure);
		// Entries come back in the order they were logged, so index 0 is the debug call.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag");
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertEquals("debug", logs.get(0).msg);
		assertEquals(Log.ERROR, logs.get(1).type);
		assertEquals(failure, logs.get(1).throwable);
	}
}
