/*
 * Stand-in for the 360 game SDK's screen. The stand-in Matrix has already answered the request
 * it is opened for, so it closes at once.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class ContainerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
