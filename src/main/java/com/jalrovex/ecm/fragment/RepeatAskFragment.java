/*
 * Builds the remote follow-up tab. onCreateView inflates the layout and initViews wires the action
 * bar, the pull-to-refresh list and the empty-state views, then starts the first load. refreshData
 * shows the progress dialog and calls requestData, which posts the stored user id to the
 * REPEATASKLIST url. The reply goes to RepeatAskHttpCallback, which, like
 * RepeatAskRefreshListener, is given this fragment and shares its package-visible fields.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.RepeatAskItemAdapter;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程复诊: the user's past consultations, one row per doctor with that doctor's asks under it.
 * RepeatAskHttpCallback fills the list, or the placeholder when there is nothing yet.
 */
public class RepeatAskFragment extends Fragment {

	private MyNormalActionBar actionBar;
	RefreshListView listView;
	RepeatAskItemAdapter adapter;
	/**
	 * One inner list per doctor; it starts empty and is never null.
	 */
	List<List<RepeatAskBean>> askGroups = new ArrayList<List<RepeatAskBean>>();
	View contentLayout;
	ImageView infoImage;
	TextView primaryText;
	TextView secondaryText;
	MyProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_repeat_ask, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		// Created first, because refreshData at the end of initViews calls initDialog on it.
		progressDialog = new MyProgressDialog(getActivity());
		actionBar = (MyNormalActionBar) view.findViewById(R.id.repeat_ask_actionbar);
		setupActionBar();
		listView = (RefreshListView) view.findViewById(R.id.repeat_ask_lv);
		// Only pull-to-refresh is on; the list never asks for more rows.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setOnRefreshListViewListener(new RepeatAskRefreshListener(this));
		contentLayout = view.findViewById(R.id.empty_view);
		infoImage = (ImageView) view.findViewById(R.id.empty_icon);
		primaryText = (TextView) view.findViewById(R.id.empty_title);
		secondaryText = (TextView) view.findViewById(R.id.empty_subtitle);
		// Runs last, so the list and placeholder views are already found when the reply arrives.
		refreshData();
	}

	/**
	 * Loads the list again with the dialog showing, e.g. when the tab is shown again.
	 */
	public void refreshData() {
		progressDialog.initDialog();
		requestData();
	}

	/**
	 * Asks for the stored user's past consultations, grouped by doctor.
	 */
	final void requestData() {
		// With no stored user id, the request is still sent with an empty "userId" value.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.REPEATASKLIST);
		String[] params = HttpPostUtil.getInstance().getStrArr("userId");
		String[] values = HttpPostUtil.getInstance().getStrArr(
				SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, ""));
		HttpPostUtil.getInstance().PostData(getActivity(), url, params, values,
				new RepeatAskHttpCallback(this));
	}

	/**
	 * The action bar's right-hand reminder is not used on this tab.
	 */
	public void setupActionBar() {
		actionBar.hideRightRemind();
	}
}
