/*
 * Click handler that opens OnLineDetaileActivity for the ask id of the detailList entry at a fixed
 * position, with isShowDrug set to "1".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.OnLineDetaileActivity;

class PrescriptionOnlineClickListener implements View.OnClickListener {
    private final int position;
    final PrescriptionDetaileAdapter adapter;

    PrescriptionOnlineClickListener(final PrescriptionDetaileAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.context, OnLineDetaileActivity.class);
        // The entry is read at click time, so position must still index detailList.
        intent.putExtra("ask_info_id", adapter.detailList.get(position).getAsk_id());
        intent.putExtra("isShowDrug", "1");
        adapter.context.startActivity(intent);
    }
}
