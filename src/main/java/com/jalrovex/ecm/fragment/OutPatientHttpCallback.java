package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.OutpatientAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the outpatient list, then starts location so OutpatientLocationListener adds the distances.
 */
class OutPatientHttpCallback implements ResultCallback {
    final OutpatientFragment fragment;

    OutPatientHttpCallback(OutpatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Error(String error) {
        Toast.makeText(fragment.getActivity(), "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        fragment.listView.onRefreshComplete();
        fragment.progressDialog.closeDialog();
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            fragment.outpatientList = gson.fromJson(backInfoBean.getData().toString(), new OutPatientListType(this).getType());
            List<Long> startTimes = new ArrayList<Long>();
            List<Long> endTimes = new ArrayList<Long>();
            for (int i = 0; i < fragment.outpatientList.size(); i++) {
                startTimes.add(Long.valueOf(fragment.outpatientList.get(i).getStartInterval()));
                endTimes.add(Long.valueOf(fragment.outpatientList.get(i).getEndInterval()));
            }
            fragment.adapter = new OutpatientAdapter(fragment.getActivity(), fragment.outpatientList, startTimes, endTimes);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.locationClient.start();
        } else {
            Toast.makeText(fragment.getActivity(), backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        fragment.listView.onRefreshComplete();
        fragment.progressDialog.closeDialog();
    }
}
