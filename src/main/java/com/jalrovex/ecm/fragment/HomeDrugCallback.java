/*
 * Fills drugGrid with a HomeDrugAdapter over the HospitalDrugBean list parsed from a reply with
 * code "1", and otherwise toasts the reply message. The parsed list is kept in hospitalDrugs,
 * which the drug item click handler indexes by position. Success and network error both then call
 * loadHomeServers, so the next home-page section still loads.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.HomeDrugAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class HomeDrugCallback implements ResultCallback {
    final HomeFragment fragment;

    HomeDrugCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            this.fragment.hospitalDrugs = (List) gson.fromJson(backBean.getData().toString(), new HomeDrugTypeToken(this).getType());
            this.fragment.drugAdapter = new HomeDrugAdapter(this.fragment.getActivity(), this.fragment.hospitalDrugs);
            this.fragment.drugGrid.setAdapter(this.fragment.drugAdapter);
        } else {
            ToastUtil.getShortToastByString(this.fragment.getActivity(), backBean.getMsg());
        }
        this.fragment.loadHomeServers();
    }

    @Override
    public void Error(String error) {
        ToastUtil.getShortToastByString(this.fragment.getActivity(), "请求失败，请重试！");
        this.fragment.loadHomeServers();
    }
}
