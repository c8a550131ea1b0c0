/*
 * Maps a tap on a row of MyFragment's list to an action by position. Rows 0, 1, 2, 3, 5 and 6 each
 * open an activity through createIntent. Row 4 opens the share dialog only when the network is
 * available; otherwise it closes the progress dialog and toasts a network warning. Any other
 * position does nothing.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.activity.AboutActivity;
import com.jalrovex.ecm.activity.AllPrescriptionActivity;
import com.jalrovex.ecm.activity.MyDrugListActivity;
import com.jalrovex.ecm.activity.MyOrderActivity;
import com.jalrovex.ecm.activity.MyOutPatientOrderListActivity;
import com.jalrovex.ecm.activity.SettingActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

class MyFragmentItemClickListener implements AdapterView.OnItemClickListener{
	final MyFragment myFragment;
	MyFragmentItemClickListener(MyFragment myFragment) {
		this.myFragment=myFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// index is the raw adapter position, so reordering or adding rows in the list's adapter
		// changes which activity each row opens.
		if (index == 1) {
			MyCommonUtils.createIntent(myFragment.getActivity(), MyOrderActivity.class, false);
		} else if (index == 2) {
			MyCommonUtils.createIntent(myFragment.getActivity(), MyDrugListActivity.class, false);
		} else if (index == 4) {// 分享软件
			if (MyCommonUtils.isNetworkAvailable(myFragment.getActivity())) {
					myFragment.showShareDialog();
			} else {
				myFragment.progressDialog.closeDialog();
				Toast.makeText(myFragment.getActivity(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
			}
		}else if(index == 5){
			MyCommonUtils.createIntent(myFragment.getActivity(), AboutActivity.class, false);
		}else if(index == 3){//我的处方
			MyCommonUtils.createIntent(myFragment.getActivity(), AllPrescriptionActivity.class, false);
		}else if(index == 6){//设置
			MyCommonUtils.createIntent(myFragment.getActivity(), SettingActivity.class, false);
		}else if(index == 0){//我的问诊订单
			MyCommonUtils.createIntent(myFragment.getActivity(), MyOutPatientOrderListActivity.class, false);
		}
		
	}

}
