package com.jalrovex.ecm.pay;

import android.util.Xml;

import org.apache.http.NameValuePair;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * WeChat Pay helper: builds the unified-order XML, reads the XML reply and signs the pay request.
 */
public class WxPayHelper {
	static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
	static final String MCH_ID = "WX_PARTNER_ID_PLACEHOLDER";
	static final String API_KEY = "WX_API_KEY_PLACEHOLDER";
	static final String NOTIFY_URL = "https://open.api-service.example/app/wxpay/notify";

	/** Unified-order request body: order id, body text, amount in fen, attach text. */
	public String buildOrderXml(String orderId, String body, String totalFee, String attach) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new org.apache.http.message.BasicNameValuePair("appid", APP_ID));
		params.add(new org.apache.http.message.BasicNameValuePair("attach", attach));
		params.add(new org.apache.http.message.BasicNameValuePair("body", body));
		params.add(new org.apache.http.message.BasicNameValuePair("mch_id", MCH_ID));
		params.add(new org.apache.http.message.BasicNameValuePair("nonce_str", createNonceStr()));
		params.add(new org.apache.http.message.BasicNameValuePair("notify_url", NOTIFY_URL));
		params.add(new org.apache.http.message.BasicNameValuePair("out_trade_no", orderId));
		params.add(new org.apache.http.message.BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
		params.add(new org.apache.http.message.BasicNameValuePair("total_fee", totalFee));
		params.add(new org.apache.http.message.BasicNameValuePair("trade_type", "APP"));
		params.add(new org.apache.http.message.BasicNameValuePair("sign", createSign(params)));
		StringBuilder sb = new StringBuilder("<xml>");
		for (NameValuePair p : params) {
			sb.append('<').append(p.getName()).append('>').append(p.getValue() == null ? "" : p.getValue())
					.append("</").append(p.getName()).append('>');
		}
		return sb.append("</xml>").toString();
	}

	/** Flat map of the reply's elements; an unreadable reply gives what was read so far. */
	public Map<String, String> parseXml(String content) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					String name = parser.getName();
					map.put(name, parser.nextText());
				}
				event = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	public String createNonceStr() {
		Random random = new Random();
		return md5(String.valueOf(random.nextInt(10000)) + System.nanoTime());
	}

	public long createTimeStamp() {
		return System.currentTimeMillis() / 1000;
	}

	/** MD5 of the pairs in their given order, then key=API key, upper case. */
	public String createSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair p : params) {
			sb.append(p.getName()).append('=').append(p.getValue()).append('&');
		}
		sb.append("key=").append(API_KEY);
		return md5(sb.toString()).toUpperCase();
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
