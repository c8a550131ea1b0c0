/*
 * Opens the drug list screen for one row of the prescription detail adapter, sending that row's
 * ask id under "ask_info_id".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.MyDrugListByAskIDactivity;
import com.jalrovex.ecm.bean.UserCaseDetaileInfo;

class DetailRemarkClickListener implements View.OnClickListener {
    private final int position;
    final PrescriptionDetaileAdapter adapter;

    DetailRemarkClickListener(PrescriptionDetaileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, MyDrugListByAskIDactivity.class);
        // The index is fixed when the listener is built, so the adapter's list must still hold a
        // UserCaseDetaileInfo at that index when the click arrives.
        intent.putExtra("ask_info_id", ((UserCaseDetaileInfo) this.adapter.detailList.get(this.position)).getAsk_id());
        this.adapter.context.startActivity(intent);
    }
}
