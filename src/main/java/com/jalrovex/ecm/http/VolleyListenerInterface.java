package com.jalrovex.ecm.http;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * A reply handler with volley-style ends, handed to HttpPostUtil.PostData: the reply body goes to
 * onMySuccess, a failure to onMyError as a VolleyError, and a failure that asks the user to log in
 * again (an ended session) to onRestartLogin. mSuccessListener and mErrorListener are the volley
 * listeners of the handler made last; they lead to the same ends.
 */
public abstract class VolleyListenerInterface implements ResultCallback {
	/** The text the reply handlers give when the session token has ended. */
	private static final String RELOGIN_HINT = "重新登陆";

	public static Response.Listener<String> mSuccessListener;
	public static Response.ErrorListener mErrorListener;

	protected final Context mContext;

	public VolleyListenerInterface(Context context, Response.Listener<String> successListener,
			Response.ErrorListener errorListener) {
		this.mContext = context;
		mSuccessListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				onMySuccess(response);
			}
		};
		mErrorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				onMyError(error);
			}
		};
	}

	public abstract void onMySuccess(Object result);

	public abstract void onMyError(VolleyError error);

	public abstract void onRestartLogin();

	@Override
	public void Success(String result) {
		onMySuccess(result);
	}

	@Override
	public void Error(String error) {
		if (error != null && error.contains(RELOGIN_HINT)) {
			onRestartLogin();
		} else {
			onMyError(new VolleyError(error));
		}
	}
}
