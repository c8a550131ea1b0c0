/*
 * Routes a tapped row of the prescription list to a screen chosen by the entry's info type. Type 1
 * opens ChatActivity with the doctor and consultation details, and type 2 opens
 * PhoneDetaileActivity. Types 4 and 5 open OutpatientCaseLookActivity, 6 opens
 * PrescriptionLookActivity and 7 opens VideoCaseLookActivity. Types 6 and 7 start for a result
 * with the activity's requestCode, and any other type does nothing.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class PrescriptionItemClickListener implements AdapterView.OnItemClickListener {
    final MyPrescriptionMangerActivity activity;

    PrescriptionItemClickListener(MyPrescriptionMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Every branch reads prescriptionList at position minus one, so position 1 is list index 0
        // and position 3 is index 2.
        if (activity.prescriptionList.get(position - 1).getInfoType() == 1) {
            // The current user id is read from shared preferences under Config.SP_USERID and falls
            // back to an empty string when none is stored.
            String userId = SharedPreferencesUtil.getPrefString(activity, Config.SP_USERID, "");
            intent.putExtra("hx_id", activity.prescriptionList.get(position - 1).getDoctorHxId());
            intent.putExtra("name", activity.prescriptionList.get(position - 1).getDoctorName());
            // isfinish and doctorSid are sent as strings by appending an empty string to their
            // values. info_type is fixed to "1" and user_relation_id to empty.
            intent.putExtra("isfinish", activity.prescriptionList.get(position - 1).getInfoFinish() + "");
            intent.putExtra("ask_info_id", activity.prescriptionList.get(position - 1).getAskId());
            intent.putExtra("icon", activity.prescriptionList.get(position - 1).getDoctorIcon());
            intent.putExtra("user_info_id", userId);
            intent.putExtra("user_relation_id", "");
            intent.putExtra("doctor_info_id", activity.prescriptionList.get(position - 1).getDoctorId());
            intent.putExtra("info_type", "1");
            intent.putExtra("ask_info", activity.prescriptionList.get(position - 1).getAskContent());
            intent.putExtra("ask_pic", activity.prescriptionList.get(position - 1).getAskPic());
            intent.putExtra("doctorSid", activity.prescriptionList.get(position - 1).getDoctorSid() + "");
            intent.putExtra("userState", activity.prescriptionList.get(position - 1).getUserState());
            intent.setClass(activity, ChatActivity.class);
            activity.startActivity(intent);
        } else if (activity.prescriptionList.get(position - 1).getInfoType() == 2) {
            intent.setClass(activity, PhoneDetaileActivity.class);
            intent.putExtra("ask_info_id", activity.prescriptionList.get(position - 1).getAskId());
            intent.putExtra("isShowDrug", "0");
            // isShowDrug is the string "0" while isShowDetailFromOrder is the integer 1, so the
            // receiving screen must read each extra with the matching type.
            intent.putExtra("isShowDetailFromOrder", 1);
            activity.startActivity(intent);
        } else if (activity.prescriptionList.get(position - 1).getInfoType() == 4) {
            intent.setClass(activity, OutpatientCaseLookActivity.class);
            intent.putExtra("orderId", activity.prescriptionList.get(position - 1).getAskId());
            activity.startActivity(intent);
        } else if (activity.prescriptionList.get(position - 1).getInfoType() == 5) {
            intent.setClass(activity, OutpatientCaseLookActivity.class);
            intent.putExtra("orderId", activity.prescriptionList.get(position - 1).getAskId());
            activity.startActivity(intent);
        } else if (activity.prescriptionList.get(position - 1).getInfoType() == 6) {
            intent.setClass(activity, PrescriptionLookActivity.class);
            intent.putExtra("orderId", activity.prescriptionList.get(position - 1).getAskId());
            // Starting for a result returns control to this screen with the code held in
            // activity.requestCode when the prescription view closes.
            activity.startActivityForResult(intent, activity.requestCode);
        } else if (activity.prescriptionList.get(position - 1).getInfoType() == 7) {
            intent.setClass(activity, VideoCaseLookActivity.class);
            intent.putExtra("caseSid", activity.prescriptionList.get(position - 1).getAskId());
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }
}
