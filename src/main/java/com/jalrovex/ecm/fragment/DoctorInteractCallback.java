/*
 * Handles the reply of the doctor-interactions request for MyDoctorFragment. A reply whose code is
 * "1" is cached under "mydoctorInteract" and handed to handleInteractions; any other reply falls
 * back to that cached text. An empty cache or a network error switches the fragment to its
 * empty-interactions layout and shows a toast. All UI changes go straight through the fragment's
 * package-visible fields.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheHelper;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class DoctorInteractCallback implements ResultCallback {
    final MyDoctorFragment fragment;

    DoctorInteractCallback(MyDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        MyLog.i("TAG", "response-0-" + result);
        // The date format lets Gson read "yyyy-MM-dd HH:mm:ss" timestamps in the reply into Date
        // fields.
        BackInfoBean backInfoBean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(result, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // Only a successful reply replaces the stored copy.
            CacheHelper.put(fragment.cache, "mydoctorInteract", backInfoBean.getData().toString());
            fragment.handleInteractions(backInfoBean.getData().toString());
            return;
        }
        String cacheData = fragment.cache.getAsString("mydoctorInteract");
        // A null or "" cache means no successful reply was stored earlier, so the server's own msg
        // is shown instead.
        if (cacheData == null || cacheData.equals("")) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.attentionListView.setVisibility(View.GONE);
            fragment.interactListView.setVisibility(View.GONE);
            fragment.interactEmptyLayout.setVisibility(View.VISIBLE);
            fragment.attentionEmptyLayout.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            fragment.handleInteractions(cacheData);
        }
        fragment.progressDialog.closeDialog();
    }

    @Override
    public void onError(String error) {
        // Same empty state as the no-cache branch, but with a fixed network message instead of the
        // server's msg.
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.attentionListView.setVisibility(View.GONE);
        fragment.interactListView.setVisibility(View.GONE);
        fragment.interactEmptyLayout.setVisibility(View.VISIBLE);
        fragment.attentionEmptyLayout.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        fragment.progressDialog.closeDialog();
    }
}
