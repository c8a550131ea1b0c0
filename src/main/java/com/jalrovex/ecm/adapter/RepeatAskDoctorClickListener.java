/*
 * Opens the doctor home screen for one group of the follow-up list, using the doctor id and sid of
 * the group's first bean.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.bean.RepeatAskBean;

import java.util.List;

class RepeatAskDoctorClickListener implements View.OnClickListener {
    private final int position;
    final RepeatAskItemAdapter adapter;

    RepeatAskDoctorClickListener(RepeatAskItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, DoctorHomeActivity.class);
        // groupList holds lists and only element 0 is read, so later beans in a group do not
        // change the target; an empty group would make get(0) throw.
        intent.putExtra("doctorId", ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getDoctorId());
        intent.putExtra("doctorSid", "" + ((RepeatAskBean) ((List) this.adapter.groupList.get(this.position)).get(0)).getDoctorSid());
        this.adapter.context.startActivity(intent);
    }
}
