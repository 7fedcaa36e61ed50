/*
 * Shows one scheduled notification per start request, unless the app is already visible.
 * onStartCommand packs the title, content and startId into a Message for ServiceHandler, which
 * runs on a background HandlerThread. The handler asks PushUtil.isApplicationShowing whether the
 * app is in front, posts a notification that opens MangHuangJiAppDJ if it is not, and then stops
 * itself for that startId. The starts come from the alarms that PushUtil schedules.
 */
package com.fenvitra.manghuangji.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.fenvitra.manghuangji.MangHuangJiAppDJ;

public class AlarmService extends Service {
    private ServiceHandler mServiceHandler;
    /**
     * The id is fixed, so a new notification replaces one that is still showing.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String BUNDLE_KEY_START_ID = "startId";
 
    @Override
    public void onCreate() {
        // Handling runs on this background thread, which onDestroy ends by quitting its looper.
        final HandlerThread thread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        final Looper serviceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(serviceLooper);
    }
 
    @Override
    public void onDestroy() {
        // Ends the background thread that onCreate started.
        mServiceHandler.getLooper().quit();
    }
 
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
 
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
    	String title = intent.getStringExtra(PushUtil.EXTRA_TITLE);
    	String content = intent.getStringExtra(PushUtil.EXTRA_CONTENT);
    	
    	Message msg = mServiceHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        // startId is carried along so that stopSelf(startId) stops the service only if no newer
        // start request has arrived meanwhile.
        bundle.putInt(BUNDLE_KEY_START_ID, startId);
        msg.setData(bundle);
        mServiceHandler.sendMessage(msg);
      
        // If the process is killed, the service is not restarted until the next alarm starts it.
        return START_NOT_STICKY;
    }
 
    private final class ServiceHandler extends Handler {
 
        public ServiceHandler(final Looper looper) {
            super(looper);
        }
 
        @Override
        public void handleMessage(final Message msg) {
            final Bundle data = msg.getData();
            String title = data.getString("title");
            String content = data.getString("content");
            int startId = data.getInt(BUNDLE_KEY_START_ID);
            
            // While the app is foreground or visible, no notification is shown.
            if (PushUtil.isApplicationShowing(getPackageName(), AlarmService.this)) {
            	stopSelf(startId);
    	    } else {
    	    	 NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    	         Intent intent = new Intent(AlarmService.this, MangHuangJiAppDJ.class);
    	         // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent each
    	         // time.
    	         PendingIntent pIntent = PendingIntent.getActivity(AlarmService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	         NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AlarmService.this)
                         .setTicker(title)
                         .setContentTitle(title)
                         .setContentText(content)
                         .setAutoCancel(true)
                         .setDefaults(Notification.DEFAULT_ALL)
                         .setContentIntent(pIntent)
                         .setPriority(Notification.PRIORITY_HIGH);
    	         Notification notification = notificationBuilder.build();
    	         notificationManager.notify(NOTIFICATION_ID, notification);
                 stopSelf(startId);
            }
        }
    }
}
