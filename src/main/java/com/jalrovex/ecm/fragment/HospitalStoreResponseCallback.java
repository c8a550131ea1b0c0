/*
 * Handles the reply to the hospital store drug request. Code "1" replaces drugs with the parsed
 * list and binds a new HospitalStoreAdapter to the grid. Other codes and request errors show a
 * toast. Every path closes the progress dialog and ends the pull refresh.
 */
package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.HospitalStoreAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.lang.reflect.Type;

class HospitalStoreResponseCallback implements ResultCallback {
    final HospitalStoreFragment hospitalStoreFragment;

    HospitalStoreResponseCallback(HospitalStoreFragment fragment) {
        hospitalStoreFragment = fragment;
    }

    @Override
    public void Error(String response) {
        Toast.makeText(hospitalStoreFragment.getActivity(), "请求失败请重试", Toast.LENGTH_SHORT).show();
        hospitalStoreFragment.progressDialog.closeDialog();
        hospitalStoreFragment.drugListView.onRefreshComplete();
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        // Any code other than "1" leaves drugs and the current grid adapter unchanged.
        if (backInfoBean.getCode().equals("1")) {
            Type infoType = new HospitalDrugListTypeToken(this).getType();
            // Replacing the list keeps it aligned with the adapter that the drug click listener
            // indexes by position.
            hospitalStoreFragment.drugs = gson.fromJson(backInfoBean.getData().toString(), infoType);
            hospitalStoreFragment.drugAdapter = new HospitalStoreAdapter(hospitalStoreFragment.getActivity(), hospitalStoreFragment.drugs);
            hospitalStoreFragment.drugListView.setAdapter(hospitalStoreFragment.drugAdapter);
        } else {
            Toast.makeText(hospitalStoreFragment.getActivity(), backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        hospitalStoreFragment.progressDialog.closeDialog();
        hospitalStoreFragment.drugListView.onRefreshComplete();
    }
}
