/*
 * Routes taps in the inquiry list. Row 1 starts a new inquiry: it opens the login screen when no
 * user id is stored and IllnessInfoActivity otherwise. Any other row reopens an existing chat. Its
 * chat entry's doctor, user, inquiry and content fields are copied into extras, and ChatActivity
 * is started from the host activity.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.IllnessInfoActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class InquiryItemClickListener implements AdapterView.OnItemClickListener {
    final InquiryFragment inquiryFragment;

    InquiryItemClickListener(InquiryFragment fragment) {
        inquiryFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 1) {
            // The empty default returned when no user id is saved is treated as logged out.
            if (SharedPreferencesUtil.getPrefString(inquiryFragment.getActivity(), Config.SP_USERID, "").equals("")) {
                // Not logged in yet
                MyCommonUtils.createIntent(inquiryFragment.getActivity(), LoginActivity.class, false);
            } else {
                MyCommonUtils.createIntent(inquiryFragment.getActivity(), IllnessInfoActivity.class, false);
            }
        } else {
            // Chat taps are ignored while chatList is null.
            if (inquiryFragment.chatList != null) {
                // Chat rows are offset by one: row 3 stores 2 in selectedPosition and reads
                // chatList[2] for every extra.
                inquiryFragment.selectedPosition = position - 1;
                Intent intent = new Intent();
                intent.putExtra("hx_id", inquiryFragment.chatList.get(position - 1).getDoctor_hx_id());
                intent.putExtra("name", inquiryFragment.chatList.get(position - 1).getDoctor_name());
                intent.putExtra("isfinish", inquiryFragment.chatList.get(position - 1).getInfo_isfinish());
                intent.putExtra("ask_info_id", inquiryFragment.chatList.get(position - 1).getAsk_info_id());
                intent.putExtra("icon", inquiryFragment.chatList.get(position - 1).getDoctor_icon());
                intent.putExtra("user_info_id", inquiryFragment.chatList.get(position - 1).getUser_info_id());
                intent.putExtra("user_relation_id", inquiryFragment.chatList.get(position - 1).getUser_relation_id());
                intent.putExtra("doctor_info_id", inquiryFragment.chatList.get(position - 1).getDoctor_info_id());
                intent.putExtra("info_type", inquiryFragment.chatList.get(position - 1).getInfo_type());
                intent.putExtra("ask_info", inquiryFragment.chatList.get(position - 1).getInfo_content());
                intent.putExtra("ask_pic", inquiryFragment.chatList.get(position - 1).getAsk_pic());
                intent.setClass(inquiryFragment.getActivity(), ChatActivity.class);
                inquiryFragment.getActivity().startActivity(intent);
            }
        }
    }
}
