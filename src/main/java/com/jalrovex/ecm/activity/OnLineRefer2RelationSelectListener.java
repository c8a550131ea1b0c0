package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.listener.PopupSelectListener;
import com.jalrovex.ecm.utils.MyCommonUtils;

//关系选择监听类
class OnLineRefer2RelationSelectListener implements PopupSelectListener{
	final OnLineRefer2RelationListener owner;
	
	OnLineRefer2RelationSelectListener(OnLineRefer2RelationListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(String str, int select) {
		owner.activity.userRelationText.setText(str);
		// List item 0 is the user, with no entry in userRelations and an empty userRelationId;
		// item n maps to userRelations[n-1].
		if(select!=0)
			owner.activity.userRelationId = owner.activity.userRelations.get(select-1).getUser_relation_id();
		else
			owner.activity.userRelationId = "";
	}
	@Override
	public void onAddClick() {
		MyCommonUtils.createIntent(owner.activity, AddPatientActivity.class, false);
	}
}
