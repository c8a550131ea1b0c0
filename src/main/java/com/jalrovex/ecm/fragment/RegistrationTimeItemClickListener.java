/*
 * Opens SureTimeActivity from the host activity when any row of the fragment's list is tapped. The
 * position and id are ignored, so no row data goes along.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.SureTimeActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

class RegistrationTimeItemClickListener implements AdapterView.OnItemClickListener {
    final RegistrationTimeFragment fragment;

    RegistrationTimeItemClickListener(RegistrationTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyCommonUtils.createIntent(fragment.getActivity(), SureTimeActivity.class, false);
    }
}
