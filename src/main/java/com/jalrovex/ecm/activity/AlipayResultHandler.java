/*
 * Turns messages posted to the order screen's handler into user feedback. A what of 1 carries a
 * raw Alipay result string, which is parsed into a status, and only the success status goes on to
 * call onPaySuccess on the activity. A what of 2 just shows a check result toast.
 */
package com.jalrovex.ecm.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrovex.ecm.zfbutils.AlipayResult;

class AlipayResultHandler extends Handler {

	final SendOrderActivity activity;

	AlipayResultHandler(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// msg.obj must be the String posted with what 1; any other type fails this cast.
			AlipayResult resultObj = new AlipayResult((String) msg.obj);
			String resultStatus = resultObj.getResultStatus();

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				activity.onPaySuccess("");
			} else {
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值判断为支付失败
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2:
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();

			break;
		default:
			break;
		}
	}

}
