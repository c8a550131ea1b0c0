/*
 * Opens ChatActivity for a tapped interaction row, copying the matching MyDoctorInteractBean's
 * doctor and question fields into the Intent extras. It also stores the tapped data index in the
 * fragment's interactScrollPosition, which DoctorRefreshListener resets to 0 on pull-to-refresh.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.bean.MyDoctorInteractBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class InteractItemClickListener implements AdapterView.OnItemClickListener {
    final MyDoctorFragment fragment;

    InteractItemClickListener(MyDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is a row ahead of the data and is ignored, so every data row maps to
        // interactions index position - 1; tapping position 3 opens item 2.
        if (position > 0) {
            // Saved on the fragment before the chat screen starts; tapping position 3 stores 2.
            fragment.interactScrollPosition = position - 1;
            // The user id comes from preferences, defaulting to "" when none is stored, and is
            // sent as user_info_id.
            String userId = SharedPreferencesUtil.getPrefString(fragment.getActivity(), Config.SP_USERID, "");
            Intent intent = new Intent();
            intent.putExtra("hx_id", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getDoctorHxId());
            intent.putExtra("name", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getDoctorName());
            // askState and askType pass through String.valueOf so these extras carry strings; a
            // value of 1 becomes "1".
            intent.putExtra("isfinish", new StringBuilder(String.valueOf(((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getAskState())).toString());
            intent.putExtra("ask_info_id", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getAskInfoId());
            intent.putExtra("icon", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getDoctorIcon());
            intent.putExtra("user_info_id", userId);
            // user_relation_id is always sent empty from this list.
            intent.putExtra("user_relation_id", "");
            intent.putExtra("doctor_info_id", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getDoctorId());
            intent.putExtra("info_type", new StringBuilder(String.valueOf(((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getAskType())).toString());
            intent.putExtra("ask_info", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getAskContent());
            intent.putExtra("ask_pic", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getAskPic());
            // Appending "" turns doctorSid into a string extra, whatever its declared type.
            intent.putExtra("doctorSid", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getDoctorSid() + "");
            intent.putExtra("userState", ((MyDoctorInteractBean) fragment.interactions.get(position - 1)).getUserState());
            // The chat screen is started from the fragment's activity, so getActivity() must be
            // non-null when the row is tapped.
            intent.setClass(fragment.getActivity(), ChatActivity.class);
            fragment.getActivity().startActivity(intent);
        }
    }
}
