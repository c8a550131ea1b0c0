/*
 * Captures the generic type List<CureSchemeInfo> so Gson can decode the scheme array in
 * DrugDetailCallback; the callback is only stored.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.CureSchemeInfo;

import java.util.List;

class CureSchemeListType extends TypeToken<List<CureSchemeInfo>> {
	final DrugDetailCallback dCallback;
	CureSchemeListType(DrugDetailCallback dCallback){
		this.dCallback = dCallback;
	}
}
