/*
 * Downloads an APK over HTTP on a background thread into a given file, shows a horizontal progress
 * dialog while it runs, and then opens the system package installer on the file. The worker thread
 * writes the bytes, updates the shared static progress value and posts message codes to the static
 * handler. The handler runs on its looper thread, updates or cancels the dialog, and on completion
 * calls InstallAPK with the context and path that DownloadAPk stored. The dialog, progress,
 * context and path are all static, so a second download replaces the first one's state.
 */
package com.fenvitra.manghuangji.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 *         检查更新
 */

public class APKUpdateHelper {
	/**
	 * Message codes sent from the worker thread to handler. The switch only needs them to be
	 * distinct.
	 */
	private static final int APK_DOWNLOADING = 4001;
	private static final int APK_DOWNLOAD_COMPLETE = 4002;
	private static final int APK_DOWNLOAD_ERROR = 4003;
	private static ProgressDialog pd = null;
	/**
	 * Written by the download thread after each chunk. Read by handler when it handles
	 * APK_DOWNLOADING.
	 */
	private static int progress = 0;

	/**
	 * Set by DownloadAPk so that handler can pass them to InstallAPK after the download thread
	 * finishes.
	 */
	private static Context mContext = null;
	private static String mApkPathString = null;

	/**
	 * 安装安装包
	 * 
	 * @param apkPathString
	 */
	public static void InstallAPK(Context context, String apkPathString) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed when context is not an Activity, because starting an activity from a non-Activity
		// context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File file = new File(apkPathString);
		try {
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("更新文件不存在或者已经损坏!");
			builder.show();
		}
	}

	/**
	 * 下载安装包
	 * 
	 * @param mContext
	 * @param url
	 * @param apkPathString
	 */
	public static void DownloadAPk(Context mContext, final String url,
			final String apkPathString) {
		APKUpdateHelper.mContext = mContext;
		mApkPathString = apkPathString;
		final ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		pd = new ProgressDialog(mContext);
		pd.setTitle("游戏更新");
		pd.setMessage("正在下载更新，请稍后……");
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.show();
		// Called after show so that Back cannot dismiss the dialog while the download is running.
		pd.setCancelable(false);

		Thread thread = new Thread() {
			@Override
			public void run() {
				int count;
				int totalSize = 0;

				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				InputStream is = null;
				FileOutputStream fileOutputStream = null;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					// getContentLength returns a negative value when the size is unknown, which
					// the progress formula below handles.
					long length = entity.getContentLength();
					is = entity.getContent();
					if (is != null) {

						File file = new File(apkPathString);
						fileOutputStream = new FileOutputStream(file);
						byte[] b = new byte[1024];
						// Each read of up to 1024 bytes posts exactly one message, so the dialog
						// updates once per chunk.
						while ((count = is.read(b)) != -1) {
							NetworkInfo netInfo = cm.getActiveNetworkInfo();
							// Checked again for every chunk. With no connected network, this chunk
							// posts an error message instead of a progress message.
							if (null == netInfo
									|| netInfo.getState() != NetworkInfo.State.CONNECTED) {
								handler.sendEmptyMessage(APK_DOWNLOAD_ERROR);
							} else {
								handler.sendEmptyMessage(APK_DOWNLOADING);
							}
							totalSize += count;
							// Example: 512000 of 1024000 bytes gives 0.5 * 100 = 50. With an
							// unknown length of -1 or 0, progress stays 0.
							progress = length > 0 ? (int) (((float) totalSize / length) * 100) : 0;
							fileOutputStream.write(b, 0, count);
						}

					}
					// If the entity had no content stream, fileOutputStream is still null here, so
					// this call throws and the catch reports the error.
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}

					// Posted only after the stream is closed, so the installer sees the complete
					// file.
					handler.sendEmptyMessage(APK_DOWNLOAD_COMPLETE);

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(APK_DOWNLOAD_ERROR);
				} finally {
					// Closing a FileOutputStream that is already closed has no effect, so the
					// second close after a normal run does no harm.
					try {
						if (fileOutputStream != null) {
							fileOutputStream.close();
						}
						if (is != null) {
							is.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};
		thread.start();
	}

	/**
	 * handler的触发任务
	 */
	static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case APK_DOWNLOADING:
				// Shows whatever value the worker last wrote, which can be newer than the chunk
				// that posted this message.
				pd.setProgress(progress);
				break;
			case APK_DOWNLOAD_COMPLETE:
				// The dialog is cancelled before the installer opens so it does not stay over it.
				pd.cancel();
				InstallAPK(mContext, mApkPathString);
				break;
			case APK_DOWNLOAD_ERROR:
				// Shows the dialog again with the error text and makes it cancelable so the user
				// can close it. Several error messages may arrive during one download.
				pd.cancel();
				pd.setTitle("错误");
				pd.setMessage("网络链接异常,下载失败!");
				pd.show();
				pd.setCancelable(true);
				break;
			default:
				break;
			}
		}
	};
}
