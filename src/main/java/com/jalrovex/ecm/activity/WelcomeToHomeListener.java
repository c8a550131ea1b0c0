/*
 * Leaves the welcome screen for HomeActivity when the button is tapped. It recolours the button,
 * packs the lists loaded by WelcomeActivity into the intent, starts HomeActivity, and finishes the
 * welcome screen so that Back does not return to it.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalrovex.ecm.R;

import java.util.ArrayList;

class WelcomeToHomeListener implements View.OnClickListener {
    WelcomeToHomeListener(WelcomeActivity activity, Button button){
        this.activity = activity;
        this.button = button;
    }

    final WelcomeActivity activity;
    private final Button button;
    @Override
    public void onClick(View view) {
        button.setBackgroundResource(R.drawable.button_corner_teal);
        Intent intent = new Intent();
        // The recommend list is cast to a raw ArrayList, so it must really be an ArrayList whose
        // elements are Parcelable.
        intent.putParcelableArrayListExtra("doctorrecommendlist", (ArrayList) activity.doctorrecommendlist);
        Bundle bundle = new Bundle();
        // The other four lists travel as Serializable values under the keys adList, doctorList,
        // outDoctorList and hospital; HomeActivity can read them only under these same keys.
        bundle.putSerializable("adList", activity.listAppHomeADBean);
        bundle.putSerializable("doctorList", activity.listDoctorInfoBean);
        bundle.putSerializable("outDoctorList", activity.outpatientList);
        bundle.putSerializable("hospital", activity.hospitalList);
        intent.putExtras(bundle);
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
