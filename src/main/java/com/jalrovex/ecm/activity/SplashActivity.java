/*
 * Runs the launch screen: it clears notifications, writes working folders and bundled files to
 * external storage, then starts a chain of server requests and finally picks the next screen.
 * Replies are parsed into the ad, doctor and hospital list fields. parseDoctorList starts the
 * hospital request once it has parsed. parseHospitalList either shows WelcomeActivity once or
 * calls routeToNextScreen. Routing reads the saved login platform and either opens HomeActivity
 * with the four lists attached, or starts a background login, token request or alias registration
 * whose callback objects take over. Each path here that starts another screen also finishes this
 * one.
 */
package com.jalrovex.ecm.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.AppHomeADBean;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultCallback so that Success and Error can resume routing after a result arrives;
 * this instance is also passed as context to each callback object it creates.
 */
public class SplashActivity extends InstrumentedActivity implements
		ResultCallback {
	/**
	 * Sent under the extra "doctorrecommendlist"; it is created as an ArrayList, which is what
	 * lets the later casts to ArrayList succeed.
	 */
	List<DoctorInfoBeanOld> recommendedDoctors = new ArrayList<DoctorInfoBeanOld>();
	AskRecordStore dbHelper;
	private RelativeLayout rootLayout;
	private ImageView splashImage;
	ACache cache;
	/**
	 * Filled by loginIm from saved preferences and empty until then.
	 */
	private String hxUsername = "";
	/**
	 * Saved flag read in initData: 0 means WelcomeActivity has not been shown yet, and
	 * parseHospitalList stores 1 before showing it.
	 */
	private int isFirst4_0 = 0;

	/**
	 * The four lists go to the next screen as Serializable extras under adList, doctorList,
	 * outDoctorList and hospital. The request methods reset adList, outDoctorList and hospitalList
	 * before posting, so an empty reply leaves an empty list rather than old data.
	 */
	ArrayList<AppHomeADBean> adList = new ArrayList<AppHomeADBean>();
	ArrayList<DoctorInfoBean> doctorList = new ArrayList<DoctorInfoBean>();
	ArrayList<OutpatientHomeBean> outDoctorList = new ArrayList<OutpatientHomeBean>();
	ArrayList<NewDrugShopInfo> hospitalList = new ArrayList<NewDrugShopInfo>();

	/**
	 * Launch extras read in initData: "sss" defaults to 0, and "param" is null when absent.
	 */
	int launchType = 0;
	String param = "";

	@Override
	public void onBackPressed() {
		// 启动页屏蔽返回键
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialised before anything else so that later ShareSDK use, such as the Wechat check in
		// routeToNextScreen, finds it ready.
		ShareSDK.initSDK(this);
		setContentView(R.layout.activity_splash);
		MyActivityUtils.getInstance().addActivity(SplashActivity.this);
		initData();
	}

	private void initData() {

		launchType = this.getIntent().getIntExtra("sss", 0);
		param = this.getIntent().getStringExtra("param");

		Log.e("跳转界面类型------", launchType + "-----");

		// 清除通知栏通知
		((NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		cache = ACache.get(this);
		// A stored value of 0, which is also the default when unset, counts as first launch and
		// switches to a white background and the first image.
		int firstLoadFlag = SharedPreferencesUtil.getPrefInt(this,
				Config.SP_FIRST_LOAD_FLAG, 0);
		int loadImageFlag = Config.LOADIMAGE_FLAG;

		rootLayout = (RelativeLayout) findViewById(R.id.rlyt_splash_root);
		splashImage = (ImageView) findViewById(R.id.ivw_splash_image);

		if (firstLoadFlag == 0)// 第一次开机
		{
			rootLayout.setBackgroundColor(0XFFFFFFFF);
			splashImage.setImageResource(R.drawable.first);
		}

		// Runs on the main thread before the first request, so the Config file fields are set
		// before any reply is handled.
		prepareFiles();// 创建目录并拷贝资源文件

		isFirst4_0 = SharedPreferencesUtil.getPrefInt(this, Config.ISFIRST4_0, 0);

		// Starts the request chain; the reply goes to SplashAdCallback.
		requestAdList();

	}

	/**
	 * Parses the ad JSON into adList with Gson, using the list type from AppHomeADListType, and
	 * applies the date pattern to any Date fields. With null or empty input, adList keeps the
	 * empty list set by requestAdList.
	 */
	final void parseAdList(String json) {
		if (json != null && !json.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			java.lang.reflect.Type type = new AppHomeADListType(this).getType();
			adList = gson.fromJson(json, type);
		}
	}

	/**
	 * Posts type=0 to the home-ad endpoint. adList is reset first so that a failed or empty reply
	 * leaves no old ads.
	 */
	private void requestAdList() {
		adList = new ArrayList<AppHomeADBean>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETHOMEADLIST);
		String[] arrKeys = {"type"};
		String[] arrValues = {"0"};
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new SplashAdCallback(this));
	}

	/**
	 * Fills outDoctorList, then always calls requestHospitals, even when the JSON was null or
	 * empty, so the chain continues without the doctor data.
	 */
	final void parseDoctorList(String json) {
		if (json != null && !json.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			java.lang.reflect.Type type = new OutpatientHomeListType(this)
					.getType();
			outDoctorList = gson.fromJson(json, type);

		}

		requestHospitals();
	}

	final void requestDoctorData() {
		requestRecommendedDoctors();
	}

	/**
	 * Last step of the chain: it fills hospitalList, then chooses the exit. On the first run
	 * (isFirst4_0 == 0) it saves 1 before leaving, so the next launch goes through
	 * routeToNextScreen instead of WelcomeActivity.
	 */
	final void parseHospitalList(String json) {
		if (json != null && !json.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			java.lang.reflect.Type type = new NewDrugShopListType(this)
					.getType();
			hospitalList = gson.fromJson(json, type);

		}

		if (isFirst4_0 == 0) {

			SharedPreferencesUtil.setPrefInt(this, Config.ISFIRST4_0, 1);

			Intent intent = new Intent();
			// The cast holds because recommendedDoctors was created as an ArrayList; the bean type
			// must be Parcelable for this extra to be written.
			intent.putParcelableArrayListExtra("doctorrecommendlist",
					(ArrayList<? extends Parcelable>) recommendedDoctors);
			Bundle bundle = new Bundle();
			bundle.putSerializable("adList", adList);
			bundle.putSerializable("doctorList", doctorList);
			bundle.putSerializable("outDoctorList", outDoctorList);
			bundle.putSerializable("hospital", hospitalList);
			intent.putExtras(bundle);

			intent.setClass(this, WelcomeActivity.class);
			this.startActivity(intent);
			SplashActivity.this.finish();
		} else {
			routeToNextScreen();
		}
	}

	/**
	 * Posts with empty key and value arrays. outDoctorList is reset first, and the reply goes to
	 * HomeOutpatientCallback.
	 */
	private void requestRecommendedDoctors() {
		outDoctorList = new ArrayList<OutpatientHomeBean>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.HOMERECOMMENDEDDOCTOR);
		String[] arrKeys = {};
		String[] arrValues = {};
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new HomeOutpatientCallback(this));
	}

	/**
	 * Posts user_info_id to the token endpoint; the reply goes to SplashTokenCallback.
	 */
	private void requestTokenForJw(String userInfoId) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETTOKENFORJW);
		String[] arrKeys = HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] arrValues = HttpPostUtil.getInstance().getStrArr(userInfoId);
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new SplashTokenCallback(this));
	}

	private void requestHospitals() {
		hospitalList = new ArrayList<NewDrugShopInfo>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.HOMEHOSPITAL);
		String[] arrKeys = {};
		String[] arrValues = {};
		HttpPostUtil.getInstance().PostData(this, url, arrKeys, arrValues,
				new HomeHospitalCallback(this));
	}

	/**
	 * Reads the session id from AskRecordStore, plus the saved user id and chat user name.
	 * Messages are requested only when a user id is saved; otherwise nothing is started.
	 */
	final void loginIm() {

		dbHelper = new AskRecordStore(SplashActivity.this);

		String ssid = dbHelper.getSsid();
		String userInfoId = SharedPreferencesUtil.getPrefString(this,
				Config.SP_USERID, "");

		hxUsername = SharedPreferencesUtil.getPrefString(this,
				Config.SP_HX_USERNAME, "");

		if (userInfoId == null || userInfoId.equals("")) {

		} else {
			UserRequests.getMessages(this, hxUsername, ssid, userInfoId,
					new SplashDoctorListCallback(this));
		}

	}

	/**
	 * Rebuilds the Config folder fields under external storage on each launch, creates any folder
	 * that is missing, then copies three raw resources into them. Each copy has its own try block
	 * with an empty catch, so one failing copy does not stop the next and no error is reported.
	 */
	private void prepareFiles() {
		Config.FILE_IMAGE = new File(Environment.getExternalStorageDirectory()
				+ "/ECM/Image");
		Config.FILE_VOICE = new File(Environment.getExternalStorageDirectory()
				+ "/ECM/Voice");
		Config.FILE_DB = new File(Environment.getExternalStorageDirectory()
				+ "/ECM/DB");
		Config.FILE_RES = new File(Environment.getExternalStorageDirectory()
				+ "/ECM/Res");
		Config.FILE_CACHE = new File(Environment.getExternalStorageDirectory()
				+ "/ECM/cache");

		if (!Config.FILE_IMAGE.exists())
			Config.FILE_IMAGE.mkdirs();

		if (!Config.FILE_VOICE.exists())
			Config.FILE_VOICE.mkdirs();

		if (!Config.FILE_DB.exists())
			Config.FILE_DB.mkdirs();

		if (!Config.FILE_RES.exists())
			Config.FILE_RES.mkdirs();

		if (!Config.FILE_CACHE.exists())
			Config.FILE_CACHE.mkdirs();

		// db file
		try {
			// An existing file is deleted and recreated, so every launch overwrites it with the
			// bundled copy.
			Config.FILE_DB_DETAIL = new File(Config.FILE_DB, "/mydatabase.sqlite");

			if (!Config.FILE_DB_DETAIL.exists()) {
				Config.FILE_DB_DETAIL.createNewFile();
			} else {
				Config.FILE_DB_DETAIL.delete();
				Config.FILE_DB_DETAIL.createNewFile();
			}

			InputStream is = getResources().openRawResource(
					R.raw.mydatabase);
			FileOutputStream fos = new FileOutputStream(Config.FILE_DB_DETAIL);
			byte[] buffer = new byte[8192];
			int count = 0;

			// read returns the byte count, or -1 at the end of the stream. Writing only count
			// bytes keeps the last partial chunk exact: a 10000-byte resource is written as 8192
			// bytes, then 1808.
			while ((count = is.read(buffer)) != -1) {
				fos.write(buffer, 0, count);
			}
			fos.flush();
			fos.close();

		} catch (Exception e) {
		}

		// res file
		try {
			Config.FILE_RES_DETAIL = new File(Config.FILE_RES, "/icon.png");

			if (!Config.FILE_RES_DETAIL.exists()) {
				Config.FILE_RES_DETAIL.createNewFile();
			} else {
				Config.FILE_RES_DETAIL.delete();
				Config.FILE_RES_DETAIL.createNewFile();
			}

			InputStream is = getResources().openRawResource(R.raw.icon);
			FileOutputStream fos = new FileOutputStream(Config.FILE_RES_DETAIL);
			byte[] buffer = new byte[8192];
			int count = 0;

			while ((count = is.read(buffer)) != -1) {
				fos.write(buffer, 0, count);
			}
			fos.flush();
			fos.close();

		} catch (Exception e) {
		}

		// picture
		try {
			// FILE_RES_DETAIL is reassigned here, so after this method it points at
			// bx_instructions.png, not icon.png.
			Config.FILE_RES_DETAIL = new File(Config.FILE_RES,
					"/bx_instructions.png");

			if (!Config.FILE_RES_DETAIL.exists()) {
				Config.FILE_RES_DETAIL.createNewFile();
			} else {
				Config.FILE_RES_DETAIL.delete();
				Config.FILE_RES_DETAIL.createNewFile();
			}

			InputStream is = getResources().openRawResource(
					R.raw.bx_instructions);
			FileOutputStream fos = new FileOutputStream(Config.FILE_RES_DETAIL);
			byte[] buffer = new byte[8192];
			int count = 0;

			while ((count = is.read(buffer)) != -1) {
				fos.write(buffer, 0, count);
			}
			fos.flush();
			fos.close();

		} catch (Exception e) {
		}

	}

	// 跳转主页
	private void routeToNextScreen() {

		// Chooses the next screen from the saved platform. Empty opens HomeActivity, "0" is phone
		// login, "1" and "2" use the saved user id, and "2" also needs a valid Wechat session. Any
		// other non-empty value starts nothing here. The sign-in paths do not navigate from this
		// method; their callbacks take over.
		String phone = SharedPreferencesUtil.getPrefString(this,
				Config.SP_PHONE, "");

		String password = SharedPreferencesUtil.getPrefString(this,
				Config.SP_PASSWORD, "");

		String type_ = SharedPreferencesUtil.getPrefString(this,
				Config.SP_PLATFORM, "");

		if (type_ == null || type_.equals("")) {

			Intent intent = new Intent();

			intent.putParcelableArrayListExtra("doctorrecommendlist",
					(ArrayList<? extends Parcelable>) recommendedDoctors);

			Bundle bundle = new Bundle();
			bundle.putSerializable("adList", adList);
			bundle.putSerializable("doctorList", doctorList);
			bundle.putSerializable("outDoctorList", outDoctorList);
			bundle.putSerializable("hospital", hospitalList);
			intent.putExtras(bundle);

			intent.setClass(this, HomeActivity.class);
			this.startActivity(intent);
			SplashActivity.this.finish();

		} else {
			if (type_.equals("0")) {
				// 原生

				if (phone.equals("") || password.equals("")) {

					Intent intent = new Intent();

					intent.putParcelableArrayListExtra("doctorrecommendlist",
							(ArrayList<? extends Parcelable>) recommendedDoctors);

					Bundle bundle = new Bundle();
					bundle.putSerializable("adList", adList);
					bundle.putSerializable("doctorList", doctorList);
					bundle.putSerializable("outDoctorList", outDoctorList);
					bundle.putSerializable("hospital", hospitalList);
					intent.putExtras(bundle);

					intent.setClass(this, HomeActivity.class);
					this.startActivity(intent);
					SplashActivity.this.finish();

				} else {

					// Signs in again in the background with the saved phone and password.
					// SplashLoginCallback receives the reply, and this screen stays open
					// meanwhile.
					UserRequests.loadUserInfoQuiet(this, phone, password,
							new SplashLoginCallback(this));

				}

			} else if (type_.equals("1")) {

				String userInfoId = SharedPreferencesUtil.getPrefString(this,
						Config.SP_USERID, "");

				if (userInfoId == null || userInfoId.equals("")) {

					Intent intent = new Intent();

					intent.putParcelableArrayListExtra("doctorrecommendlist",
							(ArrayList<? extends Parcelable>) recommendedDoctors);

					Bundle bundle = new Bundle();
					bundle.putSerializable("adList", adList);
					bundle.putSerializable("doctorList", doctorList);
					bundle.putSerializable("outDoctorList", outDoctorList);
					bundle.putSerializable("hospital", hospitalList);
					intent.putExtras(bundle);

					intent.setClass(this, HomeActivity.class);
					this.startActivity(intent);
					SplashActivity.this.finish();

				} else {
					// Two requests start together: the token request, and a JPush alias set to the
					// user id.
					requestTokenForJw(userInfoId);
					JPushInterface.setAlias(this, userInfoId,
							new SplashAliasCallback(this));
				}

			} else if (type_.equals("2")) {
				Wechat wx = new Wechat(this);
				// When the Wechat check fails, cleanLocalData runs before HomeActivity opens with
				// the lists attached.
				if (wx.isValid()) {
					// 微信

					String userInfoId = SharedPreferencesUtil.getPrefString(
							this, Config.SP_USERID, "");

					if (userInfoId == null || userInfoId.equals("")) {

						Intent intent = new Intent();

						intent.putParcelableArrayListExtra(
								"doctorrecommendlist",
								(ArrayList<? extends Parcelable>) recommendedDoctors);

						Bundle bundle = new Bundle();
						bundle.putSerializable("adList", adList);
						bundle.putSerializable("doctorList", doctorList);
						bundle.putSerializable("outDoctorList", outDoctorList);
						bundle.putSerializable("hospital", hospitalList);
						intent.putExtras(bundle);

						intent.setClass(this, HomeActivity.class);
						this.startActivity(intent);
						SplashActivity.this.finish();

					} else {
						requestTokenForJw(userInfoId);
						JPushInterface.setAlias(this, userInfoId,
								new SplashTagAliasCallback(this));
					}

				} else {
					// 无效
					MyCommonUtils.cleanLocalData(this);

					Intent intent = new Intent();

					intent.putParcelableArrayListExtra("doctorrecommendlist",
							(ArrayList<? extends Parcelable>) recommendedDoctors);

					Bundle bundle = new Bundle();
					bundle.putSerializable("adList", adList);
					bundle.putSerializable("doctorList", doctorList);
					bundle.putSerializable("outDoctorList", outDoctorList);
					bundle.putSerializable("hospital", hospitalList);
					intent.putExtras(bundle);

					intent.setClass(this, HomeActivity.class);
					this.startActivity(intent);
					SplashActivity.this.finish();
				}
			}
		}
	}

	/**
	 * Retries the chat-server login with the saved chat name and password while loginRetryCount is
	 * below 4, that is for counts 0 to 3; this method never raises the count itself. At 4 or more
	 * it resets the count, clears local data, opens HomeActivity and shows a failure toast.
	 */
	final void retryImLogin() {

		if (loginRetryCount < 4) {
			String username = SharedPreferencesUtil.getPrefString(this,
					Config.SP_HX_USERNAME, "");

			String key = SharedPreferencesUtil.getPrefString(this,
					Config.SP_HX_PASSWORD, "");

			EMChatManager.getInstance().login(username, key,
					new SplashEmobCallback(this));
		} else {

			loginRetryCount = 0;

			MyCommonUtils.cleanLocalData(this);

			Intent intent = new Intent();

			intent.putParcelableArrayListExtra("doctorrecommendlist",
					(ArrayList<? extends Parcelable>) recommendedDoctors);

			Bundle bundle = new Bundle();
			bundle.putSerializable("adList", adList);
			bundle.putSerializable("doctorList", doctorList);
			bundle.putSerializable("outDoctorList", outDoctorList);
			bundle.putSerializable("hospital", hospitalList);
			intent.putExtras(bundle);

			intent.setClass(this, HomeActivity.class);
			this.startActivity(intent);
			SplashActivity.this.finish();

			Toast.makeText(this, "登陆聊天服务器失败！", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Read and reset by retryImLogin; starts at 0.
	 */
	int loginRetryCount = 0;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Any result other than "success" shows a failure toast, but routing continues either way, so
	 * a failed download never blocks startup.
	 */
	@Override
	public void Success(String result) {

		if (!result.equals("success")) {
			Toast.makeText(this, "下载图片失败", Toast.LENGTH_SHORT).show();
		}

		routeToNextScreen();

	}

	/**
	 * Also routes on, after showing a stronger failure message.
	 */
	@Override
	public void Error(String result) {
		Toast.makeText(this, "下载图片彻底失败", Toast.LENGTH_SHORT).show();
		routeToNextScreen();

	}

	/**
	 * Reports the pause to JPush and the analytics agent; onResume reports only to the analytics
	 * agent.
	 */
	@Override
	public void onPause() {
		super.onPause();
		JPushInterface.onPause(SplashActivity.this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
