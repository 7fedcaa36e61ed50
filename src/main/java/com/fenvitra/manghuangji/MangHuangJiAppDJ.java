/*
 * Connects the game's base activity to the OutFace SDK for init, login, payment and order queries,
 * and forwards the activity lifecycle to that SDK. InitSDK registers the callback object and
 * requests init. initback then sets isinit and posts an init success or failure message to
 * CrazySpriteActivity.handler. Login, pay and query go to the SDK only while isinit is true, and
 * otherwise request init again. loginback stores the session fields in statics and posts message
 * 3003 to CrazySpriteView.handler, or posts a login failure. Most entry points pass through
 * isValidHits, which shares one timestamp across all of them.
 */
package com.fenvitra.manghuangji;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;

import com.fenvitra.manghuangji.splash.ReadSplashService;
import com.fenvitra.manghuangji.util.DJLog;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.OutFace;

import org.cs.lib.CrazySpriteActivity;
import org.cs.lib.CrazySpriteView;

public class MangHuangJiAppDJ extends MangHuangJiApp {
	private static final String TAG = MangHuangJiAppDJ.class.getCanonicalName();
	
	/**
	 * These three values are returned unchanged by GetPlatformID, GetPlatformParam1 and
	 * GetPlatformParam2.
	 */
	private static final String mPlatformID = "8";
	private static final int mPlatformParam1 = 14;
	private static final int mPlatformParam2 = 2;
	
	private static final String mBbsUrl = "1313";
	
	/**
	 * Set from the hasExtraInfo flag of the outInitLaunch callback in onCreate.
	 */
	public static boolean hasExitBox;
	/**
	 * Set to this activity in onCreate; LoginSDK and UserCenterSDK route their login requests
	 * through it.
	 */
	public static MangHuangJiAppDJ mhjdj = null;
	/**
	 * Written only by initback: true when status is "0", false for any other status; login, pay
	 * and query test it.
	 */
	private boolean isinit; // 判断是否已经初始化
	public static boolean isInGame = false;

	/**
	 * Assigned only in InitSDK, so init, login, pay and query depend on InitSDK having run first.
	 */
	private OutFace out;
	public static String mNotifyUrl = "http://platformcharge.example/notify_test";
	
	/**
	 * Passed to every out.init call; gamekey is also passed to callBack, login, pay and query.
	 */
	private String cpid = "YOUR_CP_ID";
	private String gameid = "YOUR_GAME_ID";
	private String gamekey = "YOUR_GAME_KEY";
	private String gamename = "mssg";
	
	/**
	 * Filled by loginback on status "0"; on failure all except mStatus are set back to null.
	 */
	public static String mSessionid;
	public static String mAccountid;
	public static String mStatus;
	public static String mCustomstring;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mhjdj = this;
		
