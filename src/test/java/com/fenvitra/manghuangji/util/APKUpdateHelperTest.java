/*
 * Exercises APKUpdateHelper's download-and-install path against a local HTTP server that serves
 * 5000 seeded random bytes. It also covers the error dialogs shown when Host reports no network,
 * when the server is stopped before the request, and when the install activity can't be started.
 * The tests treat DownloadAPk as finishing later. They poll for up to about five seconds, idling
 * the main looper each round so that posted UI work runs.
 */
package com.fenvitra.manghuangji.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenvitra.manghuangji.Host;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class APKUpdateHelperTest {
	/**
	 * The seed 7 used in setUp gives the same bytes on every run, and the downloaded file is
	 * compared against them byte for byte.
	 */
	private final byte[] apk = new byte[5000];
	private HttpServer server;
	private Activity activity;
	private File target;

	@Before
	public void setUp() throws Exception {
		new Random(7).nextBytes(apk);
		// Port 0 lets the system pick a free port, which the tests read back through
		// getAddress().getPort(). A backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			// Sending the exact length makes this a fixed-length response rather than a chunked
			// one.
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(apk);
			}
		});
		server.start();
		// setup() takes the activity through create, start and resume, so it can show dialogs and
		// record the activities it starts.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		target = new File(activity.getCacheDir(), "game.apk");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void downloadWritesTheFileAndStartsTheInstall() throws Exception {
		Host.setNetwork(true);
		Intent install = download();
		assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
		// The install intent carries a file: Uri of the target path together with the Android
		// package MIME type.
		assertEquals(Uri.fromFile(target), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void lostNetworkShowsTheErrorDialog() throws Exception {
		Host.setNetwork(false);
		download();
		assertEquals("错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void failedConnectionShowsTheErrorDialog() throws Exception {
		Host.setNetwork(true);
		// With the server stopped, the connection to the same port is refused. The port number can
		// still be read from getAddress.
		server.stop(0);
		APKUpdateHelper.DownloadAPk(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk",
				target.getPath());
		// The dialog is fetched once, right after the call. The loop then waits until that same
		// dialog turns cancelable, and the test expects it to carry the error title and still be
		// showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The loop runs for at most 500 rounds of 10 ms, which is about five seconds.
		for (int i = 0; i < 500 && !shadowOf(dialog).isCancelable(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("错误", shadowOf(dialog).getTitle());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void installThatCannotStartSaysTheFileIsBroken() {
		// startActivity always throws ActivityNotFoundException here, so the test expects
		// InstallAPK to catch it and show the broken-file message.
		APKUpdateHelper.InstallAPK(new ContextWrapper(activity) {
			@Override
			public void startActivity(Intent intent) {
				throw new ActivityNotFoundException();
			}
		}, target.getPath());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新文件不存在或者已经损坏!", shadowOf(dialog).getMessage());
	}

	/** Downloads the served file and waits for the install intent. */
	private Intent download() throws InterruptedException {
		APKUpdateHelper.DownloadAPk(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk",
				target.getPath());
		Intent install = null;
		// getNextStartedActivity removes the intent it returns, so each started activity is seen
		// only once. The test fails if nothing starts within 500 rounds.
		for (int i = 0; i < 500 && install == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(install);
		return install;
	}
}
