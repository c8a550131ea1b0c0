/*
 * Starts WeChat payment for OutpatientPayActivity. doInBackground posts an order XML built from
 * four string arguments to the unified order URL and returns the response text. onPostExecute,
 * which runs on the UI thread, parses that XML. On success it builds and signs a PayReq and sends
 * it through the activity's wxApi. On failure it closes the loading dialog and shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.Util;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class WeixinPrepayTask extends AsyncTask {
	final OutpatientPayActivity activity;

	WeixinPrepayTask(OutpatientPayActivity outpatientpayactivity) {
		activity = outpatientpayactivity;
	}

	protected String requestPrepayId(String... strings) {
		byte[] buf = Util.httpPost(
				com.jalrovex.ecm.pay.WxPayHelper.UNIFIED_ORDER_URL,
				activity.payUtil.buildOrderXml(strings[0], strings[1],
						strings[2], strings[3]));
		// The response bytes are decoded with the platform default charset.
		String content = new String(buf);
		MyLog.e("预支付订单返回信息", content);
		return content;
	}

	protected void handlePrepayResult(String xml) {
		Map map = activity.payUtil.parseXml(xml);

		// Only a return_code that contains SUCCESS proceeds. prepay_id is then read from the same
		// map.
		if (((String) map.get("return_code")).contains("SUCCESS")) {
			String prepayId = (String) map.get("prepay_id");
			PayReq payReq = new PayReq();
			payReq.appId = "WX_APP_ID_PLACEHOLDER";
			payReq.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
			payReq.prepayId = prepayId;
			payReq.nonceStr = activity.payUtil.createNonceStr();
			payReq.timeStamp = String.valueOf(activity.payUtil.createTimeStamp());
			payReq.packageValue = "Sign=WXPay";

			// The six signed parameters are added in ascending key order, and the sign covers
			// exactly these values.
			List list = new LinkedList();
			list.add(new BasicNameValuePair("appid", payReq.appId));
			list.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
			list.add(new BasicNameValuePair("package", payReq.packageValue));
			list.add(new BasicNameValuePair("partnerid", payReq.partnerId));
			list.add(new BasicNameValuePair("prepayid", payReq.prepayId));
			list.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

			payReq.sign = activity.payUtil.createSign(list);

			// registerApp uses the same app id literal as payReq.appId, so the two must be changed
			// together.
			activity.wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
			activity.loadingDialog.closeDialog();
			activity.wxApi.sendReq(payReq);

		} else {
			activity.loadingDialog.closeDialog();
			Toast.makeText(activity, "支付失败！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		// The arguments are copied into a String array. A non-String argument throws
		// ArrayStoreException, and fewer than four arguments fail in requestPrepayId.
		return requestPrepayId(java.util.Arrays.copyOf(aobj, aobj.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object obj) {
		handlePrepayResult((String) obj);
	}
}
