/*
 * Downloads a list of image names on a background thread and reports one combined outcome on the
 * UI thread. Each image is fetched from SendConfig.IMAGE_OSS plus the name and saved under
 * Config.FILE_RES. doInBackground runs downloadImages, which returns "1" or "0". onPostExecute
 * hands that string to notifyResult, which calls Success("success") or Error("error") on the
 * optional listener. Each name's target file goes into the static Config.FILE_RES_DETAIL before it
 * is checked and written.
 */
package com.jalrovex.ecm.http;

import android.os.AsyncTask;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class DownImageTask extends AsyncTask {

	/** 图片保存名加目录结构 */
	private List<String> fileNames;
	/** 异步任务回调 */
	private ResultCallback listener;

	public DownImageTask(List<String> fileNames, ResultCallback listener) {
		this.fileNames = fileNames;
		this.listener = listener;
	}

	/**
	 * 全部下载成功返回"1"，有任何一个失败返回"0"，
	 * 结果在onPostExecute中通过回调通知。
	 */
	protected String downloadImages(String... params) {
		boolean result = true;
		for (int i = 0; i < fileNames.size(); i++) {
			String imageName = fileNames.get(i);
			// Overwritten for every name, so after the loop it holds the last name's file.
			Config.FILE_RES_DETAIL = new File(Config.FILE_RES, imageName);
			// A name that resolves outside FILE_RES, such as "../x.jpg", is not fetched and makes
			// the whole result "0".
			if (!isInsideDir(Config.FILE_RES, Config.FILE_RES_DETAIL)) {
				result = false;
				continue;
			}
			// Files already present count as successful and are not fetched again.
			if (!Config.FILE_RES_DETAIL.exists()) {
				// 数据流
				InputStream is = null;
				// 写入数据
				BufferedOutputStream os = null;
				try {
					// 下载地址
					URL url = new URL(SendConfig.IMAGE_OSS+ imageName);
					// 打开连接
					URLConnection conn = url.openConnection();
					// 得到输入流
					is = conn.getInputStream();
					// 创建文件
					os = new BufferedOutputStream(new FileOutputStream(
							Config.FILE_RES_DETAIL));
					int len = 0;
					// Copies in 8 KB chunks until read returns -1 at the end of the stream.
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
				} 
			}
		}
		if(result){
			return "1";
		}else{
			return "0";
		}
	}

	/**
	 * Compares canonical paths, so ".." and symlinks are resolved first. The added trailing
	 * separator stops a sibling such as /res2 from matching /res. A null dir falls back to the
	 * working directory, and an IOException counts as outside.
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

	protected void notifyResult(String result) {
		// The listener only gets fixed messages, so it cannot tell which file failed.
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
		// The file list comes from the constructor; downloadImages does not read the execute
		// arguments.
		return downloadImages((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((String) result);
	}

}
