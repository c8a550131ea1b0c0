/*
 * Loads the messages of one consultation, keyed by askInfoId, and binds them to
 * LookMessageActivity. On code "1" the raw data JSON is cached for one year under "hxmessage" plus
 * askInfoId, then parsed and shown. On any other code, or on a request error, the cached JSON
 * under that key is parsed instead. It is shown only if it holds at least one message. A toast
 * follows both fallback paths.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.MyMessageInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MessageCallback implements ResultCallback{
	final LookMessageActivity activity;
	MessageCallback(LookMessageActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void Error(String result) {
		
		List<MyMessageInfoBean>	cacheMessageInfos = new GsonBuilder()
		.setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(activity.cache.getAsString("hxmessage"+activity.askInfoId),new ErrorMessageListToken(this).getType());
		// The null check covers a missing cache entry; an empty list leaves the current view as it
		// is.
		if(cacheMessageInfos!=null&&cacheMessageInfos.size()>0){
			activity.bindMessages(cacheMessageInfos);
		}
		
		ToastUtil.getShortToastByString(activity, "");
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void Success(String result) {
		Gson gson;
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		MyLog.e("sssssssss", result);

		BackInfoBean backInfo = gson.fromJson(result, BackInfoBean.class);
		List<MyMessageInfoBean> messages = new ArrayList<MyMessageInfoBean>();
		String code = backInfo.getCode();
		if (code.equals("1")) {
			// The cache key matches the one read by Error and by the else branch, so a later
			// failure can show this copy.
			CacheOneYear.putWithOneYearExpiry(activity.cache, "hxmessage"+activity.askInfoId, backInfo
					.getData().toString());
			messages = gson.fromJson(backInfo.getData().toString(),
					new MessageListToken(this).getType());
			
			activity.bindMessages(messages);
		} else {
			// fall back to the cached messages
			List<MyMessageInfoBean> cacheMessageInfos = gson.fromJson(activity.cache.getAsString("hxmessage"+activity.askInfoId), new CachedMessageListToken(this).getType());
			if(cacheMessageInfos!=null&&cacheMessageInfos.size()>0){
				activity.bindMessages(cacheMessageInfos);
			}
			ToastUtil.getShortToastByString(activity, backInfo.getMsg());
		}

	}
}
