/*
 * Click handler bound to one recommendation view that opens DoctorDetailActivity with that
 * doctor's id and name.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.DoctorDetailActivity;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;

class RecommendDoctorClickListener implements View.OnClickListener {
    final RecommendFragment fragment;
    private final int position;

    RecommendDoctorClickListener(RecommendFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The stored position is wrapped by the number of recommendation views, so larger pager
        // positions map back into range; for example, position 7 with 3 views reads doctors
        // element 1.
        intent.putExtra("doctor_info_id", ((DoctorInfoBeanOld) fragment.doctors.get(position % fragment.recommendViews.size())).getDoctor_info_id());
        intent.putExtra("doctor_name", ((DoctorInfoBeanOld) fragment.doctors.get(position % fragment.recommendViews.size())).getName());
        intent.setClass(fragment.getActivity(), DoctorDetailActivity.class);
        fragment.startActivity(intent);
    }
}
