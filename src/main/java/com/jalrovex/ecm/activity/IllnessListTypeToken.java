/*
 * Gson type token whose getType yields List<IllnessBean>, for parsing illness arrays on the
 * search-result screen.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.IllnessBean;

import java.util.List;

class IllnessListTypeToken extends TypeToken<List<IllnessBean>>{
	final MoreSearchResultActivity activity;

	IllnessListTypeToken(MoreSearchResultActivity activity){
		this.activity=activity;
	}
}
