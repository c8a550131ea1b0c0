/*
 * Runs a WeChat Pay order in two steps. The background step posts the unified-order XML built by
 * the activity's payHelper and returns the raw reply text. The main-thread step parses that reply,
 * then either sends a signed PayReq through the activity's wxApi or shows 支付失败. Both branches
 * close the activity's progressDialog.
 */
package com.jalrovex.ecm.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.jalrovex.ecm.pay.WxPayHelper;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.Util;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Posts the WeChat unified order in the background (title, order id, fen, attach), then signs and sends the
 * pay request to WeChat from the main thread.
 */
class WxPayTask extends AsyncTask<String, Void, String> {

	final SendOrderActivity activity;

	WxPayTask(SendOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		// params must hold at least four strings in the order title, order id, fen, attach; fewer
		// throws ArrayIndexOutOfBoundsException.
		String entity = activity.payHelper.buildUnifiedOrderXml(params[0], params[1], params[2], params[3]);
		// The reply bytes are decoded with the platform default charset.
		String content = new String(Util.httpPost(WxPayHelper.UNIFIED_ORDER_URL, entity));
		MyLog.e("预支付订单返回信息", content);
		return content;
	}

	@Override
	protected void onPostExecute(String result) {
		Map<String, String> map = activity.payHelper.parseXml(result);
		String returnCode = map.get("return_code");
		// Success needs return_code to contain SUCCESS and a prepay_id to be present; a missing
		// return_code or prepay_id takes the failure branch.
		if (returnCode != null && returnCode.contains("SUCCESS") && map.get("prepay_id") != null) {
			PayReq req = new PayReq();
			req.appId = "YOUR_WECHAT_APP_ID";
			req.partnerId = "YOUR_WECHAT_PARTNER_ID";
			req.prepayId = map.get("prepay_id");
			req.nonceStr = activity.payHelper.createNonceStr();
			req.timeStamp = String.valueOf(activity.payHelper.createTimeStamp());
			req.packageValue = "Sign=WXPay";
			// The signed fields carry the same values set on req and are added in alphabetical key
			// order, from appid to timestamp.
			List<NameValuePair> signParams = new LinkedList<NameValuePair>();
			signParams.add(new BasicNameValuePair("appid", req.appId));
			signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
			signParams.add(new BasicNameValuePair("package", req.packageValue));
			signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
			signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
			signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
			req.sign = activity.payHelper.createSign(signParams);
			activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
			activity.progressDialog.closeDialog();
			activity.wxApi.sendReq(req);
		} else {
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, "支付失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
