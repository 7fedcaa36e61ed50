/*
 * Checks that ReadSplashService fills its static splashList from the Splash elements of the game
 * config file, whose path comes from ReadPushNotificationService, in document order. It also
 * checks that a truncated config and then a deleted config both leave the last list that was read
 * in place. The test builds the service with Robolectric and calls onHandleIntent directly, so
 * each read is finished before the next line runs.
 */
package com.fenvitra.manghuangji.splash;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.fenvitra.manghuangji.push.ReadPushNotificationService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadSplashServiceTest {
	@Test
	public void splashListComesFromGameconfigAndStaysWhenUnreadable() throws Exception {
		// External storage is reported as mounted before the service is built and the config path
		// is requested.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ReadSplashService service = Robolectric.buildService(ReadSplashService.class).create().get();
		File config = new File(ReadPushNotificationService.getConfigPath(service));
		// The fresh test sandbox may lack the config's directories, and Files.write throws
		// NoSuchFileException if the parent is missing.
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("<GameConfig><Splash>logo.png</Splash><Splash>team.png</Splash>"
				+ "<PushNotificationVersion>1</PushNotificationVersion></GameConfig>").getBytes(StandardCharsets.UTF_8));
		// A null intent is passed, and the direct call runs on the test thread, so splashList is
		// set before the assertion.
		service.onHandleIntent(null);
		assertEquals(Arrays.asList("logo.png", "team.png"), ReadSplashService.splashList);

		Files.write(config.toPath(), "<GameConfig><Splash>x.png".getBytes(StandardCharsets.UTF_8));
		service.onHandleIntent(null);
		config.delete();
		service.onHandleIntent(null);
		assertEquals(Arrays.asList("logo.png", "team.png"), ReadSplashService.splashList);
	}
}
