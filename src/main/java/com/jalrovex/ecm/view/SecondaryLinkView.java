/*
 * Two-level picker: a list of offices, a list of the illnesses in the selected office, and a
 * letter side bar that jumps within the illness list. setDataForList fills both lists and starts
 * on the first office. Listener classes in this package read and write this view's package-private
 * fields to switch offices, jump by letter and report illness clicks as office and illness
 * indices. Pull-to-refresh and pull-to-load are off in both lists.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.activity.R;
import com.jalrovex.ecm.adapter.IllnessOfficeAdapter;
import com.jalrovex.ecm.adapter.IllnessPinYinAdapter;
import com.jalrovex.ecm.bean.OfficeBean;
import com.jalrovex.ecm.utils.IllNessPinYin;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.jalrovex.ecm.view.sidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SecondaryLinkView extends LinearLayout {

	private RefreshListView officeListView;
	private SideBar sideBar;
	private TextView letterHintView;

	IllnessOfficeAdapter officeAdapter;
	IllnessPinYinAdapter illnessAdapter ;

	RefreshListView illnessListView;

	ChildItemClickListener childItemClickListener;
	/**
	 * Index into officeBeans of the office whose illnesses are shown; starts at 0 to match the
	 * first office that setDataForList shows.
	 */
	int selectedOfficeIndex = 0;

	// 课室数据
	List<OfficeBean> officeBeans = new ArrayList<OfficeBean>();
	
	Context context;
	
	public void setChildItemClickListener(
			ChildItemClickListener childItemClickListener) {
		this.childItemClickListener = childItemClickListener;
	}

	public SecondaryLinkView(Context context) {
		this(context,null);
		this.context=context;
	}

	public SecondaryLinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// Attaching to this view makes the layout's views its children, which is why initViews can
		// find them by id right away.
		LayoutInflater.from(context).inflate(R.layout.view_secondary_link, this,
				true);
		initViews();
	}

	private void initViews() {
		officeListView = (RefreshListView) findViewById(R.id.office_listview);
		illnessListView = (RefreshListView) findViewById(R.id.illness_listview);
		
		officeListView.setOverScrollMode(OVER_SCROLL_NEVER);// 去除超过边界后的阴影
		illnessListView.setOverScrollMode(OVER_SCROLL_NEVER);// 去除超过边界后的阴影
		illnessListView.setPullLoadEnable(false);
		illnessListView.setPullRefreshEnable(false);
		officeListView.setPullLoadEnable(false);
		officeListView.setPullRefreshEnable(false);

		sideBar = (SideBar) findViewById(R.id.sideBar);
		letterHintView = (TextView) findViewById(R.id.letterBord);

		officeListView.setOnItemClickListener(new OfficeItemClickListener(this));
		illnessListView.setOnItemClickListener(new IllnessItemClickListener(this));

		sideBar.setTextView(letterHintView);
		// Each touched letter goes to SideBarLetterListener, which scrolls the illness list.
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
	}

	/**
	 * The list must hold at least one office: the first office is read without a size check, so an
	 * empty list throws IndexOutOfBoundsException. The list is kept by reference, and the first
	 * office's illness list is sorted in place.
	 */
	public void setDataForList(List<OfficeBean> officeBeansList) {
		this.officeBeans = officeBeansList;
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < officeBeansList.size(); i++) {
			list.add(officeBeansList.get(i).getOfficeName());
		}
		officeAdapter = new IllnessOfficeAdapter(context, list);
		// Office 0 is marked selected to match the illness list shown below.
		officeAdapter.setSelectedIndex(0);
		officeListView.setAdapter(officeAdapter);

		// 病种列表
		Collections.sort(officeBeansList.get(0).getIllnessList(), new IllNessPinYin());
		illnessAdapter = new IllnessPinYinAdapter(context,
				officeBeansList.get(0).getIllnessList());
		illnessListView.setAdapter(illnessAdapter);
	}
}
