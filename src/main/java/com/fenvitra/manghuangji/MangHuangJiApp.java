package com.fenvitra.manghuangji;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvitra.manghuangji.push.ReadPushNotificationService;
import com.fenvitra.manghuangji.splash.ReadSplashService;

import org.cs.lib.CrazySpriteActivity;
import org.cs.lib.CrazySpriteLib;
import org.cs.lib.CrazySpriteView;
import org.cs.lib.DialogMessage;

/**
 * The game's activity without its SDK: the engine calls the abstract methods through JNI, and the
 * SDK's results come back to handler as messages from 3000 up.
 */
public abstract class MangHuangJiApp extends CrazySpriteActivity {
	static final int MSG_INIT_SUCCESS = 3024;
	static final int MSG_INIT_FAILED = 3025;
	static final int MSG_LOGIN_FAILED = 3026;

	public static MangHuangJiApp mhj = null;
	/**
	 * The engine's error number, -1 until the engine sets one.
	 */
	public static int mErrno = -1;
	protected boolean mEnableAutoLogin = false;
	protected ProgressDialog mWaitNetDialog;
	protected ProgressDialog mWaitSDKDialog;

	protected abstract void HandleCustomMessage(Message msg);

	protected abstract void InitSDK();

	protected abstract void LoginSDK();

	protected abstract void PaySDK(String paySDKInfo, String params, long accountId, int level, int price,
			int charid, String charName);

	protected abstract void UserCenterSDK();

	protected abstract void QuitSDK();

	public abstract String GetPlatformID();

	public abstract int GetPlatformParam1();

	public abstract int GetPlatformParam2();

	protected abstract int getSplashCount();

	protected abstract String getSplashImageAt(int index);

	public void UploadRunOff(int code) {
		CrazySpriteLib.nativeRunOff(code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The SD card check in super.onCreate already reports through mhj.
		mhj = this;
		Handler before = handler;
		super.onCreate(savedInstanceState);

		// A new handler means the SD card check passed.
		if (handler != before) {
			handler = new SDKHandler(this);
			mView = new CrazySpriteView(this);
			setContentView(mView);
			startService(new Intent(this, ReadSplashService.class));
			startService(new Intent(this, ReadPushNotificationService.class));
			// Posted, so the subclass's onCreate has launched the SDK before init starts.
			handler.post(new Runnable() {
				@Override
				public void run() {
					InitSDK();
				}
			});
		}
	}

	private void dismissWaitNetDialog() {
		if (mWaitNetDialog != null) {
			mWaitNetDialog.dismiss();
			mWaitNetDialog = null;
		}
	}

	/**
	 * The dialog handler, which also takes the SDK's messages.
	 */
	static class SDKHandler extends ShowDialogHandler {
		SDKHandler(MangHuangJiApp activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			MangHuangJiApp app = (MangHuangJiApp) mActivity.get();
			switch (msg.what) {
			case MSG_INIT_SUCCESS:
				app.dismissWaitNetDialog();
				app.LoginSDK();
				break;
			case MSG_INIT_FAILED:
				app.dismissWaitNetDialog();
				tell("初始化失败，请检查网络后重新启动游戏。");
				break;
			case MSG_LOGIN_FAILED:
				tell("登录失败，请重新登录。");
				break;
			default:
				if (msg.what >= 3000) {
					app.HandleCustomMessage(msg);
				} else {
					super.handleMessage(msg);
				}
			}
		}

		private void tell(String message) {
			sendMessage(obtainMessage(HANDLER_SHOW_DIALOG, new DialogMessage("提示", message)));
		}
	}
}
