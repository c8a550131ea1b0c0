/*
 * Handles the response to the fragment's data request. It parses the envelope with Gson, and on
 * code "1" decodes the data into a list of lists of beans. It then shows those beans through a new
 * adapter, or shows the empty-state layout. A success and a network error both close the progress
 * dialog and end the pull-to-refresh.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.RepeatAskItemAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class RepeatAskHttpCallback implements ResultCallback {
    final RepeatAskFragment fragment;

    RepeatAskHttpCallback(RepeatAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Error(String errorInfo) {
        fragment.progressDialog.closeDialog();
        fragment.listView.stopRefresh();
        ToastUtil.getShortToastByString(fragment.getActivity(), "网络请求失败！请重试！");
    }

    @Override
    public void Success(String response) {
        MyLog.e("ssssssssssss", response);
        // The date pattern applies to any Date fields in the parsed beans.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfo = gson.fromJson(response, BackInfoBean.class);
        if (backInfo.getCode().equals("1")) {
            // The data is turned back into JSON text and parsed with RepeatAskTypeToken, so each
            // element of askGroups is itself a list of RepeatAskBean.
            fragment.askGroups = (List) gson.fromJson(backInfo.getData().toString(), new com.jalrovex.ecm.fragment.RepeatAskTypeToken(this).getType());
            if (fragment.askGroups != null && fragment.askGroups.size() > 0) {
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                // A new adapter is built on every success instead of updating the old one, so a
                // refresh replaces the whole list.
                fragment.adapter = new RepeatAskItemAdapter(fragment.getActivity(), fragment.askGroups);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                // A null or empty result hides the list and shows the empty-state image and texts
                // instead.
                fragment.listView.setVisibility(View.GONE);
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.infoImage.setImageResource(2130837903);
                fragment.primaryText.setText("暂无远程复诊信息");
                fragment.secondaryText.setText("完成名医出诊后，即可使用远程复诊服务");
            }
        } else {
            ToastUtil.getShortToastByString(fragment.getActivity(), backInfo.getMsg());
        }
        // This runs after both branches, so the spinner and the refresh header also end when the
        // server returns an error code.
        fragment.progressDialog.closeDialog();
        fragment.listView.stopRefresh();
    }
}
