/*
 * One step of a chained home-page load. When the reply code is "1", it fills doctorGrid with a
 * HomeDoctor4_0Adapter over the parsed DoctorInfoBean list; otherwise it shows the reply message.
 * Both success and network error then call loadHomeDrugs, so a failure here does not stop the drug
 * and server sections from loading.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.HomeDoctor4_0Adapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class HomeDoctorCallback implements ResultCallback {
    final HomeFragment fragment;

    HomeDoctorCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            this.fragment.homeDoctors = (List) gson.fromJson(backBean.getData().toString(), new HomeDoctorTypeToken(this).getType());
            this.fragment.doctorAdapter = new HomeDoctor4_0Adapter(this.fragment.getActivity(), this.fragment.homeDoctors);
            this.fragment.doctorGrid.setAdapter(this.fragment.doctorAdapter);
        } else {
            ToastUtil.getShortToastByString(this.fragment.getActivity(), backBean.getMsg());
        }
        this.fragment.loadHomeDrugs();
    }

    @Override
    public void Error(String error) {
        // A fixed toast reports the failure before the chain moves on.
        ToastUtil.getShortToastByString(this.fragment.getActivity(), "请求失败，请重试！");
        this.fragment.loadHomeDrugs();
    }
}
