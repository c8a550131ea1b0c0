/*
 * Fills PhoneDetaileActivity from the detail reply: the parsed OnPhoneAskBean is stored in
 * askBean, its text fields go into the views, photo paths are prefixed with SendConfig.IMAGE_OSS
 * for the image pager, and a voice URL starts a DownResTask whose listener is the activity.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.AskPicBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OnPhoneAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;

import java.util.ArrayList;
import java.util.List;

/**
 * GETONPHONEDETAILEINFOBYID: shows the booked phone consultation (patient, booked time, question, photos);
 * a recorded voice is downloaded and the screen itself hears when it is ready.
 */
class PhoneDetailLoadCallback implements ResultCallback {

	final PhoneDetaileActivity activity;

	PhoneDetailLoadCallback(PhoneDetaileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(json, BackInfoBean.class);
		// A null bean, a code other than "1" or missing data all end here with the dialog closed;
		// only a non-null bean yields a toast.
		if (bean == null || !"1".equals(bean.getCode()) || bean.getData() == null) {
			activity.progressDialog.closeDialog();
			if (bean != null) {
				Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		OnPhoneAskBean ask = gson.fromJson(bean.getData().toString(), OnPhoneAskBean.class);
		activity.askBean = ask;
		activity.nameText.setText(ask.getName());
		activity.ageText.setText(ask.getAge());
		activity.contentText.setText(ask.getContent());
		// text() turns a missing part into "", so a null date with time "09:00" shows as "
		// 09:00".
		activity.timeText.setText(text(ask.getInfo_order_date()) + "  " + text(ask.getInfo_order_time()));
		if (ask.getIcon_Url() != null && ask.getIcon_Url().length() > 0) {
			activity.headView.setImageUrl(SendConfig.IMAGE_OSS + ask.getIcon_Url());
		}
		List<String> urls = new ArrayList<String>();
		if (ask.getPicUrl() != null) {
			for (AskPicBean pic : ask.getPicUrl()) {
				urls.add(SendConfig.IMAGE_OSS + pic.getUser_ask_pic());
			}
		}
		// With no pictures the pager is left untouched.
		if (!urls.isEmpty()) {
			activity.imagePager.setImageUrls(urls);
		}
		if (ask.getVoiceUrl() != null && ask.getVoiceUrl().length() > 0) {
			List<String> voices = new ArrayList<String>();
			// The voice URL goes to the task as it is, without the IMAGE_OSS prefix the pictures
			// get.
			voices.add(ask.getVoiceUrl());
			DownResTask task = new DownResTask(Config.FILE_VOICE, voices);
			task.setListener(activity);
			task.execute();
		} else {
			// The dialog closes here only when there is no voice; with a voice it stays open while
			// the download runs.
			activity.progressDialog.closeDialog();
		}
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}
}
