/*
 * Gives Gson the generic type List<YSTArticleBean> for decoding article arrays; the callback
 * reference is only stored.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.YSTArticleBean;

import java.util.List;

class YstArticleListType extends TypeToken<List<YSTArticleBean>> {
	final FreeAskMoreYstCallback yCallback;
	YstArticleListType(FreeAskMoreYstCallback yCallback){
		this.yCallback=yCallback;
	}
}
