/*
 * Builds the top tab strip and the paged section content. requestSections posts for the section
 * list. parseSections turns the section JSON into parallel lists: titles, YSTInfo entries, page
 * numbers, child fragments and update flags, with a fixed "推荐" tab of sid 1 at position 0. It then
 * builds radio-button tabs and a pager adapter. The saved "YSTSection" preference, a
 * comma-separated list of sids, decides which sections get tabs. The dropdown button opens a
 * selection popup, and refreshUI rebuilds everything from the same beans and preference. tabTitle,
 * YSTList and pageList are static, shared with TabFragmentPagerAdapter and YSTChildFragment, and
 * must stay index-aligned with fragments.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.NotificationMessageActivity;
import com.jalrovex.ecm.bean.YSTInfo;
import com.jalrovex.ecm.bean.YSTSectionBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshhsv.SyncHorizontalScrollView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class YSTFragment extends Fragment implements View.OnClickListener{
	
	public static final String ARGUMENTS_NAME = "arg";
	
	// Tab标题
	public static List<String> tabTitle = new ArrayList<String>();
	
	/**
	 * Static like tabTitle and pageList, so every instance shares it; entry i of each list
	 * describes the same tab as fragments.get(i).
	 */
	public static List<YSTInfo> YSTList = new ArrayList<YSTInfo>();
	
	// Tab页码
	public static List<Integer> pageList = new ArrayList<Integer>();

	private RelativeLayout tabLayout;
	SyncHorizontalScrollView tabScrollView;
	// 顶部tab内容
	RadioGroup tabRadioGroup;
	ImageView tabArrow;
	/** ViewPager对象 */
	ViewPager viewPager;
	/** Tab宽度 */
	private int tabWidth;
	/** 下拉框 **/
	private RelativeLayout dropdownButton;
	private View anchorView;
	private PopupWindow popupWindow;

	ACache cache;
	
	// 顶部
	private MyNormalActionBar actionBar;

	/** 上个FragmentPosition */
	int currentIndex = 0;
	
	MyProgressDialog progressDialog;
	
	private PopupWindowUtil popupWindowUtil;
	private List<YSTSectionBean> sectionBeans = new ArrayList<YSTSectionBean>();
	private LayoutInflater inflater;
	
	/**
	 * Rebuilt by parseSections and refreshSections; TabFragmentPagerAdapter.getItem reads it
	 * directly by position.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	
	// 是否需要刷新
	private List<Boolean> updateFlags = new ArrayList<Boolean>();

	public YSTFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.part_ystfragment_layout, container,
				false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		popupWindowUtil = new PopupWindowUtil(getActivity());
		cache = ACache.get(getActivity());
		progressDialog = new MyProgressDialog(getActivity());
		
		actionBar = (MyNormalActionBar) view.findViewById(R.id.YSTFragmentActionBar);
		actionBar.setImageRes(R.drawable.xiao_xi);
		actionBar.setRightIvRes(R.drawable.jia);
		actionBar.setOnClickListener(this);
		setSystemMessageShow();

		anchorView = (View) view.findViewById(R.id.AnchorView);
		tabLayout = (RelativeLayout) view.findViewById(R.id.TabLayout);
		tabScrollView = (SyncHorizontalScrollView) view.findViewById(R.id.TabScrollView);
		tabRadioGroup = (RadioGroup) view.findViewById(R.id.TabRadioGroup);
		tabArrow = (ImageView) view.findViewById(R.id.TabArrow);
		viewPager = (ViewPager) view.findViewById(R.id.EventViewPager);
		dropdownButton = (RelativeLayout) view.findViewById(R.id.TabDropdownButton);
		dropdownButton.setOnClickListener(this);
		
		// Tabs and the pager adapter are not built here; setupTabs runs only from parseSections
		// and refreshSections, so the pager has no adapter until one of them runs.
		requestSections();
		String str = SharedPreferencesUtil.getPrefString(getActivity(), "YSTSection", "");
		MyLog.e("alalalalalalalalalalalalalalalalal", str + "---------------");
	}



	private void bindListeners() {
		
		// ViewPager切换事件
		viewPager.setOnPageChangeListener(new YSTPageChangeListener(this));

		// 添加TAB点击事件
		this.tabRadioGroup.setOnCheckedChangeListener(new YSTTabCheckListener(this));
	}



	/**
	 * When str is null or empty, this only closes the progress dialog and the existing tabs stay
	 * as they are.
	 */
	void parseSections(String str) {
		if (str != null && !str.equals("")) {
			sectionBeans = new ArrayList<YSTSectionBean>();
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			sectionBeans = gson.fromJson(str, new YSTSectionListType(this).getType());
			
			tabTitle = new ArrayList<String>();
			YSTList = new ArrayList<YSTInfo>();
			pageList = new ArrayList<Integer>();
			fragments = new ArrayList<Fragment>();
			updateFlags = new ArrayList<Boolean>();
			
			String str02 = "";
			// With no saved selection, every returned section is selected. The saved string is "1"
			// followed by each sid, so sids 3 and 7 give "1,3,7".
			if ( SharedPreferencesUtil.getPrefString(getActivity(), "YSTSection", "").equals("")) {
				str02 = "1";
				for (int i = 0; i < sectionBeans.size(); i++) {
					str02 = str02 + "," + sectionBeans.get(i).getSid();
				}
				SharedPreferencesUtil.setPrefString(getActivity(), "YSTSection", str02);
			} 
			String str03 = SharedPreferencesUtil.getPrefString(getActivity(), "YSTSection", "");
			String[] temp = str03.split(",");
			
			// A section gets a tab only if its sid as text exactly equals a saved entry. With
			// "1,3,7" saved and sids 3, 5 and 7, tabs are built for 3 and 7 in server order, and 5
			// is marked unselected for the popup.
			for (int i = 0; i < sectionBeans.size(); i++) {
				boolean isExist = false;
				YSTSectionBean sectioinBean = sectionBeans.get(i);
				for (int j = 0; j < temp.length; j++) {
					if ((sectioinBean.getSid() + "").equals(temp[j])) {
						isExist = true;
						break;
					}
				}
				if (isExist) {
					sectionBeans.get(i).setSelect(true);
					
					YSTInfo tempInfo = new YSTInfo();
					tempInfo.setSectionName(sectionBeans.get(i).getSectionName());
					tempInfo.setSid(sectionBeans.get(i).getSid());
					tempInfo.setList(new ArrayList<>());
					YSTList.add(tempInfo);
					tabTitle.add(sectionBeans.get(i).getSectionName());
					pageList.add(0);
				} else {
					sectionBeans.get(i).setSelect(false);
				}
			}
			// 推荐
			YSTInfo tempInfo02 = new YSTInfo();
			tempInfo02.setSectionName("推荐");
			tempInfo02.setSid(1L);
			tempInfo02.setList(new ArrayList<>());
			// Inserting at index 0 of all three lists keeps them aligned and puts the fixed tab
			// first. With sections 3 and 7 selected, this gives three tabs in the order 推荐,
			// section 3, section 7, and pageList becomes [0, 0, 0].
			YSTList.add(0, tempInfo02);
			tabTitle.add(0, "推荐");
			pageList.add(0, 0);
			
			fragments = new ArrayList<Fragment>();
			for (int i = 0; i < YSTList.size(); i++) {
				// Each child gets its section's own item list, its position and its sid as text,
				// so the recommendation tab posts sectionSid "1" and shows the article list.
				YSTChildFragment f = new YSTChildFragment(YSTList.get(i).getList() ,i, YSTList.get(i).getSid() +"");
				fragments.add(f);
				updateFlags.add(false);
			}
			
			setupTabs();
			bindListeners();
			// With only the recommendation tab there is no click. Otherwise performClick checks
			// button 0 and reaches the check listener bound just before, which is why
			// bindListeners must run first.
			if (YSTList.size() > 1 ) {
				viewPager.setCurrentItem(0);
				((RadioButton) tabRadioGroup.getChildAt(0)).performClick();
			}
		}
		// Reached on both the parsed path and the empty path.
		progressDialog.closeDialog();
	}

	/**
	 * 设置tabs
	 */
	private void setupTabs() {
		// Tab偏移初始化
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int arrowPadding = MyCommonUtils.dip2px(getActivity(), 50);
		// Three tabs span the screen width minus arrowPadding, and the arrow image is given one
		// tab's width. For example, 1080px with 50dp converted to 150px gives (1080 − 150) / 3 =
		// 310px per tab.
		tabWidth = (int) ((dm.widthPixels - arrowPadding) / 3);
		ViewGroup.LayoutParams params = tabArrow.getLayoutParams();
		params.width = tabWidth;
		tabArrow.setLayoutParams(params);
		tabScrollView.setupNavLayout(tabLayout, null, null, getActivity());
		
		// ViewPager初始化
		inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

		// Must follow the inflater assignment and the tabWidth computation, because
		// createTabButtons uses both.
		createTabButtons();

		// A new adapter is created on every call, so refreshSections replaces the pager's content
		// instead of reusing the old adapter.
		TabFragmentPagerAdapter settingsAdapter = new TabFragmentPagerAdapter(this, this.getChildFragmentManager());
		
		if (null != settingsAdapter) {
			viewPager.setAdapter(settingsAdapter);
		}
	}

	private void createTabButtons() {
		// 重新创建tab按钮
		tabRadioGroup.removeAllViews();

		for (int i = 0; i < tabTitle.size(); i++) {
			RadioButton textView = (RadioButton) inflater.inflate(
					R.layout.part_tab_text, null);
			if (i == 0) {
				textView.setTextColor(0xffa48a6f);
			}
			// Button ids equal tab positions 0 to n−1, so a checked id maps directly to a pager
			// index; only button 0 starts in the highlight colour.
			textView.setId(i);
			textView.setTextSize(16f);
			textView.setText(tabTitle.get(i));
			
			textView.setOnCheckedChangeListener(new YSTTabColorListener(this));

			textView.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
					ViewGroup.LayoutParams.MATCH_PARENT));
			tabRadioGroup.addView(textView);
		}
		RadioButton textView = (RadioButton) inflater.inflate(
				R.layout.part_tab_text, null);
		// An extra button with id n and text "\r\n" follows the real tabs; it is not counted in
		// tabTitle, so the pager has no page for it.
		textView.setId(tabTitle.size());
		textView.setText("\r\n");
		textView.setTextColor(0xffa48a6f);
		tabRadioGroup.addView(textView);
	}
	
	/**
	 * 请求数据
	 */
	private void requestSections() {
		String mUrl = SendConfig.HEAD_URL + SendConfig.YSTSECTION;
		// The request carries one empty key and one empty value.
		String[] paraKeys = HttpPostUtil.getInstance().getStrArr("");
		String[] paraValues =HttpPostUtil.getInstance().getStrArr("");
		HttpPostUtil.getInstance().PostData(getActivity(), mUrl, paraKeys,paraValues, new YSTSectionHttpCallback(this));
	}
	
	/**
	 * 更新所有模块
	 */
	final void refreshSections() {
		// Copies the previous YSTList entries before the static list is cleared in place below.
		List<YSTInfo> oldList = new ArrayList<YSTInfo>();
		for (int i = 0; i < YSTList.size(); i++) {
			oldList.add(YSTList.get(i));
		}
		
		// Clears in place, unlike parseSections, which reallocates. sectionBeans is kept, so tabs
		// are rebuilt from the last server list without a new request.
		tabTitle.clear();
		YSTList.clear();
		pageList.clear();
		fragments.clear();
		updateFlags.clear();
		
		String str03 = SharedPreferencesUtil.getPrefString(getActivity(), "YSTSection", "");
		String[] temp = str03.split(",");
		
		for (int i = 0; i < sectionBeans.size(); i++) {
			boolean isExist = false;
			YSTSectionBean sectioinBean = sectionBeans.get(i);
			for (int j = 0; j < temp.length; j++) {
				if ((sectioinBean.getSid() + "").equals(temp[j])) {
					isExist = true;
					break;
				}
			}
			if (isExist) {
				sectionBeans.get(i).setSelect(true);
				
				YSTInfo tempInfo = new YSTInfo();
				tempInfo.setSectionName(sectionBeans.get(i).getSectionName());
				tempInfo.setSid(sectionBeans.get(i).getSid());
				tempInfo.setList(new ArrayList<>());
				YSTList.add(tempInfo);
				tabTitle.add(sectionBeans.get(i).getSectionName());
				pageList.add(0);
			} else {
				sectionBeans.get(i).setSelect(false);
			}
		}
		// 推荐
		YSTInfo tempInfo02 = new YSTInfo();
		tempInfo02.setSectionName("推荐");
		tempInfo02.setSid(1L);
		tempInfo02.setList(new ArrayList<>());
		YSTList.add(0, tempInfo02);
		tabTitle.add(0, "推荐");
		pageList.add(0, 0);
		
		for (int i = 0; i < YSTList.size(); i++) {
			YSTChildFragment f = new YSTChildFragment(YSTList.get(i).getList() ,i, YSTList.get(i).getSid() +"");
			fragments.add(f);
			// Every flag starts true; only the block below, which runs when tabs were added,
			// changes them.
			updateFlags.add(true);
		}
		
		// 判断是否更新
		MyLog.e("旧的栏目数量-----", oldList.size()+"");
		// When the new list is longer, old positions stay true and positions past the old size
		// become false. For example, 3 old tabs and 5 new ones give [true, true, true, false,
		// false]; both sid branches set true.
		if (YSTList.size() > oldList.size()) {
			for (int i = 0; i < oldList.size(); i++) {
				if (YSTList.get(i).getSid() == oldList.get(i).getSid()) {
					updateFlags.set(i, true);
				} else {
					updateFlags.set(i, true);
				}
			}
			for (int i = 0; i < YSTList.size(); i++) {
				if (i >= oldList.size()) {
					updateFlags.set(i, false);
				}
			}
		} else {
			YSTList.size();
			oldList.size();
		}
		for (int i = 0; i < updateFlags.size(); i++) {
			MyLog.e("是否需要更新-------", updateFlags.get(i) + "");
		}
		
		setupTabs();
		bindListeners();
		if (YSTList.size() > 1 ) {
			viewPager.setCurrentItem(0);
			((RadioButton) tabRadioGroup.getChildAt(0)).performClick();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keeps this fragment instance, and so its fields, across activity recreation.
		setRetainInstance(true);
	}

	@Override
	public void onClick(View v) {
		String temp;
		switch (v.getId()) {
		case R.id.right_image:
			MyCommonUtils.createIntent(getActivity(), NotificationMessageActivity.class, false);
			break;
		case R.id.TabDropdownButton:
			// Re-marks each bean from the saved string before the popup is built, so the popup
			// starts from the saved selection.
			temp = SharedPreferencesUtil.getPrefString(getActivity(), "YSTSection", "");
			String[] temp03 = temp.split(",");
			for (int i = 0; i < sectionBeans.size(); i++) {
				boolean isExist = false;
				YSTSectionBean sectioinBean = sectionBeans.get(i);
				for (int j = 0; j < temp03.length; j++) {
					if ((sectioinBean.getSid() + "").equals(temp03[j])) {
						isExist = true;
						break;
					}
				}
				if (isExist) {
					sectionBeans.get(i).setSelect(true);
				} else {
					sectionBeans.get(i).setSelect(false);
				}
				
			}
			popupWindow = null;
			// A fresh popup is built from the current sectionBeans on every tap and shown below
			// anchorView.
			popupWindow = popupWindowUtil.getPopWindowForYSTTab(sectionBeans,new YSTSectionSelectListener(this));
			popupWindow.showAsDropDown(anchorView);
			
			break;
		default:
			break;
		}
	}

	

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Same reflective clearing of mChildFragmentManager as in YSTChildFragment, with the
			// same rethrow when the field is missing.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 刷新UI
	 */
	public void refreshUI() {
		// Empties the pager and tab group before refreshSections builds new tab buttons and a new
		// adapter.
		viewPager.removeAllViewsInLayout();
        viewPager.removeAllViews();
        tabRadioGroup.removeAllViews();
		refreshSections();
		String str = SharedPreferencesUtil.getPrefString(getActivity(), "YSTSection", "");
		
		MyLog.e("alalalalalalalalalalalalalalalalal", str + "---------------");
	}
	
	/** 是否显示系统消息... */
	public void setSystemMessageShow() {
		// Shows the action bar's right reminder with empty text when isShowSystemMessage is true,
		// and hides it otherwise.
		if (MyCommonUtils.isShowSystemMessage(getActivity())) {
			actionBar.setRightRemind("");
		} else {
			actionBar.hideRightRemind();
		}
	}

}
