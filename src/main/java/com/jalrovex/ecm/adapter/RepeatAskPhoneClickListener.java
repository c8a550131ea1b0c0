/*
 * Handles a tap on the phone consult action for one follow-up group, judged by the group's first
 * bean. A phone state other than 1, or a null, empty or "null" price, ends in a toast. Otherwise
 * the intent carries the doctor id and price. Info types other than "4" and "5" go straight to
 * SelectPhoneTimeActivity with "issyn" set to "0". Types "4" and "5" show a sync dialog, and
 * RepeatAskPhoneDialogListener does the launch.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.SelectPhoneTimeActivity;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyRemindDialog;

import java.util.List;

class RepeatAskPhoneClickListener implements View.OnClickListener {
	private final int position;
	final RepeatAskItemAdapter adapter;

	RepeatAskPhoneClickListener(RepeatAskItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getPhoneState() ==
				1) {
			if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getPhoneMoney() ==
					null || ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getPhoneMoney().equals("") ||
					((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getPhoneMoney().equals("null")) {
				ToastUtil.getShortToastByString(this.adapter.context, "医生暂未开通此项服务！");//当前价格为空
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("doctor_info_id", ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getDoctorId());
			intent.putExtra("money", ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getPhoneMoney());
			String infoType = ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getInfoType();
			if (!infoType.equals("5") && !infoType.equals("4")) {
				// These are the same extras the dialog's sureListener sends: "issyn" "0" and no
				// "orderId".
				intent.putExtra("issyn", "0");
				intent.setClass(this.adapter.context, SelectPhoneTimeActivity.class);
				this.adapter.context.startActivity(intent);
				return;
			} else {
				String str;
				// The type is read from the bean again here. Only "4" and "5" reach this branch,
				// so anything other than "4" gets the second message.
				if (((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getInfoType().equals("4")) {
					str = "是否同步上一次名医出诊病例？";
				} else {
					str = "是否同步上一次预约挂号病例？";
				}
				new MyRemindDialog(this.adapter.context).showDialog(str, "同步", "不同步", new RepeatAskPhoneDialogListener(this, intent, this.position));
				return;
			}
		}
		// Reached only when the phone state is not 1, because every path inside the if returns
		// first.
		ToastUtil.getShortToastByString(this.adapter.context, "医生暂未开通此项服务！");
	}
}
