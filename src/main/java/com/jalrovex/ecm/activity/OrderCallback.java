/*
 * Handles the reply to the video-order request for MyOrderActivity. The activity's orderStatus
 * picks the target field: "1" parses into finishedOrders, and any other value into
 * unfinishedOrders, each with its own type token. A non-empty list gets a new VideoOrderAdapter
 * and is shown. An empty or failed result hides the list and shows the empty view, and every path
 * closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.VideoOrderAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class OrderCallback implements ResultCallback {
    final MyOrderActivity activity;

    OrderCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        // A failed request hides the list even if an earlier reply filled it.
        activity.orderListView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String data) {
        // The date format lets Gson parse date fields written as year-month-day
        // hour:minute:second.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean bean = gson.fromJson(data, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            // orderStatus must be non-null here, since equals is called on it.
            if (activity.orderStatus.equals("1")) {
                activity.finishedOrders = gson.fromJson(bean.getData().toString(), new VideoOrderListTypeToken(this).getType());
                if (activity.finishedOrders != null && activity.finishedOrders.size() > 0) {
                    activity.orderAdapter = new VideoOrderAdapter(activity, activity.finishedOrders);
                    activity.orderListView.setAdapter(activity.orderAdapter);
                    activity.orderListView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.orderListView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // Both tokens describe a List of VideoOrderBean, so the two branches differ only
                // in which activity field receives the list.
                activity.unfinishedOrders = gson.fromJson(bean.getData().toString(), new VideoOrderAltListTypeToken(this).getType());
                if (activity.unfinishedOrders != null && activity.unfinishedOrders.size() > 0) {
                    activity.orderAdapter = new VideoOrderAdapter(activity, activity.unfinishedOrders);
                    activity.orderListView.setAdapter(activity.orderAdapter);
                    activity.orderListView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.orderListView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A code other than "1" shows the server's message.
            activity.orderListView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, bean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
