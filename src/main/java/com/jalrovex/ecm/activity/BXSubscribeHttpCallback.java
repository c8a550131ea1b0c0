/*
 * Handles the reply to a subscription request made by BXSubscribeActivity, closing the activity's
 * progress dialog on both paths. On a reply code of "1" it saves the chosen hospital name and sid
 * to shared preferences. It then opens WaitBXActivity with the returned data as its "sid" extra
 * and finishes the subscribing screen. Any other code only shows the server message.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class BXSubscribeHttpCallback implements ResultCallback {

    final BXSubscribeActivity bxSubscribeActivity;

    BXSubscribeHttpCallback(BXSubscribeActivity bxSubscribeActivity) {
        this.bxSubscribeActivity = bxSubscribeActivity;
    }

    @Override
    public void Error(String errorMsg) {
        bxSubscribeActivity.progressDialog.closeDialog();
        Toast.makeText(bxSubscribeActivity, "请求失败，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String json) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        bxSubscribeActivity.progressDialog.closeDialog();
        if (backInfoBean.getCode().equals("1")) {
            // The hospital choice is saved only after the server accepts the request, so a failed
            // request leaves the previously saved hospital in place.
            SharedPreferencesUtil.setPrefString(bxSubscribeActivity,
                    Config.SP_BXHOSPITALNAME,
                    bxSubscribeActivity.hospitalName);
            SharedPreferencesUtil.setPrefString(bxSubscribeActivity,
                    Config.SP_BXHOSPITALSID,
                    bxSubscribeActivity.hospitalSid);
            String sid = backInfoBean.getData().toString();
            Intent intent = new Intent();
            intent.setClass(bxSubscribeActivity, WaitBXActivity.class);
            intent.putExtra("sid", sid);
            bxSubscribeActivity.startActivity(intent);
            // Finishing right after startActivity takes the subscribing screen off the back stack,
            // so Back from WaitBXActivity does not return to it.
            bxSubscribeActivity.finish();
        } else {
            Toast.makeText(bxSubscribeActivity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
