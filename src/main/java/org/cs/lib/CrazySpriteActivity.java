/*
 * Base Activity for the game. On creation it checks external storage, and only when storage is
 * mounted does it gather package, device, carrier and network details into public static fields
 * and create the static handler that shows dialogs. Static helpers such as showEditBoxDialog, and
 * ShowExitGameDialog outside the game, post messages to that handler, so they rely on onCreate
 * having passed the storage check. The exit path either hands off to OutFace's quit flow or asks
 * for confirmation. It then either flags the view's renderer to exit or calls ExitGame, which
 * stops the native library and the process.
 */
package org.cs.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.fenvitra.manghuangji.MangHuangJiApp;
import com.fenvitra.manghuangji.MangHuangJiAppDJ;
import com.fenvitra.manghuangji.util.DJLog;

import fly.fish.aidl.OutFace;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public class CrazySpriteActivity extends Activity {
	protected CrazySpriteView mView;
	
	private static final String TAG = CrazySpriteActivity.class.getCanonicalName();
	public static String mModel;
	public static String mIMEI;
	public static String mOSVersion;
	public static String mOpName;
	public static String mWifiOrMobile;
	public static String mMobileType;
	public static String mNetworkType;
	/**
	 * Assigned to the newest instance in onCreate; openURL and ExitGame reach the Activity only
	 * through this field.
	 */
	public static CrazySpriteActivity main = null;
	public static String mVersionName;
	public static int mVersionCode = 0;
	/**
	 * Message codes read by ShowDialogHandler: 1 expects a DialogMessage in obj, 2 an
	 * EditBoxMessage, and 3 uses arg1.
	 */
	public final static int HANDLER_SHOW_DIALOG = 1;
	public final static int HANDLER_SHOW_EDITBOX_DIALOG = 2;
	public final static int HANDLER_SHOW_EXIT_DIALOG = 3;
	/**
	 * Created in onCreate only when checkSDCard returns true, and never set otherwise.
	 */
	public static Handler handler;
	
	
	/**
	 * Returns true only when the storage state is exactly MEDIA_MOUNTED. A MEDIA_SHARED state gets
	 * a message asking the user to stop USB sharing, and any other state gets a message to check
	 * the card. In both failure cases the run-off code 1 is uploaded and false is returned while
	 * the dialog is still showing.
	 */
	private boolean checkSDCard(){
        String state = Environment.getExternalStorageState();
        DJLog.d("SDCard", "sdcard stat: " + state);
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			
			String msg = "";
			
			if(state.equals(Environment.MEDIA_SHARED)){
				msg = "无法访问SD卡。请关闭您手机的USB大容量储存设备共享，并断开与计算机的连接后重新启动游戏。";
			}
			else {
				msg = "无法访问SD卡。请检查您的手机SD卡是否插好。";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg);
			
			builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					System.exit(0);
				}});
			// With cancel disabled, the exit button, which calls System.exit(0), is the only way
			// to leave the dialog.
			builder.setCancelable(false);
			builder.show();	
			DJLog.d(TAG, "on sdcard error send Runoff");
			MangHuangJiApp.mhj.UploadRunOff(1);
			return false;
		}
		return true;
	}
	
	/**
	 * Offers to open the system settings screen with request code 0, or to dismiss. Either way the
	 * game carries on.
	 */
	protected void alertNetworkDisconnect(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("网络未连接，请设置网络");
		
		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				startActivityForResult(intent, 0);
			}
		});
		
		builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.show();
	}
	
	
	
	/**
	 * 返回键触发退出流程，其余按键交给父类处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always returns true, so it is consumed even on repeats. Only the first
		// press (repeat count 0) starts the exit flow, so holding the key does not stack dialogs.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(event.getRepeatCount() == 0){
				ShowExitGameDialog();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Fills the static device fields. Only NameNotFoundException is caught, so if the package
	 * lookup fails, every field after the version fields is left as it was.
	 */
	private void collectDeviceInfo(){
		try{
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
			mVersionName = pi.versionName;
			mVersionCode = pi.versionCode;
			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE); 
			mModel = android.os.Build.MODEL;
			mIMEI = tm.getDeviceId();
			// Falls back from the device id to the Wi-Fi MAC address, then to the literal text
			// "null". This keeps mIMEI a non-empty string.
			if(mIMEI == null) {
				mIMEI = getLocalMacAddress();
			}
			if(mIMEI == null || mIMEI.equals("")) 
				mIMEI = "null";
			
			mOSVersion = android.os.Build.VERSION.RELEASE;
			
			// The SIM operator code is compared with four fixed codes, and the first two share one
			// name. Any other code falls to the last branch.
			String iNumeric = tm.getSimOperator(); 
					if(iNumeric.equals("46000")|| iNumeric.equals("46002"))
					{   
						mOpName = "中国移动";
		            }else if(iNumeric.equals("46001"))
		            {  
		            	mOpName = "中国联通";
		            }else if(iNumeric.equals("46003"))
		            {  
		            	mOpName = "中国电信";
		            }else{
		            	mOpName = "其他运营商";
		            }
			int iType = tm.getNetworkType();
			// Types after HSPA, such as LTE, map to the unknown text.
			switch(iType)
			{
				// NETWORK_TYPE_UNKNOWN and the default branch store the same text.
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					mNetworkType = "Unkown Networ type";
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					mNetworkType = "GPRS";
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					mNetworkType = "EDGE";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					mNetworkType = "UMTS";
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					mNetworkType = "CDMA";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					mNetworkType = "EVDO_0";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					mNetworkType = "EVDO_A";
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					mNetworkType = "1xRTT";
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					mNetworkType = "HSDPA";
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					mNetworkType = "HSUPA";
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					mNetworkType = "HSPA";
					break;
				default:
					mNetworkType = "Unkown Networ type";
			}
			// Besides deciding whether to show the alert, this call fills mWifiOrMobile and
			// mMobileType.
			if(!isNetworkAvailable()){
				alertNetworkDisconnect();
			}
		} catch (PackageManager.NameNotFoundException e) {
			DJLog.e(TAG, "Collect device info exception", e);
		}	
	}
	
	public String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// May return null, and collectDeviceInfo handles that case.
		return info.getMacAddress();
	}
	
	/**
	 * Returns true only when an active network exists and its state is CONNECTED, and only then
	 * records its type name. WIFI sets mMobileType to the text "null", and MOBILE stores the extra
	 * info. Any other type leaves mMobileType as it was, and a false result changes no field.
	 */
	protected boolean isNetworkAvailable() {
		
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		 
		 NetworkInfo info = cm.getActiveNetworkInfo();
		 
		 if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
		 
		 mWifiOrMobile = info.getTypeName();
		 if("WIFI".equals(mWifiOrMobile))
		  mMobileType = "null";
		 else if("MOBILE".equals(mWifiOrMobile))
		  mMobileType = info.getExtraInfo();
		 
		 return true;
		 }
		 return false;
	}
	 
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Set before the storage check, so main is valid even when device info and the handler are
		// skipped.
		main = this;

		if(checkSDCard()){
			collectDeviceInfo();
			handler = new ShowDialogHandler(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// mView is never assigned in this class, so pause and resume reach the view only once
		// something else has set it.
		if(mView != null)
		{
			mView.onPause();
		}		
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mView != null)
		{
			mView.onResume();
		}		
	}
	
	/**
	 * The OK listener is empty; the dialog closes through the button's default behaviour.
	 */
	private void showDialog(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).create().show();	
	}
	
	/**
	 * When hasExitBox is set, the exit is handed to OutFace's outQuit, and aStrMessage and the
	 * confirm dialog are not used. Otherwise OK calls outQuit and uploads run-off code mErrno + 5
	 * when mErrno >= 0, so an mErrno of 0 sends 5. It then ends the game.
	 */
	public void showExitDialog( String aStrMessage ) 
	{
		if( MangHuangJiAppDJ.hasExitBox )
		{
			OutFace.getInstance(this).outQuit(this);
		 }
		else
		 {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(aStrMessage);
			builder.setTitle("提示");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					OutFace.getInstance(CrazySpriteActivity.this).outQuit(CrazySpriteActivity.this);
					if (MangHuangJiApp.mErrno >= 0) {
						DJLog.d(TAG, "on press back send Runoff");
						MangHuangJiApp.mhj.UploadRunOff(MangHuangJiApp.mErrno + 5);
					}
					// With a view, exit is left to the renderer through its isExit flag. Without
					// one, ExitGame ends the process at once.
					if(mView != null)
						mView.mRenderer.isExit = true;
					else
						ExitGame();
				}
			});
			
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});	
			
			builder.create().show();
		}
	}
	
	/**
	 * The same exit choice as the confirm button, but with no dialog, no outQuit and no run-off
	 * upload.
	 */
	public void ExitTheGame()
	{
		if(mView != null)
			mView.mRenderer.isExit = true;
		else
			ExitGame();
	}
	
	/**
	 * Static, so it relies on main having been set by onCreate.
	 */
	protected static void openURL(final String webURL) {
		Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse(webURL)); 
		main.startActivity(intent);  
	}
	
	/**
	 * Packs the arguments into an EditBoxMessage and posts it to handler. The handler was built in
	 * onCreate, so the dialog is shown on that thread whichever thread calls this.
	 */
	private static void showEditBoxDialog(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength) {
		Message msg = new Message();
		msg.what = HANDLER_SHOW_EDITBOX_DIALOG;
		msg.obj = new EditBoxMessage(title, content, inputMode, inputFlag,
				returnType, maxLength);
		handler.sendMessage(msg);
	}
	
	private void onShowEditBoxDialog(EditBoxMessage msg) {
		CrazySpriteEditBoxDialog dlg = new CrazySpriteEditBoxDialog(this, msg);
		dlg.show();
	}
	
	/**
	 * Logs the text and encodes it as UTF-8. It then queues the native call on the view's event
	 * queue rather than calling it on the UI thread. With no view, the text is logged and then
	 * dropped.
	 */
	public void setEditBoxResult(String strContent) {
		Log.i("editbox_content",strContent);
		try {
			final byte[] buff = strContent.getBytes("UTF8");
			if(mView != null)
			{
				mView.queueEvent(new Runnable() {
					@Override
					public void run() {
						CrazySpriteLib.nativeSetEditboxText(buff);
					}
				});
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Outside the game, posts exit code 3 with arg1 0 to this Activity's handler. In game, sends
	 * message 5 to CrazySpriteView's handler instead.
	 */
	public static void ShowExitGameDialog()
	{
		if( !MangHuangJiAppDJ.isInGame )
		{
			Message msg = new Message();
			msg.what = HANDLER_SHOW_EXIT_DIALOG;
			// The handler checks isInGame again. If the game has started by the time the message
			// is handled, arg1 0 makes it exit through ExitTheGame without asking, while any other
			// arg1 shows the confirm dialog.
			msg.arg1 = 0;
			handler.sendMessage(msg);
		}
		else
		{
			Message msg = CrazySpriteView.handler.obtainMessage(5);
			CrazySpriteView.handler.sendMessage(msg);
		}
	}
	
	/**
	 * The order is: stop the native library, finish the Activity held in main, then kill the
	 * process with exit code 0.
	 */
	public static void ExitGame()
	{
		CrazySpriteLib.nativeDone();
        CrazySpriteActivity.main.finish();
        System.exit(0);
	}
	
	public static class ShowDialogHandler extends Handler {
		/**
		 * A weak reference, so the static handler does not keep a finished Activity alive.
		 */
		protected WeakReference<CrazySpriteActivity> mActivity;

		protected ShowDialogHandler(CrazySpriteActivity activity) {
			mActivity = new WeakReference<CrazySpriteActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			CrazySpriteActivity ac = mActivity.get();
			// Codes other than 1, 2 and 3 are ignored.
			switch (msg.what) {
			case HANDLER_SHOW_DIALOG:
				ac.showDialog(((DialogMessage) msg.obj).title, ((DialogMessage) msg.obj).message);
				break;
			case HANDLER_SHOW_EDITBOX_DIALOG:
				ac.onShowEditBoxDialog((EditBoxMessage) msg.obj);
				break;
			case HANDLER_SHOW_EXIT_DIALOG:
			{
				if(!MangHuangJiAppDJ.isInGame){
					ac.showExitDialog("确定要退出游戏吗?");
				}
				else{
					if(msg.arg1==0)
						ac.ExitTheGame();
					else{
						ac.showExitDialog("确定要退出游戏吗?");
					}
				}
			}
				break;
			}
		}
	}
}
