/*
 * Builds the WeChat Pay unified-order request as XML and reads WeChat's XML replies into a map.
 * buildUnifiedOrder gathers the order fields as name/value pairs, adds a sign that sign computes
 * over those same pairs, and then writes every pair, sign included, as one flat element. The
 * public instance methods only hand on to the static ones, which WxPayHelper also calls. All
 * signing uses the one API_KEY constant.
 */
package com.jalrovex.ecm.pay;

import android.util.Xml;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * WeChat Pay signing helper (placeholder merchant keys): builds the unified order, signs parameter lists
 * and reads the XML replies.
 */
public class PayHelper {

	static final String APP_ID = "YOUR_WECHAT_APP_ID";
	static final String MCH_ID = "YOUR_WECHAT_PARTNER_ID";
	static final String API_KEY = "YOUR_WECHAT_API_KEY";
	static final String NOTIFY_URL = "https://open.api-service.example/app/wxpaynotify";

	public String buildPrepayEntity(String body, String outTradeNo, String totalFee, String attach) {
		return buildUnifiedOrder(body, outTradeNo, totalFee, attach);
	}

	public Map<String, String> parseXml(String xml) {
		return readXml(xml);
	}

	public String createNonceStr() {
		return nonce();
	}

	public long createTimestamp() {
		return System.currentTimeMillis() / 1000;
	}

	public String createSign(List<NameValuePair> params) {
		return sign(params);
	}

	/**
	 * The pairs are added already in ascending key order because sign joins them in list order.
	 * The sign is computed before it is added, so it never covers itself. A null value is written
	 * as an empty element.
	 */
	static String buildUnifiedOrder(String body, String outTradeNo, String totalFee, String attach) {
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("appid", APP_ID));
		params.add(new BasicNameValuePair("attach", attach));
		params.add(new BasicNameValuePair("body", body));
		params.add(new BasicNameValuePair("mch_id", MCH_ID));
		params.add(new BasicNameValuePair("nonce_str", nonce()));
		params.add(new BasicNameValuePair("notify_url", NOTIFY_URL));
		params.add(new BasicNameValuePair("out_trade_no", outTradeNo));
		params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
		params.add(new BasicNameValuePair("total_fee", totalFee));
		params.add(new BasicNameValuePair("trade_type", "APP"));
		params.add(new BasicNameValuePair("sign", sign(params)));
		StringBuilder xml = new StringBuilder("<xml>");
		for (NameValuePair p : params) {
			xml.append('<').append(p.getName()).append('>').append(p.getValue() == null ? "" : p.getValue())
					.append("</").append(p.getName()).append('>');
		}
		return xml.append("</xml>").toString();
	}

	/** Keys in the order given (callers list them ascending), then key=API_KEY; MD5, upper case. */
	static String sign(List<NameValuePair> params) {
		StringBuilder text = new StringBuilder();
		for (NameValuePair p : params) {
			text.append(p.getName()).append('=').append(p.getValue()).append('&');
		}
		// The key goes last, after the trailing '&'. For example, pairs appid=A and body=B give
		// the text "appid=A&body=B&key=" followed by API_KEY.
		text.append("key=").append(API_KEY);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Each byte is masked to 0..255 and written as two upper-case hex digits, so the
				// 16-byte MD5 digest becomes a 32-character sign.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// If MD5 or UTF-8 encoding cannot be had, the sign comes out as an empty string.
			return "";
		}
	}

	/**
	 * A random non-negative int in hex, joined to the current nano time in hex.
	 */
	static String nonce() {
		return Integer.toHexString(new Random().nextInt(Integer.MAX_VALUE))
				+ Long.toHexString(System.nanoTime());
	}

	/**
	 * Null or empty input gives an empty map. Each start tag other than the root "xml" is stored
	 * with its text, and a repeated tag keeps its last text. Any parse error, including nested
	 * elements that nextText cannot read, clears the map, so a caller gets either all fields or
	 * none.
	 */
	static Map<String, String> readXml(String xml) {
		Map<String, String> map = new HashMap<String, String>();
		if (xml == null || xml.length() == 0) {
			return map;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					String name = parser.getName();
					map.put(name, parser.nextText());
				}
				event = parser.next();
			}
		} catch (Exception e) {
			map.clear();
		}
		return map;
	}
}
