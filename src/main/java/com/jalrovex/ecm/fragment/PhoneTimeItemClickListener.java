/*
 * Handles a tap on a time slot. It rejects the slot with a toast when its remaining count or
 * availability flag is "0". Otherwise it writes the slot's time info into the host
 * SelectPhoneTimeActivity's askInfoBean and starts the next screen carrying that bean and the
 * time. The fragment's doctorName field decides which screen opens.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.activity.OnPoneRefer2Activity;
import com.jalrovex.ecm.activity.OnPoneReferActivity;
import com.jalrovex.ecm.activity.SelectPhoneTimeActivity;
import com.jalrovex.ecm.bean.DoctorPhoneTimeBean;

class PhoneTimeItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneTimeFragment fragment;

    PhoneTimeItemClickListener(PhoneTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only an exact match with "0" blocks the slot. The count check runs first, so a slot that
        // is both full and closed shows the no-places toast.
        if (((DoctorPhoneTimeBean) fragment.phoneTimes.get(position)).getLeft_num().equals("0")) {
            Toast.makeText(fragment.getActivity(), "当前医生已经没有电话咨询名额，请预约下一次！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (((DoctorPhoneTimeBean) fragment.phoneTimes.get(position)).getIscan().equals("0")) {
            Toast.makeText(fragment.getActivity(), "当前选择医生电话时间已经结束，请换合适的时间！", Toast.LENGTH_SHORT).show();
            return;
        }
        ((SelectPhoneTimeActivity) fragment.getActivity()).askInfoBean.setOnphone_time_order(((DoctorPhoneTimeBean) fragment.phoneTimes.get(position)).getTime_info());
        Intent returnIntent = new Intent();
        returnIntent.putExtra("timeinfo", ((DoctorPhoneTimeBean) fragment.phoneTimes.get(position)).getTime_info());
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", ((SelectPhoneTimeActivity) fragment.getActivity()).askInfoBean);
        returnIntent.putExtras(bundle);

        // Here doctorName acts as a mode flag. When it equals "1", clinicName is forwarded as
        // orderId and OnPoneRefer2Activity opens; null or any other value opens
        // OnPoneReferActivity.
        if (fragment.doctorName != null && fragment.doctorName.equals("1")) {
            returnIntent.putExtra("orderId", fragment.clinicName);
            returnIntent.setClass(fragment.getActivity(), OnPoneRefer2Activity.class);
        } else {
            returnIntent.setClass(fragment.getActivity(), OnPoneReferActivity.class);
        }

        fragment.startActivity(returnIntent);
    }
}
