/*
 * Downloads a list of file names from SendConfig.VOICE_OSS into a given directory on a background
 * thread and reports the combined result on the UI thread. doInBackground calls downloadFiles.
 * That returns "1" only if every name stayed inside the directory and either already existed or
 * downloaded without exception. onPostExecute passes the string to notifyResult, which calls
 * Success("success") or Error("error"). The listener is optional and comes from setListener, so it
 * must be set before the task finishes to be notified.
 */
package com.jalrovex.ecm.http;

import android.os.AsyncTask;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/** 图片或者语音下载异步类 */
public class DownResTask extends AsyncTask {

	/** 图片保存名加目录结构 */
	private List<String> fileNames = new ArrayList<String>();
	private File saveDir;
	private ResultCallback listener;

	public DownResTask(File dir, List<String> fileNames2) {
		this.saveDir = dir;
		this.fileNames = fileNames2;

	}

	/**
	 * 全部下载成功返回"1"，有任何一个失败返回"0"，
	 * 结果在onPostExecute中通过回调通知。
	 */
	protected String downloadFiles(String... params) {
		boolean result = true;
		for (int i = 0; i < fileNames.size(); i++) {
			String fileName = fileNames.get(i);
			// Names may contain subdirectories relative to saveDir. These are not created here, so
			// a missing parent makes FileOutputStream throw and counts as a failure.
			File file = new File(saveDir, fileName);
			if (!isInsideDir(saveDir, file)) {
				result = false;
				continue;
			}
			if (!file.exists()) {
				// 数据流
				InputStream is = null;
				// 写入数据
				BufferedOutputStream os = null;
				try {
					// 下载地址
					URL url = new URL(SendConfig.VOICE_OSS+ fileName);
					// 打开连接
					URLConnection conn = url.openConnection();
					// 得到输入流
					is = conn.getInputStream();
					// 创建文件
					os = new BufferedOutputStream(new FileOutputStream(
							file));
					int len = 0;
					byte[] buff = new byte[1024 * 8];
					while ((len = is.read(buff)) != -1) {
						os.write(buff, 0, len);
					}
					os.flush();
					os.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					result = false;
				} catch (IOException e) {
					// 下载失败
					e.printStackTrace();
					result = false;
					// The stream is closed before the delete to release the file. Removing the
					// partial file stops the exists() check on a later run from treating it as
					// complete.
					if (os != null) {
						try {
							os.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					// 删除未下载完整的文件
					file.delete();
				} 
			}
		}
		if (result) {
			return "1";
		} else {
			return "0";
		}
	}

	/**
	 * Example: dir /data/res and name "a/b.mp3" resolve to /data/res/a/b.mp3, which starts with
	 * "/data/res/" and is accepted. Name "../x" resolves to /data/x and is rejected. A null dir
	 * means the working directory, and an IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String dirPath = (dir == null ? new File("") : dir).getCanonicalPath();
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * If this is not called before onPostExecute runs, the result is dropped silently.
	 */
	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	protected void notifyResult(String result) {
		if (result.equals("1")) {
			if (listener != null)
				listener.Success("success");
		} else {
			if (listener != null)
				listener.Error("error");
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadFiles();
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((String) result);
	}

}
