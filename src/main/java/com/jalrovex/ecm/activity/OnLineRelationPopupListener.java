/*
 * Handles choices in the patient popup built by OnLineReferRelationCallback, reaching
 * OnLineReferActivity through that callback. The add entry opens AddPatientActivity. A selection
 * writes the shown name and userRelationId back to the activity.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.listener.PopupSelectListener;
import com.jalrovex.ecm.utils.MyCommonUtils;

/**
 * 列表点击监听
 */
class OnLineRelationPopupListener implements PopupSelectListener {

    final OnLineReferRelationCallback callback;

    OnLineRelationPopupListener(OnLineReferRelationCallback onLineReferRelationCallback) {
        callback = onLineReferRelationCallback;
    }

    @Override
    public void openAddPatient() {
        MyCommonUtils.createIntent(callback.activity, AddPatientActivity.class, false);
    }

    @Override
    public void onRelationSelected(String confirmText, int position) {
        // The chosen text is always shown. Position 0 is the user, with an empty userRelationId.
        callback.activity.relationNameText.setText(confirmText);
        if (position != 0) {
            // Popup rows run one ahead of userRelations because row 0 is taken by the user, so
            // position 2 reads userRelations.get(1).
            callback.activity.userRelationId = callback.activity.userRelations.get(position - 1).getUser_relation_id();
        } else {
            callback.activity.userRelationId = "";
        }
    }
}
