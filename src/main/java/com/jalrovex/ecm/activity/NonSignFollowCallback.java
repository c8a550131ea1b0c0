/*
 * Syncs the follow control of DoctorHomeNonSignActivity with the server state. Data "1" puts the
 * unfollow label on titleText, hides titleIcon and sets attentionFlag. Any other data restores the
 * follow label and icon and clears the flag. It mirrors DoctorFollowCallback but drives the title
 * views and attentionFlag.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class NonSignFollowCallback implements ResultCallback {
    final DoctorHomeNonSignActivity activity;

    NonSignFollowCallback(DoctorHomeNonSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // Only the exact string "1" counts as followed.
            if (backInfoBean.getData().toString().equals("1")) {
                activity.titleText.setText("取消关注");
                activity.titleIcon.setVisibility(View.GONE);
                activity.attentionFlag = true;
            } else {
                activity.titleText.setText("关注");
                activity.titleIcon.setVisibility(View.VISIBLE);
                activity.attentionFlag = false;
            }
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void Error(String statusCode) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT)
                .show();
    }
}
