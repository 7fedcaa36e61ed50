package org.cs.lib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

public class CrazySpriteRenderer implements GLSurfaceView.Renderer {
	/**
	 * Set on the UI thread by the exit dialog; the next frame ends the game instead of drawing.
	 */
	public volatile boolean isExit = false;

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		CrazySpriteLib.nativeInit(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (isExit) {
			CrazySpriteActivity.ExitGame();
		} else {
			CrazySpriteLib.nativeRender();
		}
	}
}
