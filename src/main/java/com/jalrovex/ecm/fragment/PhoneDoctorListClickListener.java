/*
 * Click handler that opens OnPhoneDoctorListActivity from the fragment's host activity through
 * MyCommonUtils.createIntent, ignoring which view was clicked.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;

import com.jalrovex.ecm.activity.OnPhoneDoctorListActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

class PhoneDoctorListClickListener implements View.OnClickListener {
    final PhoneTimeFragment fragment;

    PhoneDoctorListClickListener(PhoneTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyCommonUtils.createIntent(fragment.getActivity(), OnPhoneDoctorListActivity.class, false);
    }
}
