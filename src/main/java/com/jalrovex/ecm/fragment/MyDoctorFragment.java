package com.jalrovex.ecm.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.NotificationMessageActivity;
import com.jalrovex.ecm.adapter.MyDoctorAttentionAdapter;
import com.jalrovex.ecm.adapter.MyDoctorInteractAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.MyDoctorInteractBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.db.MessageDao;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 我的医生，fragment
 * 
 */
@SuppressLint("ResourceAsColor")
public class MyDoctorFragment extends Fragment implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	private TextView interactTab, attentionTab;
	RefreshListView interactListView, attentionListView;
	private MyDoctorInteractAdapter interactAdapter;
	private MyDoctorAttentionAdapter attentionAdapter;

	LinearLayout interactEmptyLayout, attentionEmptyLayout;
	List<MyDoctorInteractBean> interactions;
	List<DoctorInfoBean> doctors;

	ACache cache;
	RelativeLayout emptyLayout;
	String userSid, userId;
	MyProgressDialog progressDialog;
	private MessageDao messageDao;

	private int currentTab = 0;// 当前tab

	// 记录滚动位置
	int interactScrollPosition = 0;
	int attentionScrollPosition = 0;

	private HashMap<String, String> unreadCounts = new HashMap<String, String>();// 未读消息数量

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	RelativeLayout guideLayout;

	public MyDoctorFragment(RelativeLayout guideLayout) {
		super();
		this.guideLayout = guideLayout;
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_doctor_newdoctor,
				container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		messageDao = new MessageDao(getActivity());

		progressDialog = new MyProgressDialog(getActivity());
		progressDialog.initDialog();
		cache = ACache.get(getActivity());
		actionBar = (MyNormalActionBar) view.findViewById(R.id.my_actionbar);
		actionBar.setImageRes(R.drawable.heart_llustrations_396_x_396);
		actionBar.setRightIvRes(R.drawable.topright_2x);
		actionBar.setOnClickListener(this);
		updateRightRemind();

		interactTab = (TextView) view.findViewById(R.id.my_doctor_interact);
		interactTab.setOnClickListener(this);
		attentionTab = (TextView) view.findViewById(R.id.my_doctor_attention);
		attentionTab.setOnClickListener(this);

		interactListView = (RefreshListView) view
				.findViewById(R.id.my_doctor_list_interact);
		interactListView.setPullLoadEnable(false);
		interactListView.setPullRefreshEnable(true);
		attentionListView = (RefreshListView) view
				.findViewById(R.id.my_doctor_list_attention);
		attentionListView.setPullLoadEnable(false);
		attentionListView.setPullRefreshEnable(true);

		interactEmptyLayout = (LinearLayout) view
				.findViewById(R.id.my_doctor_interact_emptylayout);
		attentionEmptyLayout = (LinearLayout) view
				.findViewById(R.id.my_doctor_attention_emptylayout);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.emptylayout);

		// 事件处理
		userId = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_USERID, "");
		interactTab.setBackgroundResource(R.drawable.left_selected);
		attentionTab.setBackgroundResource(R.drawable.right_unselected);
		loadInteractions(userId);
		attentionListView
				.setOnItemClickListener(new MyDoctorItemClickListener(
						MyDoctorFragment.this));
		attentionListView
				.setOnRefreshListViewListener(new MyDoctorRefreshListener(
						MyDoctorFragment.this));
		interactListView.setOnItemClickListener(new InteractItemClickListener(
				this));
		interactListView
				.setOnRefreshListViewListener(new DoctorRefreshListener(this));

		if (SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_MYDOCTOR_FIRST, "").equals("")) {
			guideLayout.setVisibility(View.VISIBLE);
			addGuideViews(guideLayout);
		} else {
			guideLayout.setVisibility(View.GONE);
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void addGuideViews(RelativeLayout guideLayout) {
		ImageView toFindDoctor = new ImageView(getActivity());
		RelativeLayout.LayoutParams toFindDoctorParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		toFindDoctor.setLayoutParams(toFindDoctorParams);
		toFindDoctor.setImageResource(R.drawable.arrow_2x);
		int x, y;
		x = MyCommonUtils.getScreenWidth(getActivity()) / 2
				+ MyCommonUtils.dip2px(getActivity(), 4);
		y = MyCommonUtils.getScreenHeight(getActivity())
				- MyCommonUtils.dip2px(getActivity(), 84);
		toFindDoctor.setX(x);
		toFindDoctor.setY(y);

		guideLayout.addView(toFindDoctor);

		ImageView cardImage = new ImageView(getActivity());
		RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		cardParams.rightMargin = MyCommonUtils.dip2px(getActivity(), 54);
		cardParams.bottomMargin = MyCommonUtils.dip2px(getActivity(), 110);
		cardImage.setId(1234);// 给卡片图标一个ID
		cardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardImage.setLayoutParams(cardParams);
		cardImage.setImageResource(R.drawable.guidethird);

		guideLayout.addView(cardImage);

		ImageView guideImage = new ImageView(getActivity());
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageParams.addRule(RelativeLayout.ABOVE, cardImage.getId());
		imageParams.bottomMargin = MyCommonUtils.dip2px(getActivity(), 20);
		guideImage.setLayoutParams(imageParams);
		guideImage.setImageResource(R.drawable.guidefourth);

		guideLayout.addView(guideImage);

		// 引导图的点击事件
		guideImage.setOnClickListener(new ClearFirstClickListener(
				MyDoctorFragment.this, guideLayout));
	}

	// 显示我关注的医生
	private void showDoctorList() {
		if (doctors != null && doctors.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			attentionListView.setVisibility(View.VISIBLE);
			interactListView.setVisibility(View.GONE);
			interactEmptyLayout.setVisibility(View.GONE);
			attentionEmptyLayout.setVisibility(View.GONE);

			attentionAdapter = new MyDoctorAttentionAdapter(doctors,
					getActivity());
			attentionListView.setAdapter(attentionAdapter);
			attentionListView.setSelection(attentionScrollPosition);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			attentionListView.setVisibility(View.GONE);
			interactListView.setVisibility(View.GONE);
			interactEmptyLayout.setVisibility(View.GONE);
			attentionEmptyLayout.setVisibility(View.VISIBLE);
		}
		attentionListView.stopRefresh();
		progressDialog.closeDialog();
	}

	final void loadInteractions(String user_sid) {
		interactTab.setBackgroundResource(R.drawable.left_selected);
		attentionTab.setBackgroundResource(R.drawable.right_unselected);

		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETMYDOCTORLIST);
		String[] params = HttpPostUtil.getInstance().getStrArr("userId");
		String[] values = HttpPostUtil.getInstance().getStrArr(user_sid);
		HttpPostUtil.getInstance().PostData(getActivity(), url, params, values,
				new DoctorInteractCallback(MyDoctorFragment.this));
	}

	final void loadAttentions(String user_sid) {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETMYATTENTIONDOCTOR);
		String[] params = HttpPostUtil.getInstance().getStrArr("userSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(user_sid);
		HttpPostUtil.getInstance().PostData(getActivity(), url, params, values,
				new MyDoctorAttentionCallback(MyDoctorFragment.this));
	}

	/**
	 * 刷新当前页面数据
	 */
	public void refreshCurrentList() {
		unreadCounts = new HashMap<String, String>();// 初始化未读消息记录
		MyCommonUtils.setNoReadNum(getActivity());
		userId = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_USERID, "");
		if (currentTab == 0) {
			loadInteractions(userId);
			MyLog.i("TAG", "刷新了互动列表");
		} else if (currentTab == 1) {
			loadAttentions(userSid);
			MyLog.i("TAG", "刷新了关注列表");
		}
	}

	protected void handleInteractions(String jsonStr) {
		if (jsonStr != null && !jsonStr.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			interactions = gson.fromJson(jsonStr,
					new MyDoctorInteractBeanListToken(MyDoctorFragment.this)
							.getType());
			if (interactions != null && interactions.size() > 0) {
				emptyLayout.setVisibility(View.GONE);
				attentionListView.setVisibility(View.GONE);
				interactListView.setVisibility(View.VISIBLE);
				interactEmptyLayout.setVisibility(View.GONE);
				attentionEmptyLayout.setVisibility(View.GONE);

				interactAdapter = new MyDoctorInteractAdapter(interactions,
						getActivity());
				for (int i = 0; i < interactions.size(); i++) {
					unreadCounts.put(interactions.get(i).getAskInfoId(),
							messageDao.getUnreadNum(interactions.get(i).getAskInfoId()));
					interactions.get(i).setOrder(messageDao.getUnreadNum(interactions.get(i).getAskInfoId()));
				}
				Collections.sort(interactions, new MyDoctorInteractBeanOrderComparator(this));
				if (interactAdapter != null) {
					interactAdapter.setReplyMap(unreadCounts);
				}
				interactListView.setAdapter(interactAdapter);
				interactListView.setSelection(interactScrollPosition);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				attentionListView.setVisibility(View.GONE);
				interactListView.setVisibility(View.GONE);
				interactEmptyLayout.setVisibility(View.VISIBLE);
				attentionEmptyLayout.setVisibility(View.GONE);
			}
			interactListView.stopRefresh();
		}
		progressDialog.closeDialog();
	}

	/**
	 * 设置是否显示讯息提醒红点
	 */
	public void updateRightRemind() {
		boolean isOpenPush = MyCommonUtils.isShowSystemMessage(getActivity());
		if (isOpenPush) {
			actionBar.setRightRemind("");
		} else {
			actionBar.hideRightRemind();
		}
	}

	protected void handleDoctors(String jsonStr) {
		if (jsonStr != null && !jsonStr.equals("")) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create();
			doctors = gson.fromJson(jsonStr,
					new MyDoctorTypeToken(MyDoctorFragment.this).getType());
			showDoctorList();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_image:// 通知消息
			MyCommonUtils.createIntent(getActivity(),
					NotificationMessageActivity.class, false);
			break;
		case R.id.my_doctor_interact:// 互动
			progressDialog.initDialog();
			currentTab = 0;
			interactTab.setBackgroundResource(R.drawable.left_selected);
			attentionTab.setBackgroundResource(R.drawable.right_unselected);
			loadInteractions(userId);
			break;
		case R.id.my_doctor_attention:// 关注
			progressDialog.initDialog();
			currentTab = 1;
			interactTab.setBackgroundResource(R.drawable.left_unselected);
			attentionTab.setBackgroundResource(R.drawable.right_selected);
			userSid = SharedPreferencesUtil.getPrefString(getActivity(),
					Config.SP_USERSID, "");
			loadAttentions(userSid);
			break;
		}
	}
}