		OutFace.getInstance(this).setDebug(false);
		// The launch callback only records hasExtraInfo, and its status argument is ignored.
		OutFace.getInstance(this).outInitLaunch(this,true, new CallBackListener() {
			
			@Override
			public void callback(int status, boolean hasExtraInfo) {
				MangHuangJiAppDJ.hasExitBox = hasExtraInfo;
			}
		});
		OutFace.getInstance(this).outOnCreate(this);
		DJLog.d("test","onCreate");
	}

	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	}
	
	@Override
	protected void HandleCustomMessage(Message msg) {
		if(3010 == msg.what){
                int m_UserID = msg.arg1;
            }
	}

	@Override
	protected void InitSDK() {
		// The dialog appears only when auto login is off and no dialog is already showing; it
		// cannot be cancelled by the user.
		if(!mEnableAutoLogin && null == mWaitNetDialog){
			mWaitNetDialog = ProgressDialog.show(mhj, "", "正在连接登录服务器...", true);
			mWaitNetDialog.setCancelable(false);
	    }
		
		System.out.println("--------------------------z-OutFace getinstance start");
		out = OutFace.getInstance(getApplicationContext());
		
		// The callback is registered before init is requested, so initback has a receiver when the
		// result arrives.
		out.callBack(callback,gamekey);
		System.out.println("---------------------------OutFace getinstance end");
		
		// Init is throttled like the other calls; for example, a pay at t=0 followed by InitSDK at
		// t=2000 ms skips init, because 2000 is not greater than 3000.
		if (isValidHits()) {
			out.init(cpid, gameid, gamekey, gamename);
		}
 	}

	@Override
	protected void LoginSDK() {
		// When there is no network, the user is alerted and no login is attempted.
		if(!isNetworkAvailable()){
			alertNetworkDisconnect();
			return;
		}

		mhjdj.login(mView);
	}
	
	@Override
	protected void PaySDK(String paySDKInfo, String params, long accountId,
			int level, int price, int charid, String charName) {
		// For example, paySDKInfo "A" and params "B" give extraInfo "A@#(B".
		String extraInfo = paySDKInfo + "@#(" + params;
		if (isValidHits()) {
			// If init has not succeeded, this payment request is dropped and init is requested
			// instead, so the caller has to pay again.
			if(isinit) {
				System.out.println("prepare to pay ---  ware name is --- " + charName);
				out.pay(this, paySDKInfo, mNotifyUrl, String.valueOf(price),charName,extraInfo, gamekey);
			}else {
				out.init(cpid, gameid, gamekey, gamename);
			}
		}
	}
	
	@Override
	protected void UserCenterSDK() {
		mhjdj.login(mView);
	}
	
	@Override
	protected void QuitSDK() {
	}

	@Override
	public String GetPlatformID() {
		return mPlatformID;
	}

	@Override
	public int GetPlatformParam1() {
		return mPlatformParam1;
	}

	@Override
	public int GetPlatformParam2() {
		return mPlatformParam2;
	}
	
	//应用操作模块
	private static long lastClickTime = 0;
	/**
	 * The timestamp is static and shared by every caller. The method returns true only when more
	 * than 3000 ms have passed since the last true result, and it updates lastClickTime only then.
	 * For example, with a true at t, a call at t+3000 is false and one at t+3001 is true.
	 */
	public static boolean isValidHits() {
		long currentTime = System.currentTimeMillis();

		if ((currentTime - lastClickTime) > 3000) {
			lastClickTime = currentTime;
			return true;
		}
		return false;
	}

	/**
	 * Receives the SDK's results; every method treats status "0" as success.
	 */
	public OutFace.FlyFishSDK callback = new OutFace.FlyFishSDK(){

		@Override
		public void initback(String status) throws RemoteException {
			System.out.println("initback ----> " + status);
			// Any status other than "0", null included, takes the failure branch because equals is
			// called on the literal.
			if ("0".equals(status)) {
				System.out.println("---------------------------wo cao callback success");
				
				isinit= true;
				
				Message msg = new Message();
				msg.what = MSG_INIT_SUCCESS;
				CrazySpriteActivity.handler.sendMessage(msg);
			}else {
				System.out.println("---------------------------wo cao callback failed");
				isinit = false;
				Message msg = new Message();
				msg.what = MSG_INIT_FAILED;
				CrazySpriteActivity.handler.sendMessage(msg);
			}
		}

		@Override
		public void loginback(String sessionId, String accountId,
				String status, String customInfo) throws RemoteException {
			System.out.println("loginback ----> " + accountId +" = " + status +" = " + customInfo);
			// The waiting dialog opened by login() is dismissed on both outcomes.
			if(mWaitSDKDialog!= null){
				mWaitSDKDialog.dismiss();
				mWaitSDKDialog = null;
			}
			
			if ("0".equals(status)) {
				mSessionid = sessionId;
				mAccountid = accountId;
				mStatus = status;
				mCustomstring = customInfo;
				System.out.println("");

					// A success with a null sessionId posts neither 3003 nor a failure message.
					if(mSessionid != null) {
						Message msg = new Message();
						msg.what = 3003;
						CrazySpriteView.handler.sendMessage(msg);
					}

			} else {
				// mStatus is not cleared, so it keeps the status of the last successful login.
				mSessionid = null;
				mAccountid = null;
				mCustomstring = null;
				Message msg = new Message();
				msg.what = MSG_LOGIN_FAILED;
				CrazySpriteActivity.handler.sendMessage(msg);
			}
		}

		@Override
		public void payback(String cpOrderId, String status, String message, String customInfo, String amount, String payType)
				throws RemoteException {
			System.out.println("payback ----> " + cpOrderId +" = " + status +" = " +message + "=" + customInfo +" = "+ amount +" = " + payType);
			// The payment result is only logged; no message is posted.
			if ("0".equals(status)) {
				System.out.println("---------------------------wo cao pay callback success");
			}else {
				System.out.println("---------------------------wo cao pay callback failed");
			}
		}

		@Override
		public void queryback(String status, String orderId, String cpOrderId,
				String customInfo) throws RemoteException {
			System.out.println("queryback ----> " + status +" = " + orderId +" = " +cpOrderId + "=" + customInfo);
			// The query result is only logged.
			if ("0".equals(status)) {
			}
		}
	};

	public void init(View v) {
		if (isValidHits()) {
			out.init(cpid, gameid, gamekey, gamename);
		}
	}
	
	public void login(View v) {
		// Shown only when login is requested, since only loginback dismisses it. If init has not
		// succeeded yet, init is requested in place of login.
		if (isinit) {
			mWaitSDKDialog = ProgressDialog.show(mhj, "", "正在初始化", true);
			mWaitSDKDialog.setCancelable(false);
           out.login(this, "myself", gamekey);
		} else {
           out.init(cpid, gameid, gamekey, gamename);
		}
	}
	
	public void pay(View v){
		if (isValidHits()) {
			if (isinit) {
				// The order string is the current millisecond time, so successive requests differ.
				String cpinfo = "" +  System.currentTimeMillis();
				out.pay(this, cpinfo, "www.baidu.com", "1", "精品帽子","myself", gamekey);
			}else {
				out.init(cpid, gameid, gamekey, gamename);
			}
		}
	}
	
	public void query(View v) {
		if (isValidHits()) {
			if (isinit) {
				out.query("2013040916035134224", "myself",gamekey);
			}else {
				out.init(cpid, gameid, gamekey, gamename);
			}
		}
	}
	
	public void quit(View v) {
	}

	public static String GetBBSInfo() {
		return mBbsUrl;
	}

	@Override
	protected int getSplashCount() {
		// A null splash list counts as zero splash images.
		if(ReadSplashService.splashList != null){
			return ReadSplashService.splashList.size();
		}
		
		return 0;
	}

	@Override
	protected String getSplashImageAt(int index) {
		String fileName = "";
	
		try {
			// Any exception, such as an index out of range or a null list, yields an empty file
			// name.
			fileName = ReadSplashService.splashList.get(index);
		}catch (Exception e) {
			fileName = "";
		}
		
        return fileName;
	}
	@Override
    protected void onResume() {
    	super.onResume();
    	// Each lifecycle override calls super first and then forwards the same event to OutFace.
    	OutFace.getInstance(this).outOnResume(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	OutFace.getInstance(this).outOnPause(this);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	OutFace.getInstance(this).outOnStop(this);
    }
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	OutFace.getInstance(this).outDestroy(this);
    }
    
    @Override 
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OutFace.getInstance(this).outActivityResult(this, requestCode, resultCode, data);
    }
}
