package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.bean.FreeAskBean3_0;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

/**
 * Opens a chat for the tapped free-ask entry. Every extra except the user and fixed fields comes
 * from the same entry of the fragment's allAsks list.
 */
class AllFreeAskItemClickListener implements AdapterView.OnItemClickListener {
    final FreeAskFragment fragment;

    AllFreeAskItemClickListener(FreeAskFragment fragment) {
        this.fragment = fragment;
    }

    // position - 1 skips the list view's header row
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When no user id is stored this falls back to an empty string, so user_info_id is then
        // "".
        String userId = SharedPreferencesUtil.getPrefString(this.fragment.getActivity(), Config.SP_USERID, "");
        Intent intent = new Intent();
        intent.putExtra("hx_id", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getDoctorHxId());
        intent.putExtra("name", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getDoctorName());
        // isfinish and isPublic are sent as strings through String.valueOf, so the receiver must
        // read them with getStringExtra.
        intent.putExtra("isfinish", new StringBuilder(String.valueOf(((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getInfoFinish())).toString());
        intent.putExtra("ask_info_id", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getAskInfoId());
        intent.putExtra("icon", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getDoctorIcon());
        intent.putExtra("user_info_id", userId);
        intent.putExtra("user_relation_id", "");
        intent.putExtra("doctor_info_id", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getDoctorInfoId());
        intent.putExtra("info_type", "0");
        intent.putExtra("ask_info", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getUserIllnessContent());
        intent.putExtra("ask_pic", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getAskPic());
        // Concatenating to "" sends doctorSid as a String as well.
        intent.putExtra("doctorSid", "" + ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getDoctorSid());
        intent.putExtra("userState", ((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getDoctorState());
        intent.putExtra("isPublic", new StringBuilder(String.valueOf(((FreeAskBean3_0) this.fragment.allAsks.get(position - 1)).getPublics())).toString());
        intent.setClass(this.fragment.getActivity(), ChatActivity.class);
        this.fragment.getActivity().startActivity(intent);
    }
}
