/*
 * Handles the reply to a hospital's video doctor request. A failed request shows a toast, closes
 * the progress dialog and stops the list refresh. A reply with code "1" is parsed into doctors and
 * appended to allVideoDoctors, with this hospital's doctors placed ahead of the rest. A new
 * DoctorListAdapter4_0 is then bound over allVideoDoctors.
 */
package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.DoctorListAdapter4_0;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class HospitalServerDoctorCallback implements ResultCallback {
    final HospitalServerFragment hospitalServerFragment;

    HospitalServerDoctorCallback(HospitalServerFragment fragment) {
        hospitalServerFragment = fragment;
    }

    @Override
    public void Error(String response) {
        Toast.makeText(hospitalServerFragment.getActivity(), "请求失败请重试", Toast.LENGTH_SHORT).show();
        hospitalServerFragment.progressDialog.closeDialog();
        hospitalServerFragment.allVideoList.stopRefresh();
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        // Only code "1" counts as success. Any other code shows the server's message and leaves
        // allVideoDoctors and the adapter as they were.
        if (backInfoBean.getCode().equals("1")) {
            Type infoListType = new DoctorInfoListTypeToken(this).getType();
            // The string form of the data field is parsed a second time through the type token to
            // get typed DoctorInfoBean objects.
            List<DoctorInfoBean> allList = gson.fromJson(backInfoBean.getData().toString(), infoListType);
            List<DoctorInfoBean> fromList = new ArrayList<>();
            List<DoctorInfoBean> mainList = new ArrayList<>();
            // Doctors of this hospital are listed before the others
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).getVideoHospital() == Long.valueOf(hospitalServerFragment.hospitalSid)) {
                    fromList.add(allList.get(i));
                } else {
                    mainList.add(allList.get(i));
                }
            }
            hospitalServerFragment.allVideoDoctors.addAll(fromList);
            hospitalServerFragment.allVideoDoctors.addAll(mainList);
            hospitalServerFragment.allVideoAdapter = new DoctorListAdapter4_0(hospitalServerFragment.getActivity(), hospitalServerFragment.allVideoDoctors);
            hospitalServerFragment.allVideoList.setAdapter(hospitalServerFragment.allVideoAdapter);
        } else {
            Toast.makeText(hospitalServerFragment.getActivity(), backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // The dialog and the refresh are closed after both branches, so neither stays on screen
        // when the code is not "1".
        hospitalServerFragment.progressDialog.closeDialog();
        hospitalServerFragment.allVideoList.stopRefresh();
    }
}
