/*
 * Opens OutPatientOrderDetailedActivity for a tapped order. It passes the whole
 * MyOutPatientOrderListBean as the "data" extra, with flag 1.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.MyOutPatientOrderListBean;

class OutPatientOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOutPatientOrderListActivity activity;

    OutPatientOrderItemClickListener(MyOutPatientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        if (activity.orderList != null && activity.orderList.size() > 0) {
            // The tapped position is shifted by one, so position 1 selects orderList index 0.
            // Passing the bean as an extra requires it to be Serializable or Parcelable.
            MyOutPatientOrderListBean model = activity.orderList.get(postion -1);
            Intent intent = new Intent(activity, OutPatientOrderDetailedActivity.class);
            intent.putExtra("data",model);
            intent.putExtra("flag",1);
            activity.startActivity(intent);
        }
    }
}
