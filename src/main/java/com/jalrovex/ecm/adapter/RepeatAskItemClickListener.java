/*
 * Handles taps inside a nested list of a grouped list. The position captured at construction picks
 * the group in adapter.groupList, and the tapped index position2 picks the item within that group.
 * The item's info type then chooses the target. "1" opens ChatActivity with the doctor's chat id,
 * name, avatar, ask details and the stored user id. "2" opens PhoneDetaileActivity. "4" and "5"
 * open OutpatientCaseLookActivity, but only when the ask content is non-empty. Any other type does
 * nothing.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.OutpatientCaseLookActivity;
import com.jalrovex.ecm.activity.PhoneDetaileActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class RepeatAskItemClickListener implements AdapterView.OnItemClickListener {
	private final int position;
	final RepeatAskItemAdapter adapter;

	RepeatAskItemClickListener(RepeatAskItemAdapter RepeatAskItemAdapter, int position) {
		adapter = RepeatAskItemAdapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position2, long paramLong) {
		Intent intent = new Intent();
		// equals is called on the returned info type, so a null type throws NullPointerException.
		// Each branch fetches the same item from groupList again.
		if (adapter.groupList.get(position).get(position2).getInfoType().equals("1")) {
			// 图文
			String u_id = SharedPreferencesUtil.getPrefString(adapter.context, Config.SP_USERID, "");
			// The user id read just above falls back to an empty string when no SP_USERID is
			// stored, and user_relation_id is always sent as an empty string.
			intent.putExtra("hx_id", adapter.groupList.get(position).get(position2).getDoctorHxId());
			intent.putExtra("name", adapter.groupList.get(position).get(position2).getDoctorName());
			// isfinish and doctorSid are converted to Strings by concatenating with "".
			intent.putExtra("isfinish", adapter.groupList.get(position).get(position2).getInfoFinish() + "");
			intent.putExtra("ask_info_id", adapter.groupList.get(position).get(position2).getAskId());
			intent.putExtra("icon", adapter.groupList.get(position).get(position2).getDoctorIcon());
			intent.putExtra("user_info_id", u_id);
			intent.putExtra("user_relation_id", "");
			intent.putExtra("doctor_info_id", adapter.groupList.get(position).get(position2).getDoctorId());
			intent.putExtra("info_type","1");
			intent.putExtra("ask_info", adapter.groupList.get(position).get(position2).getAskContent());
			intent.putExtra("ask_pic", adapter.groupList.get(position).get(position2).getAskPic());
			intent.putExtra("doctorSid", adapter.groupList.get(position).get(position2).getDoctorSid()+"");
			intent.putExtra("userState", adapter.groupList.get(position).get(position2).getDoctorState());
			
			intent.setClass(adapter.context, ChatActivity.class);
			adapter.context.startActivity(intent);
		} else if (adapter.groupList.get(position).get(position2).getInfoType().equals("2")) {
			// 电话
			intent.setClass(adapter.context, PhoneDetaileActivity.class);
			// isShowDrug is sent as the String "0" but isShowDetailFromOrder as the int 1, so the
			// receiver must read each with the matching getter.
			intent.putExtra("ask_info_id", adapter.groupList.get(position).get(position2).getAskId());
			intent.putExtra("isShowDrug", "0");
			intent.putExtra("isShowDetailFromOrder", 1);
			adapter.context.startActivity(intent);
		} else if(adapter.groupList.get(position).get(position2).getInfoType().equals("4")){
			
			// A null or "" ask content skips the launch entirely, even though only the ask id is
			// passed on as orderId.
			if(adapter.groupList.get(position).get(position2).getAskContent()!=null&&!adapter.groupList.get(position).get(position2).getAskContent().equals("")){
				intent.setClass(adapter.context, OutpatientCaseLookActivity.class);
				intent.putExtra("orderId", adapter.groupList.get(position).get(position2).getAskId()
						);
				adapter.context.startActivity(intent);
			}
			
		}else if(adapter.groupList.get(position).get(position2).getInfoType().equals("5")){
			// Type 5 repeats the type 4 handling exactly.
			if(adapter.groupList.get(position).get(position2).getAskContent()!=null&&!adapter.groupList.get(position).get(position2).getAskContent().equals("")){
				intent.setClass(adapter.context, OutpatientCaseLookActivity.class);
				intent.putExtra("orderId", adapter.groupList.get(position).get(position2).getAskId()
						);
				adapter.context.startActivity(intent);
			}
			
		}
	}
}
