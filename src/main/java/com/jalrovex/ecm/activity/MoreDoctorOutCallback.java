/*
 * Loads one page of outpatient doctors into MoreDoctorOutActivity. pageNum 0 marks a fresh load,
 * so the existing outpatients list is cleared first on every outcome. A successful page goes to
 * showResults and advances pageNum by one. A failure passes an empty list and shows a toast.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MoreDoctorOutCallback implements ResultCallback{
	final MoreDoctorOutActivity activity;
	MoreDoctorOutCallback(MoreDoctorOutActivity activity) {
		this.activity = activity;
	}
public void Error(String result) {
	if (activity.pageNum == 0) {
		activity.outpatients.clear();
	}
	List<OutpatientHomeBean> items = new ArrayList<OutpatientHomeBean>();
	activity.showResults(items);
	ToastUtil.getShortToastByString(activity, "");
}

	public void Success(String result) {
		Gson gson;
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfo = gson.fromJson(result,
				BackInfoBean.class);
		String code = backInfo.getCode();
		if (code.equals("1")) {
			if (activity.pageNum == 0) {
				activity.outpatients.clear();
			}
			List<OutpatientHomeBean> items = gson.fromJson(backInfo
					.getData().toString(), new OutpatientHomeListToken(this)
					.getType());
			activity.showResults(items);
			// pageNum advances only on success, so a failed loadMore asks for the same page again;
			// for example, after pages 0 and 1 load, pageNum is 2.
			activity.pageNum++;
		} else {
			if (activity.pageNum == 0) {
				activity.outpatients.clear();
			}
			List<OutpatientHomeBean> items = new ArrayList<OutpatientHomeBean>();
			activity.showResults(items);
			ToastUtil.getShortToastByString(activity, backInfo.getMsg());
		}
	}
}
