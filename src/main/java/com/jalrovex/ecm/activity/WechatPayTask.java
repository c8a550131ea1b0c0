/*
 * Runs a WeChat Pay order in two steps. doInBackground posts a unified order XML built from four
 * string arguments and returns the raw reply. onPostExecute then parses that reply on the main
 * thread, signs a PayReq with the returned prepay id and sends it through the activity's wxApi. A
 * reply whose return_code lacks SUCCESS closes the dialog and shows a failure toast.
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class WechatPayTask extends AsyncTask {

	final SendOrderActivity activity;

	WechatPayTask(SendOrderActivity activity) {
		this.activity = activity;
	}

	protected String requestPrepay(String... args) {
		String url = com.jalrovex.ecm.pay.WxPayHelper.UNIFIED_ORDER_URL;
		// At least four strings are needed, since args[0] through args[3] are read.
		String entity = activity.wechatPayHelper.buildUnifiedOrderXml(args[0], args[1], args[2], args[3]);
		byte[] buf = Util.httpPost(url, entity);
		// The reply bytes are decoded with the platform default charset.
		String content = new String(buf);
		MyLog.e("", content);
		return content;
	}

	protected void handlePrepayResult(String resultXml) {
		Map<String, String> resultMap = activity.wechatPayHelper.parseXml(resultXml);
		if (resultMap.get("return_code").contains("SUCCESS")) {
			String prepayId = resultMap.get("prepay_id");
			PayReq req = new PayReq();
			req.appId = "";
			req.partnerId = "";
			req.prepayId = prepayId;
			req.nonceStr = activity.wechatPayHelper.createNonceStr();
			req.timeStamp = String.valueOf(activity.wechatPayHelper.createTimeStamp());
			req.packageValue = "Sign=WXPay";
			// The sign parameters are listed in ascending key order, and each value is the one set
			// on req, so the signature covers exactly the fields that are sent.
			List<NameValuePair> signParams = new LinkedList<NameValuePair>();
			signParams.add(new BasicNameValuePair("appid", req.appId));
			signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
			signParams.add(new BasicNameValuePair("package", req.packageValue));
			signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
			signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
			signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
			req.sign = activity.wechatPayHelper.createSign(signParams);
			activity.wxApi.registerApp("");
			activity.progressDialog.closeDialog();
			activity.wxApi.sendReq(req);
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity.thisActivity, "支付失败！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestPrepay((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handlePrepayResult((String) result);
	}

}
