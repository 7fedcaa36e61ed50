package com.fenvitra.manghuangji;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game's start (mvn -q test -Dtest=StartGame): Host does the host's part as a phone would and
 * launches the game as Android does; this prints what the player sees and what the SDK reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		Host.phone();
		MangHuangJiAppDJ game = Host.launch();

		ViewGroup content = game.findViewById(android.R.id.content);
		System.out.println("content view: "
				+ (content.getChildCount() > 0 ? content.getChildAt(0).getClass().getName() : "none"));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("dialog:" + texts(dialog.getWindow().getDecorView()));
			}
		}
		Field isinit = MangHuangJiAppDJ.class.getDeclaredField("isinit");
		isinit.setAccessible(true);
		System.out.println("SDK initialised: " + isinit.get(game));
		System.out.println("session id: " + MangHuangJiAppDJ.mSessionid);
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			return " " + ((TextView) view).getText();
		}
		String texts = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}
}
