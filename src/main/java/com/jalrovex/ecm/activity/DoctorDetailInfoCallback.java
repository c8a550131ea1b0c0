/*
 * Fetches a doctor's detail for DoctorDetailActivity and shows it through bindDoctorInfo.
 * Successful data is cached under "DoctorDetail" plus the doctor id. On a network error the string
 * cached under the same key is read back and bound instead, and the progress dialog is closed on
 * every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheUtils;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorDetailInfoCallback implements ResultCallback {
    final DoctorDetailActivity activity;

    DoctorDetailInfoCallback(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The data string is cached under the doctor's key before it is shown, so Error can fall back
            // to the last successful response.
            CacheUtils.put(
                    activity.cache, "DoctorDetail" + activity.doctorId, backInfoBean
                            .getData().toString());
            activity.bindDoctorInfo(backInfoBean.getData().toString()); // 设置数据
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
                    .show();
        }
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String statusCode) {
        // The key is built exactly as in Success, so only this doctor's last cached detail is
        // read.
        String drOrder = activity.cache.getAsString("DoctorDetail" + activity.doctorId);
        activity.bindDoctorInfo(drOrder); // 设置数据
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT)
                .show();
        activity.progressDialog.closeDialog();
    }
}
