/*
 * Handles the reply to the outpatient-order request. It parses the data into orderList and binds a
 * MyOutpatientOrderAdapter that carries the current location. It then starts the location client
 * so LocationReceiver can later update the adapter's location. Whether orderList has entries
 * decides between the list and the empty view. Failures show the empty view, and every path closes
 * the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.MyOutpatientOrderAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class OutPatientOrderCallback implements ResultCallback {
    final MyOutPatientOrderListActivity activity;

    OutPatientOrderCallback(MyOutPatientOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        activity.orderListView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String data) {
        Gson gson = new Gson();
        BackInfoBean bean = gson.fromJson(data, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            MyLog.e("dsdsdsdsdsddsds",bean.getData().toString()+"");
            activity.orderList = gson.fromJson(bean.getData().toString(), new OutPatientOrderListTypeToken(this).getType());
            // The adapter is created and attached even for an empty list, so after a successful
            // reply the list view never keeps the previous adapter.
            activity.orderAdapter = new MyOutpatientOrderAdapter(activity, activity.orderList);
            activity.orderAdapter.setLocation(activity.currentLocation);
            if (activity.orderList != null && activity.orderList.size() > 0) {
                activity.orderListView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.orderListView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.orderListView.setAdapter(activity.orderAdapter);
            // Location updates start only after the adapter is set, because LocationReceiver calls
            // setLocation on activity.orderAdapter.
            activity.locationClient.start();
        } else {
            activity.orderListView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
