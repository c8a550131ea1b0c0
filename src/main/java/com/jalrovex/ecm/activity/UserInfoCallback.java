/*
 * Fills the patient block of DrugDetailInfoActivity from a UserSimpleInfoBean reply: avatar, name,
 * sex and age. Server errors and network errors only show a toast, and this callback never touches
 * the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.UserSimpleInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

class UserInfoCallback implements ResultCallback {
	final DrugDetailInfoActivity activity;
	UserInfoCallback(DrugDetailInfoActivity activity){
		this.activity=activity;
	}
	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean backBean = gson.fromJson(json,
				BackInfoBean.class);		
		if (backBean.getCode().equals("1")) {
			UserSimpleInfoBean simpleInfoBean = gson.fromJson(backBean.getData().toString(), UserSimpleInfoBean.class);
			// Without a non-empty icon path the avatar view is left as it was; otherwise IMAGE_OSS
			// is put before the path.
			if (simpleInfoBean.getUser_icon()!=null&&!simpleInfoBean.getUser_icon().equals(""))
				activity.userAvatarView.setImageUrl(SendConfig.IMAGE_OSS+simpleInfoBean.getUser_icon());		
			activity.userNameView.setText(simpleInfoBean.getName());
			activity.userSexView.setText(simpleInfoBean.getSex());
			activity.userAgeView.setText(simpleInfoBean.getAge());
		} else {
			Toast.makeText(activity, backBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
		}	
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
	}

}
