/*
 * Click handler that starts OnLineDetaileActivity with the ask id of the detailList entry at a
 * fixed position and isShowDrug set to "1", sending the same extras as
 * PrescriptionOnlineClickListener.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.OnLineDetaileActivity;

class PrescriptionOnlineDrugClickListener implements View.OnClickListener {

    private final int position;
    final PrescriptionDetaileAdapter adapter;

    PrescriptionOnlineDrugClickListener(final PrescriptionDetaileAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.context, OnLineDetaileActivity.class);
        // detailList is read when the view is clicked, so position must still be in range at that
        // moment.
        intent.putExtra("ask_info_id", adapter.detailList.get(position).getAsk_id());
        intent.putExtra("isShowDrug", "1");
        adapter.context.startActivity(intent);
    }
}
