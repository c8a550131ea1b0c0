/*
 * Handles each page of a hospital's doctor list. A good reply clears activity.doctors when page is
 * 0, appends the parsed DoctorInfoBean list, decides on the first page whether pull-up loading is
 * allowed, and moves activity.page on. Both outcomes stop the refresh and load-more indicators and
 * close the dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class OutPatientDoctorListResponseCallback implements ResultCallback {
	final OutPatientDoctorListByHospitalActivity activity;

	OutPatientDoctorListResponseCallback(OutPatientDoctorListByHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {

		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
		activity.listView.stopLoadMore();
		activity.listView.stopRefresh();
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String value) {
		MyLog.e("sssssssssssssss", value);
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfoBean = gson.fromJson(value, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {
			if (activity.page == 0) {
				activity.doctors.clear();
			}
			List<DoctorInfoBean> doctorList = gson.fromJson(
					backInfoBean.getData().toString(),
					new OutPatientDoctorListTypeToken(this).getType());

			// A null or empty page leaves the list as it is and shows a no-more-data toast, but
			// the page counter below is still incremented.
			if (doctorList != null && doctorList.size() > 0) {
				activity.doctors.addAll(doctorList);
				activity.adapter.notifyDataSetChanged();
			} else {
				ToastUtil.getShortToastByString(activity, "没有更多数据了！");
			}
			if (activity.page == 0) {
				// A first page of 7 doctors turns pull-up loading off, and a first page of 10
				// turns it on; later pages never change this setting.
				if (activity.doctors.size() < 10) {
					// 首页少于10条时，不开启上拉加载
					activity.listView.setPullLoadEnable(false);
				} else {
					activity.listView.setPullLoadEnable(true);
				}
			}
			activity.page++;
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
			activity.progressDialog.closeDialog();
		} else {
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
			activity.progressDialog.closeDialog();
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}

	}

}
