/*
 * Last step of the chain passed along by HomeDoctorCallback and HomeDrugCallback. When the reply
 * code is "1", it fills serverGrid with a HomeServerAdapter over the parsed MoreServerBean list,
 * and otherwise it toasts the reply message. The list is kept in moreServers, which the server
 * item click handler indexes. Success and error both close the fragment's progress dialog.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.HomeServerAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class HomeServerCallback implements ResultCallback {
    final HomeFragment fragment;

    HomeServerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            this.fragment.moreServers = (List) gson.fromJson(backBean.getData().toString(), new HomeServerTypeToken(this).getType());
            this.fragment.serverAdapter = new HomeServerAdapter(this.fragment.getActivity(), this.fragment.moreServers);
            this.fragment.serverGrid.setAdapter(this.fragment.serverAdapter);
        } else {
            ToastUtil.getShortToastByString(this.fragment.getActivity(), backBean.getMsg());
        }
        this.fragment.progressDialog.closeDialog();
    }

    @Override
    public void Error(String error) {
        ToastUtil.getShortToastByString(this.fragment.getActivity(), "请求失败，请重试！");
        this.fragment.progressDialog.closeDialog();
    }
}
