/*
 * Loads the doctor's comment list for StopServiceDoctorActivity. With code "1" the data is parsed
 * into activity.evaluates through EvaluateListType. A non-empty list shows the list view backed by
 * a new DoctorCommentListAdapter, while an empty list hides it and shows the empty layout. Other
 * codes toast the server message. The progress dialog is closed on every path, including network
 * errors.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.DoctorCommentListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class StopServiceCommentCallback implements ResultCallback {
    final StopServiceDoctorActivity activity;

    StopServiceCommentCallback(StopServiceDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String i) {
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String i) {
        Gson gson = new Gson();
        BackInfoBean b = gson.fromJson(i, BackInfoBean.class);

        if (b.getCode().equals("1")) {
            activity.evaluates = gson.fromJson(b.getData().toString(), new EvaluateListType(this).getType());
            if (activity.evaluates.size() > 0) {
                activity.evaluateListView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                // noDataView is made visible when the list is non-empty and hidden when it is
                // empty, the reverse of emptyLayout.
                activity.noDataView.setVisibility(View.VISIBLE);
                activity.evaluateAdapter = new DoctorCommentListAdapter(activity, activity.evaluates);
                activity.evaluateListView.setAdapter(activity.evaluateAdapter);
            } else {
                activity.noDataView.setVisibility(View.GONE);
                activity.evaluateListView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(activity, b.getMsg(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
