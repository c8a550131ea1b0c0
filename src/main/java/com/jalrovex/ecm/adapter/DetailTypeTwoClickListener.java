/*
 * Opens the phone detail screen for one row of the prescription detail adapter, sending the row's
 * ask id under "ask_info_id" and "1" under "isShowDrug".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.PhoneDetaileActivity;
import com.jalrovex.ecm.bean.UserCaseDetaileInfo;

class DetailTypeTwoClickListener implements View.OnClickListener {
    private final int position;
    final PrescriptionDetaileAdapter adapter;

    DetailTypeTwoClickListener(PrescriptionDetaileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PhoneDetaileActivity.class);
        intent.putExtra("ask_info_id", ((UserCaseDetaileInfo) this.adapter.detailList.get(this.position)).getAsk_id());
        // The flag goes in as the String "1", not a boolean, so it is stored as a string extra.
        intent.putExtra("isShowDrug", "1");
        this.adapter.context.startActivity(intent);
    }
}
