package com.jalrovex.ecm.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.AddPatientActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.SearchOfficeAndIllnessActivity;
import com.jalrovex.ecm.adapter.DoctorChatListAdapter;
import com.jalrovex.ecm.bean.DoctorChatListBean;
import com.jalrovex.ecm.bean.UserRelationBean;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 对話列表fragment
 * 
 */
@SuppressLint("ResourceAsColor")
public class InquiryFragment extends Fragment implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	private RelativeLayout searchLayout;// 搜索布局
	private RefreshListView listView;// 医生提问列表
	private DoctorChatListAdapter chatAdapter;// 对话列表adapter
	MyProgressDialog progressDialog;
	private String userId;// 用戶id
	private MessageDao messageDao;
	ACache cache;
	// 医生列表
	List<DoctorChatListBean> chatList = new ArrayList<DoctorChatListBean>();
	private List<UserRelationBean> relationList = new ArrayList<UserRelationBean>();
	String relationId = "";
	private HashMap<String, String> replyMap = new HashMap<String, String>();// 对话列表未读消息数量记录
	private List<String> unreadList = new ArrayList<String>();
	private String placeholder = "";
	int scrollPosition = 0;
	int selectedPosition;// 打开的对话
	String cacheKey = "ChatDoctorList";// 对话列表缓存

	// 初始化视图
	private void initViews(View view) {
		progressDialog = new MyProgressDialog(getActivity());
		cache = ACache.get(getActivity());

		messageDao = new MessageDao(getActivity());

		actionBar = (MyNormalActionBar) view.findViewById(R.id.my_actionbar);
		String phone = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_USERID, "");
		actionBar.setCenterStr("问询");
		actionBar.setOnClickListener(this);

		searchLayout = (RelativeLayout) view
				.findViewById(R.id.inquiry_searchLayout);
		searchLayout.setOnClickListener(this);

		listView = (RefreshListView) view.findViewById(R.id.inquiry_listView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemClickListener(new InquiryItemClickListener(
				InquiryFragment.this));
		userId = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_USERID, "");
		if (!userId.equals("")) {
			progressDialog.initDialog();
			requestChatList(userId, relationId);
			updateRemindRed();
			MyCommonUtils.setNoReadNum(getActivity());
		} else {
			chatList = new ArrayList<DoctorChatListBean>();
			chatList.add(0, new DoctorChatListBean());
			chatAdapter = new DoctorChatListAdapter(getActivity(), chatList);
			listView.setAdapter(chatAdapter);
		}

	}

	// 处理对话文字列表
	private void handleChatList(String jsonStr) {
		if (jsonStr != null && !jsonStr.equals("")) {
			Gson gson = new Gson();
			chatList = gson.fromJson(jsonStr,
					new DoctorChatListTypeToken(InquiryFragment.this).getType());
			// 处理讯息是否读取
			// 问询列表显示未读消息红点
			for (int i = 0; i < chatList.size(); i++) {
				replyMap.put(chatList.get(i).getAsk_info_id(),
						messageDao.getUnreadNum(chatList.get(i).getAsk_info_id()));
				chatList.get(i).setOrder(messageDao.getUnreadNum(chatList.get(i).getAsk_info_id()));
			}
			Collections.sort(chatList, new DoctorChatListComparator(this));
			chatList.add(0, new DoctorChatListBean());
			chatAdapter = new DoctorChatListAdapter(getActivity(), chatList);
			chatAdapter.setReplyMap(replyMap);
			listView.setAdapter(chatAdapter);
			listView.setSelection(scrollPosition);
		} else {
			chatList = new ArrayList<DoctorChatListBean>();
			chatList.add(0, new DoctorChatListBean());
			chatAdapter = new DoctorChatListAdapter(getActivity(), chatList);
			listView.setAdapter(chatAdapter);
		}
	}

	// 供本包的回调显示列表
	static void showCachedData(InquiryFragment fragment, String jsonStr) {
		fragment.handleChatList(jsonStr);
	}

	// 请求回答列表
	private void requestChatList(String userId, String familySid) {
		chatList = new ArrayList<DoctorChatListBean>();
		replyMap = new HashMap<String, String>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETCHATDOCTORLIST);
		String[] keys = HttpPostUtil.getInstance().getStrArr("user_info_id", "user_relation_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId, familySid);
		HttpPostUtil.getInstance().PostData(getActivity(), url, keys, values, new InquiryCacheCallback(InquiryFragment.this));
	}

	/**
	 * 更新标题栏红点提醒
	 */
	public void updateRemindRed() {
		String id = SharedPreferencesUtil.getPrefString(getActivity(),
				Config.SP_USERID, "");
		if (!id.equals("")) {
			unreadList = new ArrayList<String>();
			unreadList = messageDao.getRelationIds();
			if (unreadList != null && unreadList.size() > 0) {
				actionBar.setCenterRemindRED(true);
			} else {
				if (messageDao.hasUnread(userId)) {
					actionBar.setCenterRemindRED(true);
				} else {
					actionBar.setCenterRemindRED(false);
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inquiry_searchLayout:// 搜索
			MyCommonUtils.createIntent(getActivity(),
					SearchOfficeAndIllnessActivity.class, false);
			break;
		case R.id.my_actionbar_centerLayout:// 添加
			String id = SharedPreferencesUtil.getPrefString(getActivity(),
					Config.SP_USERID, "");
			if (id.equals("")) {
				MyCommonUtils.createIntent(getActivity(), LoginActivity.class,
						false);
			} else {
				MyCommonUtils.createIntent(getActivity(),
						AddPatientActivity.class, false);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_inquiry, container,
				false);
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		MyLog.e("我是Fragment", "onResume-----------------");
		super.onResume();
	}
}
