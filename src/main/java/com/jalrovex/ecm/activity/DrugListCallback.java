/*
 * Handles the reply to the drug-list request. On code "1" it parses the data into cureSchemes,
 * builds an adapter and shows the list, or shows the empty container when nothing came back. Error
 * codes and network failures also show the container, and every path closes the progress dialog
 * last.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.MyCureSchemeListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class DrugListCallback implements ResultCallback {
    final MyDrugListActivity activity;

    DrugListCallback(MyDrugListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        activity.container.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String data) {
        Gson gson = new Gson();
        BackInfoBean bean = gson.fromJson(data, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            // cureSchemes is replaced on each reply, and DrugListItemClickListener later indexes
            // it by tapped position.
            activity.cureSchemes = gson.fromJson(bean.getData().toString(), new DrugListTypeToken(this).getType());
            if (activity.cureSchemes != null && activity.cureSchemes.size() > 0) {
                activity.adapter = new MyCureSchemeListAdapter(activity, activity.cureSchemes);
                activity.listView.setAdapter(activity.adapter);
                activity.container.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.container.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
        } else {
            activity.container.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            // On any code other than "1", the server's message becomes the toast text.
            Toast.makeText(activity, bean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
