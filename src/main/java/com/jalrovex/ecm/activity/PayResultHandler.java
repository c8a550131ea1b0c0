/*
 * Turns payment results posted to the pay screen's handler into toasts and pay-state updates for
 * the current orderId. A message with what 1 carries the raw Alipay result string. A message with
 * what 2 carries a check result, shown as text. Any other what is ignored.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrovex.ecm.zfbutils.AlipayResult;

class PayResultHandler extends Handler {
	
final OutpatientPayActivity activity;

PayResultHandler(OutpatientPayActivity activity) {
	this.activity = activity;
}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// For what 1, msg.obj must be a String, since it is cast before parsing.
			AlipayResult alipayResult = 
					new AlipayResult((String) msg.obj);
			// resultStatus 为9000表示支付成功，8000表示支付结果确认中，其他值视为支付失败
			String resultStatus = alipayResult.getResultStatus();
			// Status 9000 submits "1" and 8000 submits "3". Anything else, including null, submits
			// "2", each with orderId.
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功",
						Toast.LENGTH_SHORT).show();
				activity.updatePayState(activity.orderId, "1");
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.updatePayState(activity.orderId, "3");
					Toast.makeText(activity, "支付结果确认中",
							Toast.LENGTH_SHORT).show();
				} else {
					activity.updatePayState(activity.orderId, "2");
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		}
		// Only a toast is shown; the pay state is not updated here.
		case 2: {
			Toast.makeText(activity, "检查结果为：" + msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}
}
