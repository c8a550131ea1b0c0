/*
 * Handles each page of the prescription list; pageNum 0 marks the first page, so the stored list
 * is cleared first. A parsed page is shown and pageNum advances. Errors and non-"1" replies pass
 * an empty batch to showPrescriptions and show a toast.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.PrescriptionMangerBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方管理回调方法
 * 
 */
class PrescriptionListCallback implements ResultCallback {
	final MyPrescriptionMangerActivity activity;

	PrescriptionListCallback(MyPrescriptionMangerActivity activity) {
		this.activity = activity;
	}

	/**获取我的处方列表失败*/
	@Override
	public void Error(String Error) {
		if(activity.pageNum==0){
					activity.prescriptionList.clear();
				}
				List<PrescriptionMangerBean> list_temp = new ArrayList<PrescriptionMangerBean>();
				activity.showPrescriptions(list_temp);

				ToastUtil.getShortToastByString(activity, "网络请求失败！请重试！");
	}

	/**获取我的处方列表成功*/
	@Override
	public void Success(String success) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfo = gson
				.fromJson(success, BackInfoBean.class);

		if (backInfo.getCode().equals("1")) {
			
			// Example: the first reply arrives with pageNum 0 and clears the old rows; afterwards
			// pageNum is 1, so the next reply does not clear the list.
			if(activity.pageNum==0){
						activity.prescriptionList.clear();
					}
					@SuppressWarnings("unchecked")
					List<PrescriptionMangerBean> list_temp  = (List<PrescriptionMangerBean>) gson.fromJson(backInfo
							.getData().toString(), new PrescriptionListType(this).getType());
					activity.showPrescriptions(list_temp);
					// pageNum advances only on a parsed page; the error and non-"1" paths leave it
					// unchanged.
					activity.pageNum++;

		} else {//未获取到处方列表
			if(activity.pageNum==0){
					activity.prescriptionList.clear();
				}
				List<PrescriptionMangerBean> list_temp = new ArrayList<PrescriptionMangerBean>();
				activity.showPrescriptions(list_temp);

			ToastUtil.getShortToastByString(activity, backInfo.getMsg());
		}
		
	}
}
