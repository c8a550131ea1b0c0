/*
 * Sets up each process at start: the Baidu map SDK, logcat recording, the image loader with a disk
 * cache under ECM/cache, EMChat, JPush, and a message service started by action name. Chat setup
 * happens only in the process whose name equals the package name, because onCreate also runs in
 * every other process of the app. imageOptions must exist before initImageLoader, which takes them
 * as the loader's defaults. onTerminate stops the logcat manager and TokenService and cancels an
 * alarm through ServiceUtil.
 */
package com.jalrovex.ecm.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.jalrovex.ecm.listener.ConnectionListener;
import com.jalrovex.ecm.service.TokenService;
import com.jalrovex.ecm.utils.LogcatFileManager;
import com.jalrovex.ecm.utils.ServiceUtil;

import java.io.File;
import java.util.Iterator;

public class MyApplication extends Application {
	public final String PREF_USERNAME = "username";
	/**
	 * 当前用户nickname
	 */
	public static String currentUserNick = "";
	// 缓存数据目录
	public static final String cacheHost = "ECM/cache";
	private File cacheDir;
	private LogcatFileManager logcatManager;
	/**
	 * Read and set only inside synchronized initChat, so EMChat.init runs at most once per
	 * process.
	 */
	private boolean chatInited = false;
	private DisplayImageOptions imageOptions;
	/**
	 * Static and shared across the process; token starts empty and tokenIsOk starts true.
	 */
	public static String token = "";
	public static boolean tokenIsOk = true;

	/**
	 * 根据pid查找进程名，找不到时返回null
	 */
	private String getProcessName(Context cxt, int pid) {
		// Walks the running processes reported by ActivityManager and returns the name of the
		// first one whose pid matches, or null if none does.
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) cxt
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
		cxt.getPackageManager();
		while (iterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
			try {
				if (procInfo.pid == pid) {
					return procInfo.processName;
				}
			} catch (Exception e) {
			}
		}
		return null;
	}

	private synchronized boolean initChat(Context context) {
		if (!chatInited) {
			int pid = android.os.Process.myPid();
			String processAppName = getProcessName(context, pid);
			// 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回
			if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
				// A null name counts as not the main process, so chat is not set up.
				return false;
			}
			EMChat.getInstance().init(context);
			// Set only after init returns, so if init throws, the flag stays false and a later
			// call tries again.
			chatInited = true;
		}
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		 SDKInitializer.initialize(getApplicationContext());
		logcatManager = LogcatFileManager.getInstance();
		logcatManager.startLogcatManager(getApplicationContext());
		// Must run before initImageLoader, which gives cacheDir to the disk cache.
		cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), cacheHost);
		// Builds imageOptions before the loader configuration reads them as default display
		// options.
		setImageOptions();
		initImageLoader(getApplicationContext());
		// 初始化chat
		if (initChat(getApplicationContext())) {
			// These chat settings apply only when initChat returned true, that is, in the main
			// process.
			EMChat.getInstance().setDebugMode(true); // 打开调试log
			EMChat.getInstance().setAutoLogin(true);
			EMChat.getInstance().setAppInited();
			EMChatManager.getInstance().getChatOptions().setShowNotificationInBackgroud(false); // 后台不显示通知
			EMChatManager.getInstance().getChatOptions().setNotificationEnable(false);
			EMChatManager.getInstance().getChatOptions().setNoticeBySound(false); // 声音
			EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(false); // 震动

			EMChatManager.getInstance().addConnectionListener(new ConnectionListener(this));
		}
		// 设置JPush推送是否需要debug模式，设置false不需要debug模式。
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Intent intent = new Intent();
		intent.setAction("com.jalrovex.ecm.service.MyMessageService");
		// Setting the package aims the action intent at this app only, which newer Android
		// releases require for startService.
		intent.setPackage(getPackageName());
		startService(intent);
	}

	/**
	 * 初始化imageloader
	 */
	public void initImageLoader(Context context) {
		// Uses three loader threads at priority NORM_PRIORITY - 2, which is 5 - 2 = 3. LIFO loads
		// the most recently requested image first, and the weak memory cache lets the garbage
		// collector reclaim bitmaps. The disk size passed is 50 * 1024 * 1024 = 52,428,800 bytes,
		// with 300 files, and cache file names are MD5 hashes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).diskCache(new UnlimitedDiskCache(cacheDir))
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.memoryCache(new WeakMemoryCache()).discCacheSize(50 * 1024 * 1024).discCacheFileCount(300)
				.defaultDisplayImageOptions(imageOptions).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 停止日志记录和Token服务
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Android calls onTerminate only in emulated processes, so on a device these stop steps do
		// not run from here.
		logcatManager.stopLogcatManager();
		// The explicit class, action and package together identify TokenService for stopService.
		Intent intent = new Intent(this,TokenService.class);
		intent.setAction("com.jalrovex.ecm.service.TokenService");
		intent.setPackage(getPackageName());
		stopService(intent);
		ServiceUtil.cancleAlarmManager(this);
	}

	public DisplayImageOptions setImageOptions() {
		// Passes the same int for the loading and the failure image. Images are scaled down by an
		// integer sample size, cached in memory and on disk, and decoded as RGB_565 at two bytes
		// per pixel.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(2130837673)
				.showImageOnFail(2130837673)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();
		return imageOptions;
	}

	/**
	 * Returns null until setImageOptions has run, which onCreate does.
	 */
	public DisplayImageOptions getImageOptions() {
		return imageOptions;
	}

}
