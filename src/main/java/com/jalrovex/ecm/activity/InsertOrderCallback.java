package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * INSERTOUTPATIENTORDER: data "0" (already joined) and "1" (full) stop here; anything else is the new order
 * id, which is paid by Alipay (platform "1") or WeChat Pay ("2"); platform "3" and a free price need no
 * online payment and are marked paid at once.
 */
class InsertOrderCallback implements ResultCallback {

	final OutpatientPayActivity activity;
	private final String payPlatform;

	InsertOrderCallback(OutpatientPayActivity activity, String payPlatform) {
		this.activity = activity;
		this.payPlatform = payPlatform;
	}

	@Override
	public void Error(String e) {
		Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String json) {
		BackInfoBean bean = new Gson().fromJson(json, BackInfoBean.class);
		if (bean == null || !"1".equals(bean.getCode()) || bean.getData() == null) {
			Toast.makeText(activity, "支付失败请重试！", Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
			return;
		}
		String data = bean.getData().toString();
		if (data.equals("0")) {
			Toast.makeText(activity, "您已经参与了此次活动，不可以再次参加！", Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
			return;
		}
		if (data.equals("1")) {
			Toast.makeText(activity, "该活动人数已满，感谢您对E中医支持！", Toast.LENGTH_SHORT).show();
			activity.progressDialog.closeDialog();
			return;
		}
		activity.orderId = data;
		String title = "E中医门诊预约名医";
		if (payPlatform.equals("3") || activity.money == null || activity.money.equals("0")
				|| activity.money.equals("0.00")) {
			activity.updatePayState(activity.orderId, "1");
		} else if (payPlatform.equals("1")) {
			activity.requestAlipayParam(title, title, activity.money, activity.orderId);
		} else {
			activity.payWithWeChat(activity.orderId, activity.money, title);
		}
	}
}
