/*
 * Turns the drug-detail reply into screen content for DrugDetailInfoActivity. The first cure
 * scheme supplies the diagnosis, the remark, a patient lookup through loadUserInfo and, when
 * present, the drug-shop block. Each scheme's child drugs are then split by their healthcare flag
 * into two groups, and each non-empty group is shown as its own DrugDetailListView. The progress
 * dialog closes after any reply or network error.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.view.drugview.DrugDetailListView;

import java.util.ArrayList;
import java.util.List;

class DrugDetailCallback implements ResultCallback {
	final DrugDetailInfoActivity activity;
	DrugDetailCallback(DrugDetailInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void Success(String json) {
		Gson gson = new Gson();
		BackInfoBean backBean = gson.fromJson(json,
				BackInfoBean.class);
		// Only code "1" is parsed further; any other code toasts the server's msg.
		if (backBean.getCode().equals("1")) {				
			activity.cureSchemeList = gson.fromJson(backBean.getData().toString(), new CureSchemeListType(this).getType());
    		
        	// An empty scheme list shows the generic network toast instead of drug lists.
        	if(activity.cureSchemeList.size()>0){  
        		// A null diagnosis or remark clears its view with an empty string instead of
        		// keeping earlier text.
        		if(activity.cureSchemeList.get(0).getAsk_diagnose()!=null)
        			activity.diagnoseView.setText(activity.cureSchemeList.get(0).getAsk_diagnose());
        		else
        			activity.diagnoseView.setText("");
        		if(activity.cureSchemeList.get(0).getAsk_remark()!=null)
        			activity.remarkView.setText(activity.cureSchemeList.get(0).getAsk_remark());
        		else
        			activity.remarkView.setText("");
        		        		
	        	// Starts the patient lookup with the first scheme's user_info_id and
	        	// user_relation_id; only scheme 0 drives the header fields.
	        	activity.loadUserInfo(activity.cureSchemeList.get(0).getUser_info_id(),activity.cureSchemeList.get(0).getUser_relation_id());
	        	
        		// The shop layout is only ever made visible here; without shop info its visibility
        		// stays as the layout set it.
        		if(activity.cureSchemeList.get(0).getDrugShopInfo()!=null){       			
        			activity.drugShopLayout.setVisibility(View.VISIBLE);
        			activity.drugShopNameView.setText(activity.cureSchemeList.get(0).getDrugShopInfo().getDrugshop_name());               			
        			activity.drugShopAddressView.setText(activity.cureSchemeList.get(0).getDrugShopInfo().getDrugshop_address());               			
        			activity.drugShopPhoneView.setText(activity.cureSchemeList.get(0).getDrugShopInfo().getDrugshop_phone());               			
        			activity.medicalInsuranceCodeView.setText(activity.cureSchemeList.get(0).getDrugShopInfo().getMedicalinsurance_code());               			
        		}
        		        		
	        	// For each scheme, drugs flagged "0" go to childInfos1 and drugs flagged "1" go to
	        	// childInfos2, and any other flag value is dropped. Example: flags 0, 1, 0 give
	        	// two drugs in the first group and one in the second.
	        	for(int i=0;i<activity.cureSchemeList.size();i++){
	        		List<CureSchemeChildInfo> childInfos1 = new ArrayList<CureSchemeChildInfo>();
	        		List<CureSchemeChildInfo> childInfos2 = new ArrayList<CureSchemeChildInfo>();	        		
	        		for(int j=0;j<activity.cureSchemeList.get(i).getChildInfos().size();j++){
	        			if(activity.cureSchemeList.get(i).getChildInfos().get(j).getDurg_ishealthcare().equals("0")){
	        				childInfos1.add(activity.cureSchemeList.get(i).getChildInfos().get(j));
	        			}
	        			if(activity.cureSchemeList.get(i).getChildInfos().get(j).getDurg_ishealthcare().equals("1")){
	        				childInfos2.add(activity.cureSchemeList.get(i).getChildInfos().get(j));
	        			}	     
	        		}
	        		
	        		// Views are added only for non-empty groups, so each scheme adds zero, one or
	        		// two lists, with the "0" group first; every reply appends to
	        		// drugListContainer.
	        		if(childInfos1 != null && childInfos1.size()!=0){
	        			DrugDetailListView drugDetailView = new DrugDetailListView(activity);	        			
	        			// selectMode 0 shows checkboxes on the drug rows; any other mode hides
	        			// them.
	        			if(activity.selectMode == 0)
		        			drugDetailView.setCheckBoxShow(true);
		        		else
		        			drugDetailView.setCheckBoxShow(false);
	        			drugDetailView.setDrugList(childInfos1);
	        			activity.drugListContainer.addView(drugDetailView);
	        		}	
	        		
	        		if(childInfos2 != null && childInfos2.size()!=0){
	        			DrugDetailListView drugDetailView = new DrugDetailListView(activity);
	        			if(activity.selectMode == 0)
	        				drugDetailView.setCheckBoxShow(true);
	        			else
	        				drugDetailView.setCheckBoxShow(false);
	        			drugDetailView.setDrugList(childInfos2);
	        			activity.drugListContainer.addView(drugDetailView);
	        		}
	        	}
        	}else{
        		Toast.makeText(activity, "网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
        	}
		}else{
			Toast.makeText(activity, backBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
		}
		
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		Toast.makeText(activity, "网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
	}

}
