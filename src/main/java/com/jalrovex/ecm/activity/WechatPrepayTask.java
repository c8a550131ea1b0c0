/*
 * Creates a WeChat Pay prepay order and opens the WeChat payment screen. doInBackground builds the
 * unified-order XML from the four string parameters via payHelper and posts it to
 * WxPayHelper.UNIFIED_ORDER_URL off the UI thread. onPostExecute parses the XML reply on the UI
 * thread. When return_code contains SUCCESS, it builds a PayReq from prepay_id, a fresh nonce and
 * a timestamp, signs it, registers the app and sends the request through wxApi. Otherwise it
 * toasts a failure. The progress dialog is closed on both branches.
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

class WechatPrepayTask extends AsyncTask<String, Void, String> {
    final SendVideoOrderActivity activity;

    WechatPrepayTask(SendVideoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = com.jalrovex.ecm.pay.WxPayHelper.UNIFIED_ORDER_URL;
        String entity = activity.payHelper.buildOrderXml(params[0], params[1], params[2], params[3]);
        byte[] buf = Util.httpPost(url, entity);
        String content = new String(buf);
        MyLog.e("预支付订单返回信息", content);
        return content;
    }

    @Override
    protected void onPostExecute(String result) {
        Map<String, String> resultUnifiedOrder = activity.payHelper.parseXml(result);
        if (resultUnifiedOrder.get("return_code").contains("SUCCESS")) {
            String prepayId = resultUnifiedOrder.get("prepay_id");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
            req.prepayId = prepayId;
            req.nonceStr = activity.payHelper.createNonceStr();
            req.timeStamp = String.valueOf(activity.payHelper.createTimeStamp());
            // "Sign=WXPay" is the fixed package value that WeChat's app payment expects.
            req.packageValue = "Sign=WXPay";


            // The signature covers exactly these six values under WeChat's lowercase key names,
            // listed in alphabetical order, so changing any of these fields on req after
            // createSign would make the signature stop matching.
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
