package com.jalrovex.ecm.pay;

import org.apache.http.NameValuePair;

import java.util.List;
import java.util.Map;

/**
 * Builds and signs WeChat Pay unified orders and reads WeChat's XML replies.
 */
public class WxPayHelper {

	/** Where unified orders are posted; a setting a test may point at a billing stand-in. */
	public static String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";

	/** The unified-order XML: body, our trade number, total in fen, attach. */
	public String buildUnifiedOrderXml(String body, String outTradeNo, String totalFee, String attach) {
		return PayHelper.buildUnifiedOrder(body, outTradeNo, totalFee, attach);
	}

	/** The same order XML for the callers that pass our trade number first. */
	public String buildOrderXml(String outTradeNo, String body, String totalFee, String attach) {
		return buildUnifiedOrderXml(body, outTradeNo, totalFee, attach);
	}

	public Map<String, String> parseXml(String xml) {
		return PayHelper.readXml(xml);
	}

	public String createNonceStr() {
		return PayHelper.nonce();
	}

	public long createTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

	public String createSign(List<NameValuePair> params) {
		return PayHelper.sign(params);
	}
}
