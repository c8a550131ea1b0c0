package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.activity.OnRegistrationReferActivity;
import com.jalrovex.ecm.activity.SelectRegistrationTimeActivity;
import com.jalrovex.ecm.bean.DoctorAddTimeBean;

/**
 * A free add-number slot (numbers left and still open) goes into the booking and opens the registration
 * form with it.
 */
class AddTimeItemClickListener implements AdapterView.OnItemClickListener {

	final AddTimeFragment fragment;

	AddTimeItemClickListener(AddTimeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < 0 || position >= fragment.addTimes.size()) {
			return;
		}
		DoctorAddTimeBean slot = fragment.addTimes.get(position);
		if ("0".equals(slot.getLeft_num())) {
			Toast.makeText(fragment.getActivity(), "当前医生已经没有加号名额，请预约下一次！", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("0".equals(slot.getIsCan())) {
			Toast.makeText(fragment.getActivity(), "当前选择的加号时间已经结束，请换合适的时间！", Toast.LENGTH_SHORT).show();
			return;
		}
		SelectRegistrationTimeActivity activity = (SelectRegistrationTimeActivity) fragment.getActivity();
		activity.askInfoBean.setAddtime_time_info(slot.getTime_info());
		Intent intent = new Intent(activity, OnRegistrationReferActivity.class);
		intent.putExtra("timeinfo", slot.getTime_info());
		Bundle bundle = new Bundle();
		bundle.putSerializable("detail", activity.askInfoBean);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
