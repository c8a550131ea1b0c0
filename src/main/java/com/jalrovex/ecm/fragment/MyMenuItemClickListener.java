package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalrovex.ecm.activity.AllPrescriptionActivity;
import com.jalrovex.ecm.activity.MyDrugListActivity;
import com.jalrovex.ecm.activity.MyOrderActivity;
import com.jalrovex.ecm.activity.MyOutPatientOrderListActivity;
import com.jalrovex.ecm.activity.MyWalletActivity;
import com.jalrovex.ecm.activity.SettingActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

/**
 * Opens the screen of the tapped My tab row, in the order initViews adds them: 0 我的订单, 1 我的名医出诊订单,
 * 2 我的药方, 3 我的病历, 4 我的钱包, 5 分享健康, 6 设置.
 */
class MyMenuItemClickListener implements AdapterView.OnItemClickListener {
	final MyFragment myFragment;

	MyMenuItemClickListener(MyFragment myFragment) {
		this.myFragment = myFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		if (index == 0) {
			MyCommonUtils.createIntent(myFragment.getActivity(), MyOrderActivity.class, false);
		} else if (index == 1) {
			MyCommonUtils.createIntent(myFragment.getActivity(), MyOutPatientOrderListActivity.class, false);
		} else if (index == 2) {
			MyCommonUtils.createIntent(myFragment.getActivity(), MyDrugListActivity.class, false);
		} else if (index == 3) {
			MyCommonUtils.createIntent(myFragment.getActivity(), AllPrescriptionActivity.class, false);
		} else if (index == 4) {
			MyCommonUtils.createIntent(myFragment.getActivity(), MyWalletActivity.class, false);
		} else if (index == 5) {
			// Sharing needs a network connection.
			if (MyCommonUtils.isNetworkAvailable(myFragment.getActivity())) {
				myFragment.showShareDialog();
			} else {
				Toast.makeText(myFragment.getActivity(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
			}
		} else if (index == 6) {
			MyCommonUtils.createIntent(myFragment.getActivity(), SettingActivity.class, false);
		}
	}
}
