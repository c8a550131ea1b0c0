/*
 * Downloads an app update from the URL in the start intent into the Res folder, then opens the
 * package installer on the file. Each start stops itself by its own startId once the download
 * succeeds or fails. Without a URL it stops at once. START_NOT_STICKY keeps a killed service from
 * being restarted to repeat the download.
 */
package com.jalrovex.ecm.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.widget.Toast;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.http.MyHttpUtil;
import com.jalrovex.ecm.utils.MyLog;

import java.io.File;

/**
 * Downloads a new version of the app (extras "Key_Down_Url" and "Key_App_Name", from the update
 * popup) into the app's Res folder and then opens the package installer on it.
 */
public class UpdateService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		String url = intent == null ? null : intent.getStringExtra("Key_Down_Url");
		String appName = intent == null ? null : intent.getStringExtra("Key_App_Name");
		if (url == null || url.equals("")) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		// Config.FILE_RES is used when it is set; otherwise the folder is ECM/Res under external
		// storage.
		final File dir = Config.FILE_RES != null ? Config.FILE_RES
				: new File(Environment.getExternalStorageDirectory(), "ECM/Res");
		// For example, app name "ecm" gives "ecm.apk", and a missing or empty name gives
		// "update.apk".
		final String fileName = (appName == null || appName.equals("") ? "update" : appName) + ".apk";
		Toast.makeText(this, "正在下载新版本…", Toast.LENGTH_SHORT).show();
		MyHttpUtil.getInstance().downloadFile(this, "", "", url, dir, fileName, new ResultCallback() {
			@Override
			public void Success(String result) {
				// The installer opens only after the download reports success, so it is never
				// started on a partial file.
				install(new File(dir, fileName));
				stopSelf(startId);
			}

			@Override
			public void Error(String error) {
				MyLog.e("UpdateService", "update download failed: " + error);
				Toast.makeText(UpdateService.this, "新版本下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
				stopSelf(startId);
			}
		});
		return START_NOT_STICKY;
	}

	private void install(File apk) {
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// A Service has no task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(install);
		} catch (RuntimeException e) {
			MyLog.e("UpdateService", "cannot open the installer: " + e);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
