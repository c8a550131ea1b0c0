/*
 * Click handler that opens PhoneDetaileActivity with the ask id of the detailList entry at a fixed
 * position and isShowDrug set to "1".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.PhoneDetaileActivity;

class PrescriptionPhoneClickListener implements View.OnClickListener {
    private final int position;
    final PrescriptionDetaileAdapter adapter;

    PrescriptionPhoneClickListener(final PrescriptionDetaileAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.context, PhoneDetaileActivity.class);
        // Sends the same extra keys and values as the online prescription listeners; only the
        // target activity differs.
        intent.putExtra("ask_info_id", adapter.detailList.get(position).getAsk_id());
        intent.putExtra("isShowDrug", "1");
        adapter.context.startActivity(intent);
    }
}
