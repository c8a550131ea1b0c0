/*
 * Free-consultation screen with two list views under two tabs: listView is bound to myAsks and
 * secondListView to allAsks. initViews builds the cache, progress dialog and message store, binds
 * both adapters, opens tab 0 and refreshes the unread red dot. Loads post through HttpPostUtil
 * with callback objects built with this fragment. showData appends results to myAsks, toggles the
 * empty state and decides whether paging is allowed.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.IllnessInfoActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.adapter.FreeAskItemAdapter;
import com.jalrovex.ecm.bean.FreeAskBean3_0;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeAskFragment extends Fragment implements OnClickListener{
	private FreeAskItemAdapter adapter;
	
	private Button askTabButton;
	private RelativeLayout askTabLayout;
	private TextView askTabText;
	List<FreeAskBean3_0> myAsks = new ArrayList<FreeAskBean3_0>();
	List<FreeAskBean3_0> allAsks = new ArrayList<FreeAskBean3_0>();
	private RefreshListView listView;
	RefreshListView secondListView;
	FreeAskItemAdapter secondAdapter;
	
	private LinearLayout askLayout;
	
	private View popAnchor;
	
	ACache cache;
	MyProgressDialog progressDialog;
	
	LinearLayout emptyLayout;
	
	AskRecordStore messageDb;
	
	private ImageView redDot;
	
	private int currentTab;
	ImageView emptyIcon;
	TextView emptyTitle;
	TextView emptySubtitle;
	private void initViews(View v){
		cache = ACache.get(getActivity());
		progressDialog = new MyProgressDialog(getActivity());
		messageDb=new AskRecordStore(getActivity());

		popAnchor = v.findViewById(R.id.ywyj_seperate);
		
		actionBar = (MyNormalActionBar) v.findViewById(R.id.ywyj_actionbar);
		actionBar.setImageRes(R.drawable.freeask_ask_icon);
		actionBar.setOnClickListener(this);
		
		emptyLayout = (LinearLayout) v.findViewById(R.id.empty_view);
		emptyIcon = (ImageView) v.findViewById(R.id.empty_icon);
		emptyTitle = (TextView) v.findViewById(R.id.empty_title);
		emptySubtitle = (TextView) v.findViewById(R.id.empty_subtitle);
		
		refreshActionBar();
		
		askTabButton = (Button) v.findViewById(R.id.freeask_tab_recent);
		askTabButton.setOnClickListener(this);
		askTabLayout=(RelativeLayout)v.findViewById(R.id.freeask_tab_mine);
		askTabLayout.setOnClickListener(this);
		askTabText = (TextView) v.findViewById(R.id.freeask_tab_mine_text);
		
		listView = (RefreshListView)v.findViewById(R.id.freeask_lv);
		secondListView =(RefreshListView)v.findViewById(R.id.freeask_recent_lv); 
		// Fresh lists are created before the adapters, so each adapter wraps the exact list
		// instance this fragment keeps. Replacing myAsks or allAsks later would leave the adapter
		// showing the old list.
		myAsks = new ArrayList<FreeAskBean3_0>();
		adapter = new FreeAskItemAdapter(getActivity(), myAsks,null);
		listView.setAdapter(adapter);
		allAsks = new ArrayList<FreeAskBean3_0>();
		secondAdapter = new FreeAskItemAdapter(getActivity(), allAsks, requestParams);
		secondListView.setAdapter(secondAdapter);
		
		redDot = (ImageView) v.findViewById(R.id.message_red_dot);
		
		askLayout = (LinearLayout)v.findViewById(R.id.freeask_ask_widget_layout);
		askLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new FreeAskItemClickListener(this));
		secondListView.setOnItemClickListener(new AllFreeAskItemClickListener(this));
		
		listView.setOnRefreshListViewListener(new FreeAskRefreshListener(this));
		
		secondListView.setPullLoadEnable(false);
		secondListView.setOnRefreshListViewListener(new FreeAskLoadMoreListener(this));
		
		// Must run after both list views and adapters exist, since selectTab touches both views
		// and may start a load.
		selectTab(0);
		
		updateRedDot();
	}
	
	/**
	 * Paints both tab headers in the unselected colours first, then highlights the chosen one and
	 * records it in currentTab. Tab 0 loads from page 0 only while myAsks is empty, so returning
	 * to it keeps what was loaded. Tab 1 reloads on every selection.
	 */
	private void selectTab(int type){
		askTabButton.setBackgroundColor(0xFF7B675E);
		askTabLayout.setBackgroundColor(0xFF7B675E);
		askTabButton.setTextColor(0xFFFFFFFF);
		askTabText.setTextColor(0xFFFFFFFF);
		
		this.currentTab  = type;
		
		if(type==0){
			askTabButton.setBackgroundColor(0xFF2A1206);
			askTabButton.setTextColor(0xFFFECD67);
			secondListView.setVisibility(View.GONE);
			
			if(myAsks.size()==0){
				pageNum=0;
				loadAllAsks();
			}
		}else if(type==1){
			askTabLayout.setBackgroundColor(0xFF2A1206);
			askTabText.setTextColor(0xFFFECD67);
			listView.setVisibility(View.GONE);
			
			loadMyAsks();
		}
	}
	
	/**
	 * 显示数据
	 * @param list：问题列表
	 */
	void showData(List<FreeAskBean3_0> list){
		// A non-empty result is appended to myAsks rather than replacing it. An empty or null
		// result on page 0 shows the empty layout with its icon and texts. On a later page it
		// keeps the list visible and shows a toast instead.
		if(list!=null && list.size()>0){
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			myAsks.addAll(list);
			adapter.notifyDataSetChanged();
		}else{
			if(pageNum==0){
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyIcon.setImageResource(R.drawable.ywyj_ketao_icon);
				emptyTitle.setText("暂无相关义诊信息");
				emptySubtitle.setText("咨询名老中医，健康生活从此开始");
			}else{
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				ToastUtil.getShortToastByString(getActivity(), "没有更多数据了！");
			}
			
		}	
		// Paging is decided only on the first page: for example, 7 items disables pull-to-load,
		// while 10 or more enables it.
		if(pageNum==0){
			if(myAsks.size()<10){
				listView.setPullLoadEnable(false);
			}
			else{
				listView.setPullLoadEnable(true);
			}
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		
		progressDialog.closeDialog();
	}
	
	/**
	 * Shows the progress dialog, then posts the stored user id, possibly "", to the FREEASKMY
	 * endpoint; FreeAskListCallback receives the reply.
	 */
	final void loadMyAsks(){
		progressDialog.initDialog();
		String userId = SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, "");
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.FREEASKMY);
		String[] keys= HttpPostUtil.getInstance().getStrArr("userId");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId);
		
		HttpPostUtil.getInstance().PostData(getActivity(), url, keys, values,new FreeAskListCallback(this));
		
	}
	
	/**
	 * Page index sent by loadAllAsks. selectTab resets it to 0, and showData uses 0 to tell a
	 * first page from a later one.
	 */
	int pageNum=0;
	HashMap<String,String> requestParams = new HashMap<String,String>();
	/**
	 * Posts the page index as a string together with the stored user id to FREEASKALL, and
	 * FreeAskCachedCallback handles the reply.
	 */
	final void loadAllAsks(){
		progressDialog.initDialog();
		String userId = SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, "");
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.FREEASKALL);
		String[] keys= HttpPostUtil.getInstance().getStrArr("pageNum","userId");
		String[] values = HttpPostUtil.getInstance().getStrArr(""+pageNum,userId);
		HttpPostUtil.getInstance().PostData(getActivity(), url, keys, values,new FreeAskCachedCallback(this));
	}
	
	/**
	 * The dot hides when getNoReadNum(0) returns null or "0", and shows for any other string.
	 */
	private void updateRedDot(){
		String noRead = messageDb.getNoReadNum(0);
		
		if(noRead==null || noRead.equals("0") || noRead.equals("0")){
			redDot.setVisibility(View.GONE);
		}else{
			redDot.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Refreshes the red dot and the unread count handled by MyCommonUtils, and reloads data only
	 * while tab 1 is current.
	 */
	public void refreshOnResume(){
		updateRedDot();
		
		MyCommonUtils.setNoReadNum(getActivity());
		
		if(currentTab==1)
			loadMyAsks();
	}
	

	private MyNormalActionBar actionBar ;
	public void refreshActionBar(){
		actionBar.hideRightRemind();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Keeps the fragment object across configuration changes. initViews still runs again on
		// recreation and replaces both lists with empty ones.
		setRetainInstance(true);

	}

	@Override 
	public void onClick(View v) {
		String userId = SharedPreferencesUtil.getPrefString(getActivity(), Config.SP_USERID, "");
		switch (v.getId()) {
		// A null or empty user id sends the user to login and returns before any tab change.
		case R.id.freeask_tab_mine:
			if(userId==null || userId.equals("")){
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class, false);
				return;
			}
			selectTab(1);
			break;
		case R.id.freeask_tab_recent:
			// Shows the first list or the empty layout depending on whether myAsks already holds
			// items, before selectTab possibly starts loading page 0.
			if(myAsks!=null && myAsks.size()>0){
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			}else{
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			selectTab(0);
			break;
		case R.id.freeask_ask_widget_layout:
			if(userId==null || userId.equals("")){
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class, false);
				return;
			}else{
				MyCommonUtils.createIntent(getActivity(), IllnessInfoActivity.class, false);
			}
			
			break;
		// Shows the pop-up built from HomeFragment.popADList below popAnchor when that list has
		// entries, otherwise a short toast.
		case R.id.right_image:
			if(HomeFragment.popADList!=null && HomeFragment.popADList.size()>0){
				PopupWindow pop = new PopupWindowUtil(getActivity()).getHomeADPop(getActivity(), HomeFragment.popADList);
				pop.showAsDropDown(popAnchor);
			}else{
				ToastUtil.getShortToastByString(getActivity(), "敬请期待！");
			}
			break;
		default:
			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_free_ask,container,false);
		
		initViews(view);
		return view;
	}
}
