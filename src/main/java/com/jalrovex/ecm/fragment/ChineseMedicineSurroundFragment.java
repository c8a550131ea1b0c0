/*
 * Hub screen with three entries and a search-style action bar, each routing to another activity
 * when tapped. initViews wires every tappable view to this fragment's onClick, which branches on
 * the clicked view's id. Only the drug-list entry depends on stored state: it needs a saved user
 * id before it opens.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.CanBXDrugActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.MoreYSTeaActivity;
import com.jalrovex.ecm.activity.MyDrugListActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class ChineseMedicineSurroundFragment extends Fragment implements OnClickListener{
	
	private RelativeLayout moreTeaLayout,canBxLayout,drugListLayout;
	
	private void initViews(View v) {
		actionBar = (MyNormalActionBar) v.findViewById(R.id.ywyj_actionbar);
		actionBar.setImageRes(R.drawable.ywyj_search);
		actionBar.setOnClickListener(this);
		
		drugListLayout = (RelativeLayout) v.findViewById(R.id.ywyj_drug_list_layout);
		canBxLayout = (RelativeLayout) v.findViewById(R.id.ywyj_can_bx_layout);
		moreTeaLayout = (RelativeLayout) v.findViewById(R.id.ywyj_more_tea_layout);
		
		drugListLayout.setOnClickListener(this);
		canBxLayout.setOnClickListener(this);
		moreTeaLayout.setOnClickListener(this);
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// setRetainInstance(true) keeps this fragment object across configuration changes, while
		// its views are still rebuilt through onCreateView and initViews.
		setRetainInstance(true);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chinese_medicine_surrounded,container,false);
		initViews(view);
		return view;
	}
	/**
	 * Declared after its first use but assigned in initViews like the other views. It gets the
	 * search icon and this fragment as its click listener.
	 */
	private MyNormalActionBar actionBar;
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		String uId = "";
		switch (viewId) {
		case R.id.ywyj_more_tea_layout:
			MyCommonUtils.createIntent(getActivity(), MoreYSTeaActivity.class, false);
			break;
		case R.id.ywyj_can_bx_layout:
			MyCommonUtils.createIntent(getActivity(), CanBXDrugActivity.class, false);
			break;
		case R.id.ywyj_drug_list_layout:
			// The user id is read from shared preferences with "" as the default. A null or empty
			// id counts as logged out and opens the login screen instead of the drug list.
			uId = SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, "");
			if(uId==null || uId.equals("")){
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class, false);
			}else{
				MyCommonUtils.createIntent(getActivity(), MyDrugListActivity.class, false);
			}
			break;
		default:
			break;
		}
		
	}
}
