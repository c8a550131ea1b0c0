/*
 * Opens a question tapped in the fragment's list. It reads the logged-in user id from shared
 * preferences and copies the tapped question's fields into intent extras. It then starts
 * ChatActivity when that user asked the question, or LookMessageActivity otherwise.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.LookMessageActivity;
import com.jalrovex.ecm.bean.FreeAskBean3_0;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class FreeAskItemClickListener implements AdapterView.OnItemClickListener {
    final FreeAskFragment fragment;

    FreeAskItemClickListener(FreeAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The user id is used twice: it is sent as user_info_id, and it is compared with the
        // question's asker id to pick the screen.
        String userId = SharedPreferencesUtil.getPrefString(fragment.getActivity(), Config.SP_USERID, "");
        Intent i = new Intent();
        // Every lookup subtracts one from the position, because row 0 of the list has no entry in
        // myAsks; for example, tapping position 3 reads myAsks element 2.
        i.putExtra("hx_id", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getDoctorHxId());
        i.putExtra("name", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getDoctorName());
        // Numeric fields such as the finish flag, doctorSid and publics value are made strings by
        // concatenating with "", so the receiving screen must read them as string extras.
        i.putExtra("isfinish", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getInfoFinish() + "");
        i.putExtra("ask_info_id", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getAskInfoId());
        i.putExtra("icon", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getDoctorIcon());
        i.putExtra("user_info_id", userId);
        // For this list the relation id is always sent empty and info_type is always "0".
        i.putExtra("user_relation_id", "");
        i.putExtra("doctor_info_id", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getDoctorInfoId());
        i.putExtra("info_type", "0");
        i.putExtra("ask_info", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getUserIllnessContent());
        i.putExtra("ask_pic", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getAskPic());
        i.putExtra("doctorSid", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getDoctorSid() + "");
        i.putExtra("userState", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getDoctorState());
        i.putExtra("isPublic", ((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getPublics() + "");
        if (((FreeAskBean3_0) fragment.myAsks.get(position - 1)).getUserInfoId().equals(userId)) {//自己是提问者，直接跳转至聊天
            i.setClass(fragment.getActivity(), ChatActivity.class);
        } else {//他人查看
            i.setClass(fragment.getActivity(), LookMessageActivity.class);
        }
        fragment.getActivity().startActivity(i);
    }
}
