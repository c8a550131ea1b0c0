/*
 * Handles the reply to the illness detail request on the doctor screen. On success with code "1",
 * the data string is cached for one year under "IllNessDetails" and then shown. On a network error
 * or any other code, the empty layout replaces the result layout, the progress dialog closes, and
 * a toast explains the problem.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class IllNessDoctorDetailCallback implements ResultCallback {
    final IllNessDoctorActivity activity;

    IllNessDoctorDetailCallback(IllNessDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.resultLayout.setVisibility(View.GONE);
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题，请重试！",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String res) {
        Gson gson2 = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean bean = gson2.fromJson(res, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            // Caching comes before showing, and the key is fixed, so each new success overwrites
            // the previous cached reply.
            CacheOneYear.putWithOneYearExpiry(activity.cache, "IllNessDetails", bean.getData().toString());
            // 修改数据信息
            activity.showIllness(bean.getData().toString());
            MyLog.i("TAG", "res--->" + bean.getData().toString());
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.progressDialog.closeDialog();
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
