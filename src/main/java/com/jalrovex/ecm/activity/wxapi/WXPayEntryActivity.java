/*
 * Receives WeChat pay results and passes them on. onCreate and onNewIntent hand each incoming
 * intent to the IWXAPI, which calls back onResp. onResp forwards the error code to each payment
 * screen whose static thisActivity is non-null, then closes this screen.
 */
package com.jalrovex.ecm.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.OutpatientPayActivity;
import com.jalrovex.ecm.activity.SendOrderActivity;
import com.jalrovex.ecm.activity.SendVideoOrderActivity;
import com.jalrovex.ecm.utils.MyLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		String appID = "YOUR_WECHAT_APP_ID";
		wxApi = WXAPIFactory.createWXAPI(this, appID);

		// Handling the launch intent here is what delivers the first result to onResp.
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest delivery when this instance is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * 支付结果回调，将错误码转给正在等待的支付页面
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity",
				"onPayFinish, errCode = " + resp.errCode);
		MyLog.e("sssssssssssssssssssssssssss", resp.errCode + "ffffffffffffffffffff");
		// Each of the three screens is checked on its own, so if more than one reference is set,
		// all of them receive the same code.
		if (SendOrderActivity.thisActivity!=null) {
			((SendOrderActivity) SendOrderActivity.thisActivity).refreshWXPay(resp.errCode);
		}

		if (OutpatientPayActivity.thisActivity!=null) {
			((OutpatientPayActivity) OutpatientPayActivity.thisActivity).refreshWXPay(resp.errCode);
		}

		if (SendVideoOrderActivity.thisActivity!=null) {
			((SendVideoOrderActivity) SendVideoOrderActivity.thisActivity).refreshWXPay(resp.errCode);
		}
		// Finishing after forwarding keeps this screen from staying on top of the payment screen.
		finish();
	}
}
