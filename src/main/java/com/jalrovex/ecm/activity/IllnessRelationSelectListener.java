/*
 * Applies a choice from the relation popup. The chosen text goes into imageHint and the matching
 * relation id into userRelationId, while the add option opens the add-patient screen.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.listener.PopupSelectListener;
import com.jalrovex.ecm.utils.MyCommonUtils;

class IllnessRelationSelectListener implements PopupSelectListener {
    final IllnessRelationListListener parentListener;

    IllnessRelationSelectListener(IllnessRelationListListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onAddPatient() {
        MyCommonUtils.createIntent(parentListener.activity, AddPatientActivity.class, false);
    }

    @Override
    public void onRelationSelected(String item, int position) {
        parentListener.activity.imageHint.setText(item);
        // Item 0 has no relation bean and clears the id; item 2 reads relations entry 1.
        if (position == 0) {
            parentListener.activity.userRelationId = "";
        } else {
            parentListener.activity.userRelationId = parentListener.activity.relations.get(position - 1).getUser_relation_id();
        }
    }
}
