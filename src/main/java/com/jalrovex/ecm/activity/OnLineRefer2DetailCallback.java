/*
 * Handles the reply to the case detail request and fills OnLineRefer2Activity's edit form from it.
 * Success parses the BackInfoBean envelope. Only for code "1" does it parse the data again as
 * OutCaseDetaileBean, store it on the activity and copy its text, voice and pictures into the
 * views; other codes show the server message. The progress dialog is closed after either code
 * branch.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

class OnLineRefer2DetailCallback implements ResultCallback{
	
	final OnLineRefer2Activity activity;
	
	OnLineRefer2DetailCallback(OnLineRefer2Activity activity) {
		this.activity = activity;
	}
	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}
	
	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);
		MyLog.e("ssssssssss", result);
		if(backInfo.getCode().equals("1")){
			// The case text is always set, while the three treatment fields below are written only
			// when non-empty, leaving each edit's current text otherwise.
			activity.outCaseDetail = gson.fromJson(backInfo.getData().toString(),OutCaseDetaileBean.class);
			activity.questionEdit.setText(activity.outCaseDetail.getCaseInfo());
			if(activity.outCaseDetail.getClinicHospital()!=null&&!activity.outCaseDetail.getClinicHospital().equals("")){
				activity.clinicEdit.setText(activity.outCaseDetail.getClinicHospital());
			}
			if(activity.outCaseDetail.getDrugTreatment()!=null&&!activity.outCaseDetail.getDrugTreatment().equals("")){
				activity.drugEdit.setText(activity.outCaseDetail.getDrugTreatment());
			}
			if(activity.outCaseDetail.getOtherTreatment()!=null&&!activity.outCaseDetail.getOtherTreatment().equals("")){
				activity.otherTreatmentEdit.setText(activity.outCaseDetail.getOtherTreatment());
			}
			
			// A non-empty voice path is downloaded by DownResTask into Config.FILE_VOICE, with the
			// activity as listener; when there is no voice, nothing is hidden here.
			if(activity.outCaseDetail.getCaseVoice()!=null&&!activity.outCaseDetail.getCaseVoice().equals("")){
				activity.progressDialog.initDialog();
				List<String> list = new ArrayList<String>();
				list.add(activity.outCaseDetail.getCaseVoice());
				DownResTask task = new DownResTask(Config.FILE_VOICE, list);
				task.setListener(activity);
				task.execute();
			}
			
			// Pictures are grouped by type, each prefixed with SendConfig.IMAGE_OSS: 0 goes to
			// tongueImageView, 1 to drugImageView and 2 to checkImageView; other types are
			// skipped. For example, types [1, 1] add two drug pictures and nothing else.
			if(activity.outCaseDetail.getPicList()!=null&&activity.outCaseDetail.getPicList().size()>0){
				List<OutpatientCasePicBean> list0 = new ArrayList<OutpatientCasePicBean>();
				List<OutpatientCasePicBean> list1 = new ArrayList<OutpatientCasePicBean>();
				List<OutpatientCasePicBean> list2 = new ArrayList<OutpatientCasePicBean>();
				//按图片类型(0、1、2)分组
				for (int i = 0; i < activity.outCaseDetail.getPicList().size(); i++) {
					if(activity.outCaseDetail.getPicList().get(i).getType()==0)
						list0.add(activity.outCaseDetail.getPicList().get(i));
					else if(activity.outCaseDetail.getPicList().get(i).getType()==1)
						list1.add(activity.outCaseDetail.getPicList().get(i));
					else if(activity.outCaseDetail.getPicList().get(i).getType()==2)
						list2.add(activity.outCaseDetail.getPicList().get(i));
				}
				if(list0!=null&&list0.size()>0){
					for (int i = 0; i < list0.size(); i++) {
						activity.tongueImageView.addImage(SendConfig.IMAGE_OSS+list0.get(i).getImageUrl());
					}
				}
				if(list1!=null&&list1.size()>0){
					for (int i = 0; i < list1.size(); i++) {
						activity.drugImageView.addImage(SendConfig.IMAGE_OSS+list1.get(i).getImageUrl());
					}
				}
				if(list2!=null&&list2.size()>0){
					for (int i = 0; i < list2.size(); i++) {
						activity.checkImageView.addImage(SendConfig.IMAGE_OSS+list2.get(i).getImageUrl());
					}
				}
			}
		}else {
			Toast.makeText(activity, backInfo.getMsg().toString(), Toast.LENGTH_SHORT).show();
		}
		// Runs on both code branches once the envelope has parsed.
		activity.progressDialog.closeDialog();
	}
}
