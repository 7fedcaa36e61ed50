package org.cs.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import com.fenvitra.manghuangji.MangHuangJiAppDJ;

import java.lang.ref.WeakReference;

public class CrazySpriteView extends GLSurfaceView {
	public CrazySpriteRenderer mRenderer;
	/**
	 * Made on the UI thread with the view. Message 5 is an exit request while in game, 3003 a
	 * finished login whose session goes to the engine.
	 */
	public static Handler handler;

	public CrazySpriteView(Context context) {
		super(context);
		mRenderer = new CrazySpriteRenderer();
		setRenderer(mRenderer);
		handler = new ViewHandler(this);
	}

	static class ViewHandler extends Handler {
		/**
		 * A weak reference keeps the static handler from holding the view alive.
		 */
		private WeakReference<CrazySpriteView> mView;

		ViewHandler(CrazySpriteView view) {
			mView = new WeakReference<CrazySpriteView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			CrazySpriteView view = mView.get();
			switch (msg.what) {
			case 5:
				// arg1 1 makes the activity's handler ask before leaving the game.
				Message exit = CrazySpriteActivity.handler.obtainMessage(CrazySpriteActivity.HANDLER_SHOW_EXIT_DIALOG);
				exit.arg1 = 1;
				CrazySpriteActivity.handler.sendMessage(exit);
				break;
			case 3003:
				final String sessionId = MangHuangJiAppDJ.mSessionid;
				final String accountId = MangHuangJiAppDJ.mAccountid;
				view.queueEvent(new Runnable() {
					@Override
					public void run() {
						CrazySpriteLib.nativeLoginSuccess(sessionId, accountId);
					}
				});
				break;
			}
		}
	}
}
