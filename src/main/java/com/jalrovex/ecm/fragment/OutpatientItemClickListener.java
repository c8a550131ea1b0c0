/*
 * Turns a tap on the outpatient list into a visit to OutpatientDetailedActivity, passing the
 * tapped outpatient under "doctor_data". This happens only while the network is up; otherwise a
 * short toast is shown and nothing opens.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.activity.OutpatientDetailedActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

/**
 * Opens the tapped outpatient's detail screen; the list's header takes position 0.
 */
class OutpatientItemClickListener implements AdapterView.OnItemClickListener {
    final OutpatientFragment fragment;

    OutpatientItemClickListener(OutpatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows the list adds itself, such as the header, report id -1 through the header adapter,
        // so they are skipped.
        if (id != -1) {
            if (MyCommonUtils.isNetworkAvailable(fragment.getActivity())) {
                Intent intent = new Intent(fragment.getActivity(), OutpatientDetailedActivity.class);
                // The header shifts rows by one, so list position 1 maps to outpatientList index
                // 0.
                intent.putExtra("doctor_data", fragment.outpatientList.get(position - 1));
                fragment.startActivity(intent);
            } else {
                Toast.makeText(fragment.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
