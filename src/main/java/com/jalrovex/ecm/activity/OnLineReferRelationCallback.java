/*
 * Receives the patient list for OnLineReferActivity and shows it as a single-select drop-down
 * under relationLayout. The bean list is stored on the activity first, so
 * OnLineRelationPopupListener can map a chosen row back to its relation id. The popup is as wide
 * as relationLayout, and its height comes from a dimension resource.
 */
package com.jalrovex.ecm.activity;

import android.widget.PopupWindow;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.utils.PopupWindowUtils;

import java.util.List;

/**
 * 获取就诊人
 */
class OnLineReferRelationCallback implements RelationListCallback {

    final OnLineReferActivity activity;

    OnLineReferRelationCallback(OnLineReferActivity onLineReferActivity) {
        activity = onLineReferActivity;
    }

    @Override
    public void onRelationsLoaded(List<String> list, List<UserRelationBean> list2) {
        activity.userRelations = list2;
        int ratating = activity.relationLayout.getWidth();
        int height = activity.getResources().getDimensionPixelSize(R.dimen.content_list_pop_max_height_online);
        PopupWindow popupWindowDoctorKRecord = PopupWindowUtils.getSingleSelectPopupWindowAdd(activity, ratating, height, list, new OnLineRelationPopupListener(this));
        popupWindowDoctorKRecord.showAsDropDown(activity.relationLayout);
    }
}
