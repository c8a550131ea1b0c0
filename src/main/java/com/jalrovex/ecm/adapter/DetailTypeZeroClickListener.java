/*
 * Opens the free detail screen for one row of the prescription detail adapter, sending the row's
 * ask id under "ask_info_id" and "1" under "isShowDrug".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.FreeDetaileActivity;
import com.jalrovex.ecm.bean.UserCaseDetaileInfo;

class DetailTypeZeroClickListener implements View.OnClickListener {
    private final int position;
    final PrescriptionDetaileAdapter adapter;

    DetailTypeZeroClickListener(PrescriptionDetaileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, FreeDetaileActivity.class);
        intent.putExtra("ask_info_id", ((UserCaseDetaileInfo) this.adapter.detailList.get(this.position)).getAsk_id());
        // The flag goes in as the String "1", not a boolean, so it is stored as a string extra.
        intent.putExtra("isShowDrug", "1");
        this.adapter.context.startActivity(intent);
    }
}
