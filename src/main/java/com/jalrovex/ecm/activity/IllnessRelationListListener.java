/*
 * Once the relation list arrives, stores the relation beans on the activity and shows a
 * single-select popup of their names below imageLayout. The popup is as wide as that layout and
 * dp_200 tall.
 */
package com.jalrovex.ecm.activity;

import android.widget.PopupWindow;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.callback2.RelationListCallback;
import com.jalrovex.ecm.utils.PopupWindowUtils;

import java.util.List;

class IllnessRelationListListener implements RelationListCallback {
    final IllnessInfoActivity activity;

    IllnessRelationListListener(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRelationsLoaded(List<String> relationNames,
                                  List<UserRelationBean> bs) {
        activity.relations = bs;
        int w = activity.imageLayout.getWidth();
        int h = activity.getResources().getDimensionPixelSize(R.dimen.dp_200);
        PopupWindow popup = PopupWindowUtils.getSingleSelectPopupWindowAdd(activity, w, h,
                relationNames, new IllnessRelationSelectListener(this));
        popup.showAsDropDown(activity.imageLayout);
    }
}
