/*
 * Shows one section tab's content in pull-to-refresh lists built on the section's shared item
 * list. initViews attaches a video list and an article list to the same data and shows only one of
 * them, chosen by sectionSid. The first page is fetched only when the section's entry in the
 * static YSTFragment.pageList is 0 and the list is empty. loadData posts sectionSid and the page
 * number, and hands the reply to YSTChildHttpCallback together with that page number.
 */
package com.jalrovex.ecm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.YSTALLListAdapter;
import com.jalrovex.ecm.adapter.YSTVideoListAdapter;
import com.jalrovex.ecm.bean.YSTPojo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class YSTChildFragment extends Fragment {
	
	// 图文
	RefreshListView articleListView;
	//视频
	RefreshListView videoListView;
	YSTALLListAdapter articleAdapter;
	YSTVideoListAdapter videoAdapter;
	/**
	 * The constructor replaces this with the list YSTFragment takes from the section's YSTInfo;
	 * both adapters are built on this same list object.
	 */
	List<YSTPojo> pojoList=new ArrayList<>();
	MyProgressDialog progressDialog;
	LinearLayout emptyLayout;
	/**
	 * Position of this section in YSTFragment's static lists; it is used to read this section's
	 * page number from pageList.
	 */
	int index;
	String sectionSid;
	
	/**
	 * Leaves index at 0 and sectionSid null. Because initViews calls sectionSid.equals, the view
	 * can only be built on an instance made with the three-argument constructor.
	 */
	public YSTChildFragment() {
		super();
	}

	public YSTChildFragment(List<YSTPojo> pojoList ,int index ,String sectionSid) {
		super();
		this.pojoList=pojoList;
		this.index=index;
		this.sectionSid=sectionSid;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.part_ystchildfragment_layout, container,
				false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		progressDialog=new MyProgressDialog(getActivity());
		
		articleListView = (RefreshListView) view.findViewById(R.id.ArticleList);
		articleListView.setPullLoadEnable( true);
		articleListView.setPullRefreshEnable( true);
		articleListView.setOnRefreshListViewListener( new YSTChildRefreshListener(this) );
		
		videoListView = (RefreshListView) view.findViewById(R.id.VideoList);
		videoListView.setPullLoadEnable( true);
		videoListView.setPullRefreshEnable( true);
		videoListView.setOnRefreshListViewListener( new YSTChildPullListener(this) );
		emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
		
		articleListView.setOnItemClickListener(new YSTArticleItemClickListener(this));
		videoListView.setOnItemClickListener( new YSTVideoItemClickListener(this));
		
		videoAdapter = new YSTVideoListAdapter(getActivity() , pojoList);
		videoListView.setAdapter(videoAdapter);
		articleAdapter = new YSTALLListAdapter(getActivity() , pojoList);
		articleListView.setAdapter(articleAdapter);
		
		// Section id "-100" selects the video list, and any other id shows the article list; the
		// empty layout starts hidden either way.
		if (sectionSid.equals("-100")) {
			videoListView.setVisibility(View.VISIBLE);
			articleListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			videoListView.setVisibility(View.GONE);
			articleListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		
		// Both conditions must hold, so a recreated view whose list already has items from an
		// earlier load skips the request.
		if ( YSTFragment.pageList.get(index) == 0  &&  (pojoList == null || pojoList.size() <= 0 )) {
			loadData("" + YSTFragment.pageList.get(index));
		}
	}

	/**
	 * pageNumNew is sent as a string and also handed to YSTChildHttpCallback along with this
	 * fragment.
	 */
	void loadData(String pageNumNew) {
		String mUrl = SendConfig.HEAD_URL + SendConfig.YSTPAGE;
		String[] paraKeys = HttpPostUtil.getInstance().getStrArr("sectionSid","pageNum");
		String[] paraValues =HttpPostUtil.getInstance().getStrArr(sectionSid , pageNumNew);
		HttpPostUtil.getInstance().PostData(getActivity(), mUrl, paraKeys,paraValues, new YSTChildHttpCallback(this,pageNumNew));
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clears Fragment's private mChildFragmentManager by reflection after detach. If the
		// support library lacks that field, the resulting exception is rethrown as a
		// RuntimeException.
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
