/*
 * Shows a hospital's doctors in two tabs, all video doctors and outpatient doctors, each a
 * RefreshListView with pull-to-refresh on and paging off. initViews wires both tabs and lists,
 * then opens the outpatient tab. switchTab recolours the tab labels, shows the matching list and
 * loads that list only when its data is null or empty. Each load opens the progress dialog, resets
 * its list to an empty one and sends a request whose reply goes to a callback built with this
 * fragment; the outpatient request is keyed by hospitalSid.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorListAdapter4_0;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HospitalServerFragment extends Fragment implements OnClickListener {
	RefreshListView allVideoList, outList;
	DoctorListAdapter4_0 allVideoAdapter, outAdapter;
	MyProgressDialog progressDialog;
	List<DoctorInfoBean> allVideoDoctors = new ArrayList<DoctorInfoBean>();
	List<DoctorInfoBean> outDoctors = new ArrayList<DoctorInfoBean>();
	private TextView allTab, outTab;
	String hospitalSid;

	public HospitalServerFragment() {
	}

	public HospitalServerFragment(String hospitalSid) {
		this.hospitalSid = hospitalSid;
		// Kept in the arguments too, so a fragment the system recreates loads the same hospital.
		Bundle arguments = new Bundle();
		arguments.putString("hospitalSid", hospitalSid);
		setArguments(arguments);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reading the id back from the arguments also serves the no-argument constructor, where
		// the field starts null.
		if (getArguments() != null) {
			hospitalSid = getArguments().getString("hospitalSid");
		}
		View view = inflater.inflate(R.layout.frament_hopital_server,
				container, false);

		initViews(view);

		return view;
	}

	/**
	 * Package-private so listeners in this package can reload; the list is emptied before the
	 * request goes out.
	 */
	final void loadAllVideoDoctors() {
		progressDialog.initDialog();
		allVideoDoctors = new ArrayList<DoctorInfoBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.ALLVIDEODOCTOR);
		HttpPostUtil.getInstance().PostData(getActivity(), url, new String[] {},
				new String[] {}, new HospitalServerDoctorCallback(this));
	}

	/**
	 * Tab 0 is the all-video list and any other value is the outpatient list. Both labels are
	 * first reset to 0xff7f7f7f and then the chosen one is set to 0xff795233. A tab whose list
	 * already has entries sends no request; for example, returning to tab 1 with five outpatient
	 * doctors loaded only switches visibility.
	 */
	private void switchTab(int currentTabIndex) {
		allTab.setTextColor(0xff7f7f7f);
		outTab.setTextColor(0xff7f7f7f);
		if (currentTabIndex == 0) {
			allTab.setTextColor(0xff795233);
			allVideoList.setVisibility(View.VISIBLE);
			outList.setVisibility(View.GONE);
			if (allVideoDoctors != null) {
				if (allVideoDoctors.size() > 0) {

				} else {
					loadAllVideoDoctors();
				}
			} else {
				loadAllVideoDoctors();
			}
		} else {
			outTab.setTextColor(0xff795233);
			allVideoList.setVisibility(View.GONE);
			outList.setVisibility(View.VISIBLE);
			if (outDoctors != null) {
				if (outDoctors.size() > 0) {

				} else {
					loadOutDoctors();
				}
			} else {
				loadOutDoctors();
			}
		}
	}

	private void initViews(View view) {
		progressDialog = new MyProgressDialog(getActivity());
		allTab = (TextView) view
				.findViewById(R.id.hospital_server_all_video_tab);
		outTab = (TextView) view.findViewById(R.id.hospital_server_out_tab);
		allTab.setOnClickListener(this);
		outTab.setOnClickListener(this);

		allVideoList = (RefreshListView) view
				.findViewById(R.id.hospital_server_video_all_list);
		outList = (RefreshListView) view.findViewById(R.id.lv_outpatient_doctor);

		allVideoList.setPullLoadEnable(false);
		allVideoList.setPullRefreshEnable(true);
		outList.setPullLoadEnable(false);
		outList.setPullRefreshEnable(true);

		outList.setOnItemClickListener(new HospitalServerDoctorClickListener(
				this));
		allVideoList
				.setOnItemClickListener(new HospitalServerVideoDoctorClickListener(
						this));
		
		outList.setOnRefreshListViewListener(new HospitalServerPullListener(this));
		allVideoList.setOnRefreshListViewListener(new HospitalServerRefreshListener(this));

		// Starts on the outpatient tab; outDoctors begins empty, so this triggers loadOutDoctors.
		switchTab(1);
	}

	/**
	 * The request carries hospitalSid, so the fragment must be built with the one-argument
	 * constructor for this tab to name a hospital.
	 */
	final void loadOutDoctors() {
		progressDialog.initDialog();
		outDoctors = new ArrayList<DoctorInfoBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETOUTDOCTORLIST);
		HttpPostUtil.getInstance().PostData(getActivity(), url,
				new String[] { "hospitalSid" }, new String[] { hospitalSid },
				new HospitalServerDoctorResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hospital_server_out_tab:
			switchTab(1);
			break;
		case R.id.hospital_server_all_video_tab:
			switchTab(0);
			break;
		default:
			break;
		}
	}

}
