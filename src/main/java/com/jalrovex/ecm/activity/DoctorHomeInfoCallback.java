/*
 * Loads the doctor home detail for DoctorHomeActivity and shows it through setData, caching
 * successful data under the fixed key "DoctorHome". A code other than "1" shows the server message
 * and still falls back to the cached string. A network error makes the same fallback, but only
 * when a cached value exists.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheUtils;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

/**
 * 请求详细信息的回调函数
 */
class DoctorHomeInfoCallback implements ResultCallback {
    final DoctorHomeActivity activity;

    DoctorHomeInfoCallback(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The key has no doctor id in it, so it holds whichever doctor was loaded last;
            // NonSignInfoCallback uses the same key string.
            CacheUtils.put(activity.cache, "DoctorHome",
                    backInfoBean.getData().toString());
            MyLog.i("TAG", "response--->" + response);
            activity.setData(backInfoBean.getData().toString()); // 设置数据
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
                    .show();
            String drOrder = activity.cache.getAsString("DoctorHome");
            activity.setData(drOrder); // 设置数据
        }
    }

    @Override
    public void Error(String statusCode) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT)
                .show();
        String drOrder = activity.cache.getAsString("DoctorHome");
        if (drOrder != null) {
            activity.setData(drOrder); // 设置数据
        }
    }
}
