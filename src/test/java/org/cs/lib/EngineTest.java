/*
 * Drives the CrazySprite engine activity launched through Host, with Host's shadows standing in
 * for the native library and GL view. The tests compare engine calls recorded as strings in
 * Host.calls, such as render and done. They cover the edit box and message dialogs, URL opening,
 * the back-key exit dialog, the exit on the next rendered frame, drawing, the in-game and exit-box
 * exit paths, and the crash handler. setUp clears Host.calls after launch so each test sees only
 * its own calls. tearDown resets the static hasExitBox flag so it does not carry into later tests.
 */
package org.cs.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenvitra.manghuangji.Host;
import com.fenvitra.manghuangji.MangHuangJiApp;
import com.fenvitra.manghuangji.MangHuangJiAppDJ;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { Host.ShadowCrazySpriteLib.class, Host.ShadowGLView.class })
public class EngineTest {
	private MangHuangJiAppDJ game;

	@Before
	public void setUp() throws Exception {
		Host.phone();
		game = Host.launch();
		Host.calls.clear();
	}

	@After
	public void tearDown() {
		MangHuangJiAppDJ.hasExitBox = false;
	}

	@Test
	public void editBoxSendsItsTextToTheEngineOnTheGLQueue() throws Exception {
		// showEditBoxDialog is static and not public, so it is reached by reflection. With these
		// arguments the field keeps at most four characters: setting five leaves the first four.
		Method show = CrazySpriteActivity.class.getDeclaredMethod("showEditBoxDialog", String.class, String.class,
				int.class, int.class, int.class, int.class);
		show.setAccessible(true);
		show.invoke(null, "角色名", "旧名", 0, 1, 1, 4);
		// The dialog appears through queued work, so the queue is idled before looking for it.
		Host.idle();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CrazySpriteEditBoxDialog);
		assertEquals("角色名", shadowOf(dialog).getTitle());
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// The layout is assumed to be a ViewGroup whose first child is the EditText.
		EditText input = (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals("旧名", input.getText().toString());
		assertEquals(EditorInfo.IME_ACTION_DONE, input.getImeOptions());
		input.setText("新的名字啊");
		assertEquals("新的名字", input.getText().toString());

		// The DONE action yields exactly one editbox call with the trimmed text and dismisses the
		// dialog.
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(Arrays.asList(Host.editboxCall("新的名字")), Host.calls);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void messageDialogShowsTitleAndMessage() {
		// A HANDLER_SHOW_DIALOG message whose object is a DialogMessage is shown as an AlertDialog
		// with that title and message.
		CrazySpriteActivity.handler.obtainMessage(CrazySpriteActivity.HANDLER_SHOW_DIALOG,
				new DialogMessage("公告", "服务器维护")).sendToTarget();
		Host.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("公告", shadowOf(dialog).getTitle());
		assertEquals("服务器维护", shadowOf(dialog).getMessage());
	}

	@Test
	public void openURLStartsAViewIntent() {
		CrazySpriteActivity.openURL("http://bbs.example/1313");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://bbs.example/1313", intent.getDataString());
	}

	@Test
	public void backKeyAsksOnceAndConfirmEndsTheGameAtTheNextFrame() {
		// The second press, with a repeat count of 1, is also consumed but opens no new dialog, so
		// the first dialog is still the latest.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)));
		Host.idle();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出游戏吗?", shadowOf(first).getMessage());
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1)));
		Host.idle();
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

		// Cancel: the game goes on.
		first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertFalse(game.mView.mRenderer.isExit);

		// Without an error number no run-off is reported.
		CrazySpriteActivity.ShowExitGameDialog();
		Host.idle();
		// Confirming sets the renderer's isExit flag. With no error number set, no engine call is
		// made.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertTrue(game.mView.mRenderer.isExit);
		assertEquals(new ArrayList<String>(), Host.calls);

		// Once an error number is set, confirming also makes a runOff call.
		MangHuangJiApp.mErrno = 2;
		CrazySpriteActivity.ShowExitGameDialog();
		Host.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(Arrays.asList("runOff 7"), Host.calls);

		Host.calls.clear();
		// The frame after isExit is set makes the done call, exits with status 0 and finishes the
		// activity.
		assertEquals(Integer.valueOf(0), Host.exitStatus(() -> game.mView.mRenderer.onDrawFrame(null)));
		assertEquals(Arrays.asList("done"), Host.calls);
		assertTrue(game.isFinishing());
	}

	@Test
	public void rendererDrawsUntilExit() {
		CrazySpriteRenderer renderer = game.mView.mRenderer;
		// A surface change followed by one frame yields an init call with the size and then a
		// render call.
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onDrawFrame(null);
		assertEquals(Arrays.asList("init 800x480", "render"), Host.calls);
	}

	@Test
	public void inGameExitGoesThroughTheViewToTheSameDialog() {
		// With isInGame set, the same exit question is shown, and it is read through
		// Host.latestMessage.
		MangHuangJiAppDJ.isInGame = true;
		CrazySpriteActivity.ShowExitGameDialog();
		Host.idle();
		assertEquals("确定要退出游戏吗?", Host.latestMessage());
	}

	@Test
	public void exitBoxLeavesQuittingToTheSDK() {
		// With hasExitBox set, no dialog is shown and the renderer does not begin exiting.
		MangHuangJiAppDJ.hasExitBox = true;
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		CrazySpriteActivity.ShowExitGameDialog();
		Host.idle();
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(game.mView.mRenderer.isExit);
	}

	@Test
	public void crashHandlerLogsAndHandsOn() {
		// The current default handler is saved and restored in finally, so the process keeps its
		// handler for later tests.
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				handedOn.add(e);
			}
		});
		try {
			// After init, the default handler logs the crash under the handler's canonical class
			// name and then passes it to the handler that was the default before init.
			CrazySpriteCrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
			RuntimeException crash = new RuntimeException("boom");
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertEquals(Arrays.asList(crash), handedOn);
			assertSame(crash, ShadowLog.getLogsForTag(CrazySpriteCrashHandler.class.getCanonicalName()).get(0).throwable);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(original);
		}
	}
}
