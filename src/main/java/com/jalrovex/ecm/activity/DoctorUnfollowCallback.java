/*
 * Handles the reply to an unfollow request from DoctorHomeActivity. Code "1" restores the follow
 * label, shows the icon, clears isFollowed and confirms with a toast, the reverse of
 * DoctorFollowSuccessCallback. Other codes show the server message and network failures show a
 * retry toast, leaving the follow state unchanged.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class DoctorUnfollowCallback implements ResultCallback {
    final DoctorHomeActivity activity;

    DoctorUnfollowCallback(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            activity.followText.setText("关注");
            activity.followIcon.setVisibility(View.VISIBLE);
            activity.isFollowed = false;
            Toast.makeText(activity, "取消关注成功！", Toast.LENGTH_SHORT).show();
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
