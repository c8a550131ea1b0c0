/*
 * Handles a tap on the online consult action for one follow-up group, judged by the group's first
 * bean. If the online state is not 1, or the price is missing, the click ends in a toast.
 * Otherwise an intent carries the doctor id and price. For info types "4" and "5", a sync dialog
 * is shown and RepeatAskOnlineDialogListener finishes the launch. Any other type opens
 * OnLineReferActivity directly.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.OnLineReferActivity;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyRemindDialog;

import java.util.List;

class RepeatAskOnlineClickListener implements View.OnClickListener {
	private final int position;
	final RepeatAskItemAdapter adapter;

	RepeatAskOnlineClickListener(RepeatAskItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getOnlineState() ==
				1) {
			// Null, empty and the literal text "null" all count as no price. Any of them stops the
			// click here with a toast.
			if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getOnlineMoney()
					== null || ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0))
					.getOnlineMoney().equals("") || ((RepeatAskBean) ((List) this.adapter.groupList.get
					(this.position)).get(0)).getOnlineMoney().equals("null")) {
				ToastUtil.getShortToastByString(this.adapter.context, "医生暂未开通此项服务！");//当前价格为空
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("doctor_info_id", ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getDoctorId());
			intent.putExtra("money", ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getOnlineMoney());
			// Only types "4" and "5" reach the dialog, and each gets its own message. The intent
			// has no target class yet, and the dialog listener sets one.
			if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getInfoType().equals("5") || ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getInfoType().equals("4")) {
				String str;
				if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getInfoType().equals("4")) {
					str = "是否同步上一次名医出诊病例？";
				} else {
					//预约挂号复诊
					str = "是否同步上一次预约挂号病例？";
				}
				new MyRemindDialog(this.adapter.context).showDialog(str, "同步", "不同步", new RepeatAskOnlineDialogListener(this, intent, this.position));
				return;
			}
			intent.setClass(this.adapter.context, OnLineReferActivity.class);
			this.adapter.context.startActivity(intent);
			return;
		}
		//网络咨询不可用
		ToastUtil.getShortToastByString(this.adapter.context, "医生暂未开通此项服务！");
	}
}
