/*
 * Opens the case upload screen for one follow-up row. It sends the row's ask id as "orderId", its
 * ask sid as "orderSid" and the flag "0".
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.UploadCaseForOutActivity;
import com.jalrovex.ecm.bean.RepeatAskBean;

class RepeatAskDetailClickListener implements View.OnClickListener {
    private final int position;
    final RepeatAskDetaileItemAdapter adapter;

    RepeatAskDetailClickListener(RepeatAskDetaileItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, UploadCaseForOutActivity.class);
        intent.putExtra("orderId", ((RepeatAskBean) this.adapter.askList.get(this.position)).getAskId());
        // Concatenating with "" turns the sid into a String whatever its type, so it is always a
        // string extra; a null sid becomes "null".
        intent.putExtra("orderSid", "" + ((RepeatAskBean) this.adapter.askList.get(this.position)).getAskSid());
        intent.putExtra("flag", "0");
        this.adapter.context.startActivity(intent);
    }
}
