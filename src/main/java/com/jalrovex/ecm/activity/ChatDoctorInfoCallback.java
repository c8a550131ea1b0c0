/*
 * Fills ChatActivity with details of the doctor in the conversation. On a reply code of "1" the
 * data is parsed a second time as DoctorInfoBeanOld. Its name, doctor id, hx id and icon URL are
 * then copied into the activity. Any other code, or a network error, only shows a toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.callback.ResultCallback;

class ChatDoctorInfoCallback implements ResultCallback {

    final ChatActivity chatActivity;

    ChatDoctorInfoCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void Error(String json) {
        Toast.makeText(chatActivity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String json) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            DoctorInfoBeanOld doctorInfoBean = gson.fromJson(
                    backInfoBean.getData().toString(),
                    DoctorInfoBeanOld.class);
            chatActivity.contactName = doctorInfoBean.getName();
            chatActivity.doctorInfoId = doctorInfoBean.getDoctor_info_id();
            chatActivity.hxId = doctorInfoBean.getHx_id();
            chatActivity.iconUrl = doctorInfoBean.getDoctor_icon();
            // The title is set after contactName is assigned, so it shows the name from this
            // reply.
            chatActivity.actionBar.setCenterStr(chatActivity.contactName);
        } else {
            Toast.makeText(chatActivity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
