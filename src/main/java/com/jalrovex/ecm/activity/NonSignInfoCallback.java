/*
 * Loads doctor detail for DoctorHomeNonSignActivity and shows it through showDoctorInfo, caching
 * successful data under "DoctorHome". A code other than "1" shows the server message and falls
 * back to the cached string. A network error falls back only when a cached value exists, and in
 * this class only that path closes the progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheUtils;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class NonSignInfoCallback implements ResultCallback {
    final DoctorHomeNonSignActivity activity;

    NonSignInfoCallback(DoctorHomeNonSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The key has no doctor id, so it keeps whichever doctor was loaded last under that
            // key.
            CacheUtils.put(activity.cache, "DoctorHome",
                    backInfoBean.getData().toString());
            MyLog.i("TAG", "response--->" + response);
            activity.showDoctorInfo(backInfoBean.getData().toString()); // 设置数据
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
                    .show();
            String drOrder = activity.cache.getAsString("DoctorHome");
            activity.showDoctorInfo(drOrder); // 设置数据
        }
    }

    @Override
    public void Error(String statusCode) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        String drOrder = activity.cache.getAsString("DoctorHome");
        if (drOrder != null) {
            activity.showDoctorInfo(drOrder); // 设置数据
        }
        activity.progressDialog.closeDialog();
    }
}
