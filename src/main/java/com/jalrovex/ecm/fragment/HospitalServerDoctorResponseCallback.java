/*
 * Handles the reply to a hospital's outpatient doctor request. Code "1" replaces outDoctors with
 * the parsed list and binds a fresh adapter to outList. Other codes and request errors show a
 * toast instead. Every path closes the progress dialog and stops the outList refresh.
 */
package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.DoctorListAdapter4_0;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.lang.reflect.Type;

class HospitalServerDoctorResponseCallback implements ResultCallback {
    final HospitalServerFragment hospitalServerFragment;

    HospitalServerDoctorResponseCallback(HospitalServerFragment fragment) {
        hospitalServerFragment = fragment;
    }

    @Override
    public void Error(String response) {
        Toast.makeText(hospitalServerFragment.getActivity(), "请求失败请重试", Toast.LENGTH_SHORT).show();
        hospitalServerFragment.progressDialog.closeDialog();
        hospitalServerFragment.outList.stopRefresh();
    }

    @Override
    public void Success(String response) {
        // The Gson instance uses the same yyyy-MM-dd HH:mm:ss date pattern as the other response
        // callbacks, so date fields in the doctor JSON parse the same way.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            Type infoListType = new DoctorInfoSimpleListTypeToken(this).getType();
            // Unlike the video doctor callback, outDoctors is replaced rather than appended to. A
            // refresh shows only the latest reply, and the click listener's positions match the
            // new adapter.
            hospitalServerFragment.outDoctors = gson.fromJson(backInfoBean.getData().toString(), infoListType);
            hospitalServerFragment.outAdapter = new DoctorListAdapter4_0(hospitalServerFragment.getActivity(), hospitalServerFragment.outDoctors);
            hospitalServerFragment.outList.setAdapter(hospitalServerFragment.outAdapter);
        } else {
            Toast.makeText(hospitalServerFragment.getActivity(), backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        hospitalServerFragment.progressDialog.closeDialog();
        hospitalServerFragment.outList.stopRefresh();
    }
}
