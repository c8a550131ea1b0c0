/*
 * Fills the fragment's second list with all free asks from a server reply. When the code is "1"
 * the data becomes allAsks. A null or empty list swaps the list view for an empty-state layout.
 * Otherwise each ask's stored messages are looked up in messageDb by askInfoId and passed,
 * together with the list, to a new FreeAskItemAdapter. On both success and error the progress
 * dialog is closed and the list's load-more and refresh indicators are stopped.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.FreeAskItemAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.FreeAskBean3_0;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class FreeAskListCallback implements ResultCallback {
    final FreeAskFragment fragment;

    FreeAskListCallback(FreeAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            this.fragment.allAsks = (List) gson.fromJson(backBean.getData().toString(), new FreeAskListTypeToken(this).getType());
            if (this.fragment.allAsks == null || this.fragment.allAsks.size() <= 0) {
                this.fragment.secondListView.setVisibility(View.GONE);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.emptyIcon.setImageResource(2130837861);
                this.fragment.emptyTitle.setText("您还没有免费咨询信息");
                this.fragment.emptySubtitle.setText("点击我要咨询，健康生活从此开始");
            } else {
                this.fragment.secondListView.setVisibility(View.VISIBLE);
                this.fragment.emptyLayout.setVisibility(View.GONE);
                for (int i = 0; i < this.fragment.allAsks.size(); i++) {
                    // Stores each askInfoId's messageDb result in requestParams, which the adapter
                    // receives alongside allAsks.
                    this.fragment.requestParams.put(((FreeAskBean3_0) this.fragment.allAsks.get(i)).getAskInfoId(), this.fragment.messageDb.queryByAskInfoId(((FreeAskBean3_0) this.fragment.allAsks.get(i)).getAskInfoId()));
                }
                this.fragment.secondAdapter = new FreeAskItemAdapter(this.fragment.getActivity(), this.fragment.allAsks, this.fragment.requestParams);
                this.fragment.secondListView.setAdapter(this.fragment.secondAdapter);
            }
        } else {
            ToastUtil.getShortToastByString(this.fragment.getActivity(), backBean.getMsg());
        }
        // Runs after both branches above, including a non-"1" code, so the dialog and the refresh
        // indicators close even when nothing new is shown.
        this.fragment.progressDialog.closeDialog();
        this.fragment.secondListView.stopLoadMore();
        this.fragment.secondListView.stopRefresh();
    }

    @Override
    public void Error(String error) {
        this.fragment.progressDialog.closeDialog();
        ToastUtil.getShortToastByString(this.fragment.getActivity(), "网络请求失败！请重试！");
        this.fragment.secondListView.stopLoadMore();
        this.fragment.secondListView.stopRefresh();
    }
}
