/*
 * Gson type token whose getType yields List<DoctorInfoBean>, for parsing doctor arrays on the
 * search-result screen.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorInfoBean;

import java.util.List;

class SearchDoctorTypeToken extends TypeToken<List<DoctorInfoBean>>{
	final MoreSearchResultActivity activity;

	SearchDoctorTypeToken(MoreSearchResultActivity activity){
		this.activity=activity;
	}
}
