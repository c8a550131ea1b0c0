/*
 * Renders one outpatient case on the case-viewing screen from a server reply. The reply's data is
 * parsed into a bean stored on the activity, and each text field falls back to "无" when it is null
 * or empty. A voice recording, if present, is downloaded by DownResTask with the activity as its
 * listener. Attachments are split by type into three grids. Their URL lists stay on the activity,
 * where the three Case*TypeImageClickListener classes read them when an item is tapped.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OutCaseDetaileBean;
import com.jalrovex.ecm.bean.OutpatientCasePicBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

class CaseDetailResponseCallback implements ResultCallback {
	
	final OutpatientCaseLookActivity activity;

	CaseDetailResponseCallback(OutpatientCaseLookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.loadingDialog.closeDialog();
	}
	
	@Override
	public void Success(String success) {
		// One instance with this date format parses both the envelope and the inner data, which is
		// turned back into a string and parsed again as OutCaseDetaileBean.
		Gson mGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfoBean = mGson.fromJson(success,
				BackInfoBean.class);
		MyLog.e("ssssssssss", success);
		if (backInfoBean.getCode().equals("1")) {
			activity.caseBean = mGson.fromJson(backInfoBean.getData().toString(),
					OutCaseDetaileBean.class);
			// A null or empty icon path shows the bundled default photo. Otherwise the path is
			// appended to SendConfig.IMAGE_OSS to form the URL.
			if (activity.caseBean.getUserIcon() != null
					&& !activity.caseBean.getUserIcon().equals("")) {
				activity.headView.setImageUrl(SendConfig.IMAGE_OSS
						+ activity.caseBean.getUserIcon());
			} else {
				activity.headView.setImageRes(R.drawable.ic_photo_default);
			}
			activity.nameView.setText(activity.caseBean.getUserName());
			activity.genderView.setText(activity.caseBean.getSex());
			// Concatenating with an empty string converts the age to text before setText.
			activity.ageView.setText(activity.caseBean.getAge() + "");
			activity.deptView.setText(activity.caseBean.getCaseInfo());
			if (activity.caseBean.getClinicHospital() != null
					&& !activity.caseBean.getClinicHospital().equals("")) {
				activity.doctorView.setText(activity.caseBean.getClinicHospital());
			} else {
				activity.doctorView.setText("无");
			}
			if (activity.caseBean.getDrugTreatment() != null
					&& !activity.caseBean.getDrugTreatment().equals("")) {
				activity.diagnosisView.setText(activity.caseBean.getDrugTreatment());
			} else {
				activity.diagnosisView.setText("无");
			}
			if (activity.caseBean.getOtherTreatment() != null
					&& !activity.caseBean.getOtherTreatment().equals("")) {
				activity.timeView.setText(activity.caseBean.getOtherTreatment());
			} else {
				activity.timeView.setText("无");
			}
			// The download gets a one-element list and the Config.FILE_VOICE target. Without a
			// voice path, the play button and duration are hidden instead.
			if (activity.caseBean.getCaseVoice() != null
					&& !activity.caseBean.getCaseVoice().equals("")) {
				activity.loadingDialog.initDialog();
				List<String> urlList=new ArrayList<String>();
				urlList.add(activity.caseBean.getCaseVoice());
				DownResTask task=new DownResTask(Config.FILE_VOICE, urlList);
				task.setListener(activity);
				task.execute();
			} else {
				activity.voicePlayButton.setVisibility(View.GONE);
				activity.voiceDurationView.setVisibility(View.GONE);
			}
			if (activity.caseBean.getPicList() != null
					&& activity.caseBean.getPicList().size() > 0) {
				List<OutpatientCasePicBean> photoType = new ArrayList<OutpatientCasePicBean>();
				List<OutpatientCasePicBean> voiceType = new ArrayList<OutpatientCasePicBean>();
				List<OutpatientCasePicBean> reportType = new ArrayList<OutpatientCasePicBean>();
				// Each attachment is sorted by getType: 0 goes to photos, 1 to the second grid and
				// 2 to reports. Any other type value is dropped and shown nowhere.
				for (int i = 0; i < activity.caseBean.getPicList().size(); i++) {
					if (activity.caseBean.getPicList().get(i).getType() == 0) {
						photoType.add(activity.caseBean.getPicList().get(i));
					} else if (activity.caseBean.getPicList().get(i).getType() == 1) {
						voiceType.add(activity.caseBean.getPicList().get(i));
					} else if (activity.caseBean.getPicList().get(i).getType() == 2) {
						reportType.add(activity.caseBean.getPicList().get(i));
					}
				}
				// A grid and its divider are shown only when its bucket is non-empty. Each URL is
				// IMAGE_OSS plus the item's image path. The list is kept on the activity because
				// the matching click listener hands it to PhotoActivity.
				if (photoType != null && photoType.size() > 0) {
					activity.photoGrid.setVisibility(View.VISIBLE);
					activity.photoDivider.setVisibility(View.VISIBLE);
					activity.photoList = new ArrayList<String>();
					for (int i = 0; i < photoType.size(); i++) {
						activity.photoList
								.add(SendConfig.IMAGE_OSS + photoType.get(i).getImageUrl());
					}
					activity.photoAdapter = new ImageScanAdapter(activity,
							activity.photoList);
					activity.photoGrid.setAdapter(activity.photoAdapter);
				} else {
					activity.photoGrid.setVisibility(View.GONE);
					activity.photoDivider.setVisibility(View.GONE);
				}
				// The same steps for type 1 items, feeding voiceGrid and voiceList.
				if (voiceType != null && voiceType.size() > 0) {
					activity.voiceGrid.setVisibility(View.VISIBLE);
					activity.voiceDivider.setVisibility(View.VISIBLE);
					activity.voiceList = new ArrayList<String>();
					for (int i = 0; i < voiceType.size(); i++) {
						activity.voiceList
								.add(SendConfig.IMAGE_OSS + voiceType.get(i).getImageUrl());
					}
					activity.voiceAdapter = new ImageScanAdapter(activity,
							activity.voiceList);
					activity.voiceGrid.setAdapter(activity.voiceAdapter);
				} else {
					activity.voiceGrid.setVisibility(View.GONE);
					activity.voiceDivider.setVisibility(View.GONE);
				}
				// The same steps for type 2 items, feeding reportGrid and reportList.
				if (reportType != null && reportType.size() > 0) {
					activity.reportGrid.setVisibility(View.VISIBLE);
					activity.reportDivider.setVisibility(View.VISIBLE);
					activity.reportList = new ArrayList<String>();
					for (int i = 0; i < reportType.size(); i++) {
						activity.reportList
								.add(SendConfig.IMAGE_OSS + reportType.get(i).getImageUrl());
					}
					activity.reportAdapter = new ImageScanAdapter(activity,
							activity.reportList);
					activity.reportGrid.setAdapter(activity.reportAdapter);
				} else {
					activity.reportGrid.setVisibility(View.GONE);
					activity.reportDivider.setVisibility(View.GONE);
				}
			} else {
				// With no attachment list at all, every grid and divider is hidden.
				activity.photoGrid.setVisibility(View.GONE);
				activity.photoDivider.setVisibility(View.GONE);
				activity.voiceGrid.setVisibility(View.GONE);
				activity.voiceDivider.setVisibility(View.GONE);
				activity.reportGrid.setVisibility(View.GONE);
				activity.reportDivider.setVisibility(View.GONE);
			}
		} else {
			// On any code other than "1", the server's message is shown and no view is changed.
			Toast.makeText(activity, backInfoBean.getMsg().toString(),
					Toast.LENGTH_SHORT).show();
		}
		// Reached on both success and failure, so the loading dialog is closed after every reply
		// that arrives through Success.
		activity.loadingDialog.closeDialog();
	}
	
}
