package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.HospitalStoreAdapter;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Drug store tab of the hospital detail page: the hospital pharmacy's drugs in a grid
 * (GETHOSPITALDRUG); pulling reloads, a drug opens HospitalDrugDetaileActivity.
 */
public class HospitalStoreFragment extends Fragment {

	private String hospitalSid;
	PullToRefreshGridView drugListView;
	HospitalStoreAdapter drugAdapter;
	List<HospitalDrugBean> drugs = new ArrayList<HospitalDrugBean>();
	MyProgressDialog progressDialog;

	public HospitalStoreFragment() {
	}

	public HospitalStoreFragment(String hospitalSid) {
		this.hospitalSid = hospitalSid;
		// Kept in the arguments too, so a fragment the system recreates loads the same hospital.
		Bundle arguments = new Bundle();
		arguments.putString("hospitalSid", hospitalSid);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			hospitalSid = getArguments().getString("hospitalSid");
		}
		View view = inflater.inflate(R.layout.fragment_hospital_store, container, false);
		progressDialog = new MyProgressDialog(getActivity());
		drugListView = (PullToRefreshGridView) view.findViewById(R.id.hospital_store_grid);
		drugListView.setOnRefreshListener(new HospitalStorePullListener(this));
		drugListView.setOnItemClickListener(new HospitalStoreDrugClickListener(this));
		progressDialog.initDialog();
		loadDrugs();
		return view;
	}

	final void loadDrugs() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETHOSPITALDRUG);
		HttpPostUtil.getInstance().PostData(getActivity(), url, new String[] { "hospitalSid" },
				new String[] { hospitalSid }, new HospitalStoreResponseCallback(this));
	}
}
