/*
 * Fills FreeDetaileActivity from the free-ask detail reply, using the FreeAskBean's avatar, text
 * fields, optional voice clip and optional pictures. A voice URL starts a DownResTask with the
 * activity as its listener. Pictures become full image URLs for imageGrid and for the photo viewer
 * opened by FreeDetaileItemClickListener.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.FreeAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;

import java.util.ArrayList;
import java.util.List;

class FreeDetaileCallback implements ResultCallback {
	final FreeDetaileActivity activity;
	FreeDetaileCallback(FreeDetaileActivity activity){
		this.activity = activity;
	}
	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean backBean = gson.fromJson(json, BackInfoBean.class);
		
		if (backBean.getCode().equals("1")) {
			activity.askInfo = gson.fromJson(backBean.getData().toString(), FreeAskBean.class);	
			
			// A null or empty icon path falls back to the default head drawable; any other path is
			// appended to SendConfig.IMAGE_OSS.
			if (activity.askInfo.getIcon_Url()!=null&&!activity.askInfo.getIcon_Url().equals(""))
				activity.headView.setImageUrl(SendConfig.IMAGE_OSS+activity.askInfo.getIcon_Url());
			else			
				activity.headView.setImageRes(R.drawable.default_head);
			// The order* views are reused to show the asker's name, sex, age and question text.
			activity.orderNumberView.setText(activity.askInfo.getName());
			activity.orderDateView.setText(activity.askInfo.getSex());
			activity.orderStatusView.setText(activity.askInfo.getAge());
			activity.orderPriceView.setText(activity.askInfo.getContent());
						
			// The single voice URL is wrapped in a list for DownResTask along with
			// Config.FILE_VOICE. Without a voice URL, the play button and the duration view are
			// hidden.
			if (activity.askInfo.getVoiceUrl()!=null&&!activity.askInfo.getVoiceUrl().equals("")) {
				activity.progressDialog.initDialog();
				List<String> voiceUrls = new ArrayList<String>();
				voiceUrls.add(activity.askInfo.getVoiceUrl());
				DownResTask task = new DownResTask(Config.FILE_VOICE, voiceUrls);
				task.setListener(activity);
				task.execute();
			}else{
				activity.voiceButton.setVisibility(View.GONE);
				activity.voiceDurationView.setVisibility(View.GONE);
			}
			
			if(activity.askInfo.getPicUrl() != null && activity.askInfo.getPicUrl().size()>0){ 					
				activity.imageGrid.setVisibility(View.VISIBLE);
				// audioContainer's visibility follows the pictures, not the voice clip.
				activity.audioContainer.setVisibility(View.VISIBLE);
					
				// imageUrls is rebuilt on each reply, and each entry is IMAGE_OSS plus that
				// picture's user_ask_pic path.
				activity.imageUrls=new ArrayList<String>();
				for(int i=0;i < activity.askInfo.getPicUrl().size();i++){
					activity.imageUrls.add(SendConfig.IMAGE_OSS+activity.askInfo.getPicUrl().get(i).getUser_ask_pic());
				}
				
				activity.imageAdapter = new ImageScanAdapter(activity,activity.imageUrls);
				activity.imageGrid.setAdapter(activity.imageAdapter);
			}else{
				activity.imageGrid.setVisibility(View.GONE);
				activity.audioContainer.setVisibility(View.GONE);
			}
		} else {
			Toast.makeText(activity, backBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
		}	
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

}
