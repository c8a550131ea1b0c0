/*
 * Sends form POSTs to the backend with loopj's AsyncHttpClient. Each client gets an SSL socket
 * factory built from a bundled BKS keystore, and each request carries MyApplication.token. The
 * ResultCallback PostData starts postWithRetry with three retries. Its RetryResponseHandler, on a
 * token mismatch, makes the RetryHandler stored in retryHandler call postWithRetry again with one
 * fewer. The JSON-handler overload posts once with no token checks. PostMoreFile adds multipart
 * file arrays with a longer timeout.
 */
package com.jalrovex.ecm.http;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostUtil {

	/**
	 * Created on the first getInstance call.
	 */
	private static HttpPostUtil instance = null;
	/**
	 * Generated once when the class loads, so it is the same for every caller in a process.
	 */
	public static String BOUNDARY = UUID.randomUUID().toString();

	private HttpPostUtil() {
	}

	public static HttpPostUtil getInstance() {
		if (instance == null) {
			instance = new HttpPostUtil();
		}
		return instance;
	}

	public void PostData(Context context, String Url, String[] content,
			String[] result, ResultCallback listner) {

		// With 3, a server that keeps reporting a mismatch gets four posts: counts 3, 2, 1, then
		// 0, which ends in logout.
		int num = 3;
		postWithRetry(context,Url,content,result,listner,num);

	}

	/**
	 * 加入SSL验证信息，Android网络请求支持SSL
	 *
	 * @param context：Activity上下文
	 * @return SSLSocketFactory
	 */
	/**
	 * Posts the pairs (and the token) once, without retries, straight to a loopj JSON handler.
	 */
	public void PostData(Context context, String Url, String[] content,
			String[] result, JsonHttpResponseHandler handler) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setSSLSocketFactory(createSocketFactory(context));
		client.setTimeout(30 * 1000);
		RequestParams params = new RequestParams();
		// content and result are parallel arrays: content[i] is the key for result[i], so result
		// must be at least as long as content.
		for (int i = 0; i < content.length; i++) {
			params.put(content[i], result[i]);
		}
		// The session token is read at call time, so a request sent right after login carries the
		// new value.
		params.put("token", MyApplication.token);
		client.post(Url, params, handler);
	}

	/**
	 * Reads the keystore resource again on every call. On any listed exception it prints the stack
	 * trace and returns null.
	 */
	private SSLSocketFactory createSocketFactory(Context context) {
		SSLSocketFactory sf = null;
		try {
			KeyStore keyStore = KeyStore.getInstance("BKS");
			InputStream ins = context.getResources().openRawResource(
					R.raw.ecm_my);
			// 获取keystore密码
			keyStore.load(ins, "KEYSTORE_PASSWORD".toCharArray());
			sf = new SSLSocketFactory(keyStore);
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		return sf;
	}
	/**
	 * Replaced by every postWithRetry call; each RetryResponseHandler copies the value current
	 * when it is built.
	 */
	Handler retryHandler;

	/** 带重试次数的普通请求 */
	final void postWithRetry(Context context,String Url, String[] content,
													 String[] result, ResultCallback listner,int num) {
		AsyncHttpClient client = new AsyncHttpClient();
		// 加入认证SSL验证信息
		SSLSocketFactory sf = createSocketFactory(context);
		client.setSSLSocketFactory(sf);

		client.setTimeout(30 * 1000);
		RequestParams params = new RequestParams();
		for (int i = 0; i < content.length; i++) {
			params.put(content[i], result[i]);
		}
		params.put("token", MyApplication.token);
		// Must be assigned before the next line, because the RetryResponseHandler constructor
		// reads util.retryHandler. Being an android Handler, it binds to the calling thread's
		// Looper.
		retryHandler = new  RetryHandler(this,num,context,Url,content,result,listner);
		client.post(Url, params, new RetryResponseHandler(this,context,listner,num));
	}


	public void PostMoreFile(Context context, String Url, String[] content,
			String[] result, Map<String, List<String>> files,
			ResultCallback listner) {
		AsyncHttpClient client = new AsyncHttpClient();
		// 加入认证SSL验证信息
		SSLSocketFactory sf = createSocketFactory(context);
		client.setSSLSocketFactory(sf);

		// 60 seconds instead of 30, since this request uploads files.
		client.setTimeout(60 * 1000);
		RequestParams params = new RequestParams();
		for (int i = 0; i < content.length; i++) {
			params.put(content[i], result[i]);
		}
		params.put("token", MyApplication.token);
		// Each map key becomes one multipart field holding all its files. A key whose put throws
		// FileNotFoundException is skipped after printing, and the request is still sent.
		if (files.size() > 0) {
			for (Map.Entry<String, List<String>> entry : files.entrySet()) {
				File fileList[] = new File[entry.getValue().size()];
				for (int i = 0; i < entry.getValue().size(); i++) {
					File ff = new File(entry.getValue().get(i));
					fileList[i] = ff;
				}
				try {
					params.put(entry.getKey(), fileList);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

		// No token check or retry here; the raw body goes straight to the listener.
		client.post(Url, params,new CallbackResponseHandler(this,listner));
	}

	/**
	 * Builds a JSON object string from parallel arrays. Returns null when either array is null or
	 * their lengths differ. A repeated key keeps its last value.
	 */
	public String getJsonStr(String[] keys, String[] values)
			throws JSONException {
		if (keys != null && values != null && keys.length == values.length) {
			JSONObject job = new JSONObject();
			for (int i = 0; i < keys.length; i++) {
				job.put(keys[i], values[i]);
			}
			return job.toString();
		} else
			return null;
	}

	/** 获取参数名 */
	public String[] getStrArr(String... strings) {
		// Lets callers write keys or values inline as varargs for the parallel arrays PostData
		// expects.
		return strings;
	}


	/**获取url地址*/
	public String getUrl(String sendUrl) {
		// Plain concatenation with no separator added.
		return SendConfig.HEAD_URL+sendUrl;
	}
}
