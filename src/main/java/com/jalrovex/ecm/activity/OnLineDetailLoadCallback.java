/*
 * Handles the reply to the consultation detail request and fills the detail screen of
 * OnLineDetaileActivity from it. Success parses the outer BackInfoBean envelope. Only when its
 * code is "1" does it parse the data field again as OnLineInfo, store it on the activity and write
 * its fields into the activity's views; any other code shows the server message. A voice
 * recording, if present, is downloaded by DownResTask with the activity as listener. Pictures are
 * split by type into three grids. Both outcomes end by closing the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.AskPicBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OnLineInfo;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

class OnLineDetailLoadCallback implements ResultCallback{
	
	/**
	 * Activity whose views and fields this callback reads and writes; its views must be bound
	 * before a reply arrives, since each branch dereferences them.
	 */
	final OnLineDetaileActivity activity;
	
	OnLineDetailLoadCallback(OnLineDetaileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void Error(String error) {
		// A network failure only shows a retry toast and closes the dialog; the views keep
		// whatever they already held.
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void Success(String result) {
		// The date format lets Gson read date strings of the form yyyy-MM-dd HH:mm:ss in both the
		// envelope and the detail.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);
		MyLog.e("ssssssssss", result);
		if(backInfo.getCode().equals("1")){
			// The data part is converted to a string and parsed a second time as OnLineInfo, and
			// the result is kept on the activity.
			activity.onlineInfo = gson.fromJson(backInfo.getData().toString(), OnLineInfo.class);
			// A null or empty icon path falls back to the bundled default picture; otherwise the
			// path is appended to the SendConfig.IMAGE_OSS prefix.
			if(activity.onlineInfo.getUserIcon()!=null&&!activity.onlineInfo.getUserIcon().equals(""))
				activity.headView.setImageUrl(SendConfig.IMAGE_OSS+activity.onlineInfo.getUserIcon());
			else
				activity.headView.setImageRes(R.drawable.my_patient_default);
			activity.patientNameText.setText(activity.onlineInfo.getName());
			activity.phoneText.setText(activity.onlineInfo.getSex());
			// Concatenating with an empty string converts the age value to text for setText.
			activity.timeText.setText(activity.onlineInfo.getAge()+"");
			activity.statusText.setText(activity.onlineInfo.getOnlineUserIllnessContent());
			// The submit button is shown only when onlineInfoFinish equals 1; every other value
			// hides it.
			if(activity.onlineInfo.getOnlineInfoFinish()==1)
				activity.submitButton.setVisibility(View.VISIBLE);
			else
				activity.submitButton.setVisibility(View.GONE);
			
			// Each of the three treatment fields shows "无" when null or empty, so none of these
			// views keeps text from an earlier load.
			if(activity.onlineInfo.getClinicHospital()!=null&&!activity.onlineInfo.getClinicHospital().equals("")){
				activity.priceText.setText(activity.onlineInfo.getClinicHospital());
			}else {
				activity.priceText.setText("无");
			}
			if(activity.onlineInfo.getDrugTreatment()!=null&&!activity.onlineInfo.getDrugTreatment().equals("")){
				activity.illnessText.setText(activity.onlineInfo.getDrugTreatment());
			}else {
				activity.illnessText.setText("无");
			}
			if(activity.onlineInfo.getOtherTreatment()!=null&&!activity.onlineInfo.getOtherTreatment().equals("")){
				activity.doctorNameText.setText(activity.onlineInfo.getOtherTreatment());
			}else {
				activity.doctorNameText.setText("无");
			}
			
			// When a voice path exists, the dialog is opened again and a one-element list goes to
			// DownResTask, which reports to the activity as its listener. Without a voice, both
			// the play button and the duration text are hidden.
			if(activity.onlineInfo.getOnlineUserIllnessVoice()!=null&&!activity.onlineInfo.getOnlineUserIllnessVoice().equals("")){
				activity.progressDialog.initDialog();
				List<String> list = new ArrayList<String>();
				list.add(activity.onlineInfo.getOnlineUserIllnessVoice());
				DownResTask task = new DownResTask(Config.FILE_VOICE, list);
				task.setListener(activity);
				task.execute();
			}else {
				activity.voicePlayButton.setVisibility(View.GONE);
				activity.voiceDurationText.setVisibility(View.GONE);
			}
			
			// Type 0 pictures feed the illness grid and voiceRow, type 1 the drug grid and
			// drugRow, and type 2 the reply grid and cureRow; other type values are skipped. A
			// group that comes out empty hides its grid and row. For example, types [0, 2, 0] give
			// two illness URLs, one reply URL and a hidden drug section.
			if(activity.onlineInfo.getPicList()!=null&&activity.onlineInfo.getPicList().size()>0){
				List<AskPicBean> list0 = new ArrayList<AskPicBean>();
				List<AskPicBean> list1 = new ArrayList<AskPicBean>();
				List<AskPicBean> list2 = new ArrayList<AskPicBean>();
				//按图片类型(0、1、2)分组
				for (int i = 0; i < activity.onlineInfo.getPicList().size(); i++) {
					if(activity.onlineInfo.getPicList().get(i).getType()==0)
						list0.add(activity.onlineInfo.getPicList().get(i));
					else if(activity.onlineInfo.getPicList().get(i).getType()==1)
						list1.add(activity.onlineInfo.getPicList().get(i));
					else if(activity.onlineInfo.getPicList().get(i).getType()==2)
						list2.add(activity.onlineInfo.getPicList().get(i));
				}
				if(list0!=null&&list0.size()>0){
					activity.illnessPicGrid.setVisibility(View.VISIBLE);
					activity.voiceRow.setVisibility(View.VISIBLE);
					// A new list and adapter are built on each load, so URLs from an earlier reply
					// are not carried over.
					activity.illnessPics = new ArrayList<String>();
					for (int i = 0; i < list0.size(); i++) {
						activity.illnessPics.add(SendConfig.IMAGE_OSS+list0.get(i).getUser_ask_pic());
					}
					activity.illnessPicAdapter = new ImageScanAdapter(activity, activity.illnessPics);
					activity.illnessPicGrid.setAdapter(activity.illnessPicAdapter);
				}else {
					activity.illnessPicGrid.setVisibility(View.GONE);
					activity.voiceRow.setVisibility(View.GONE);
				}
				
				if(list1!=null&&list1.size()>0){
					activity.drugPicGrid.setVisibility(View.VISIBLE);
					activity.drugRow.setVisibility(View.VISIBLE);
					activity.drugPics = new ArrayList<String>();
					for (int i = 0; i < list1.size(); i++) {
						activity.drugPics.add(SendConfig.IMAGE_OSS+list1.get(i).getUser_ask_pic());
					}
					activity.drugPicAdapter = new ImageScanAdapter(activity, activity.drugPics);
					activity.drugPicGrid.setAdapter(activity.drugPicAdapter);
				}else {
					activity.drugPicGrid.setVisibility(View.GONE);
					activity.drugRow.setVisibility(View.GONE);
				}
				
				if(list2!=null&&list2.size()>0){
					activity.replyPicGrid.setVisibility(View.VISIBLE);
					activity.cureRow.setVisibility(View.VISIBLE);
					activity.replyPics = new ArrayList<String>();
					for (int i = 0; i < list2.size(); i++) {
						activity.replyPics.add(SendConfig.IMAGE_OSS+list2.get(i).getUser_ask_pic());
					}
					activity.replyPicAdapter = new ImageScanAdapter(activity, activity.replyPics);
					activity.replyPicGrid.setAdapter(activity.replyPicAdapter);
				}else {
					activity.replyPicGrid.setVisibility(View.GONE);
					activity.cureRow.setVisibility(View.GONE);
				}
			}else {
				// With no picture list at all, every grid and its row are hidden.
				activity.illnessPicGrid.setVisibility(View.GONE);
				activity.voiceRow.setVisibility(View.GONE);
				activity.drugPicGrid.setVisibility(View.GONE);
				activity.drugRow.setVisibility(View.GONE);
				activity.replyPicGrid.setVisibility(View.GONE);
				activity.cureRow.setVisibility(View.GONE);
			}
		}else {
			// A code other than "1" shows the server's message and leaves the views untouched.
			Toast.makeText(activity, backInfo.getMsg().toString(), Toast.LENGTH_SHORT).show();
		}
		// Reached on both code branches, so the dialog is closed after any reply that parses.
		activity.progressDialog.closeDialog();
	}
}
