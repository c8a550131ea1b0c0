/*
 * Shows one consultation read-only: the question text and optional picture at the top, then the
 * chat history fetched from the server. initView reads the conversation ids and user state from
 * the intent and calls loadMessages. Its result reaches bindMessages, which converts the records,
 * fills the list and then calls loadUserIcon. Tapping the question area opens FreeDetaileActivity
 * for the same ask_info_id.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.adapter.MessageAdapter;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.bean.MyMessageInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.msglv.MsgListView;

import java.util.ArrayList;
import java.util.List;

public class LookMessageActivity extends Activity implements View.OnClickListener {
	/**
	 * UI相关 *
	 */
	private MyNormalActionBar actionBar;

	private LinearLayout askInfoLayout;

	private ImageView askPicView;
	private TextView askInfoText;

	private MsgListView messageList;

	MessageAdapter adapter;

	// 加载提示
	MyProgressDialog progressDialog;

	private String askInfo = "";
	private String askPic = "";

	ACache cache;

	private String hxId = "";
	private String doctorInfoId = "";
	private String doctorSid = "";
	String askInfoId = "";
	private String icon = "";
	String placeholder = "";

	// 聊天信息
	private List<MessageLocationBean> messages = new ArrayList<MessageLocationBean>();

	// 当前用户状态
	private String userState;

	// 聊天信息
	private void loadMessages(String askInfoId) {
		// 提示
		progressDialog.initDialog();
		// Shows the progress dialog and posts askInfoId. MessageCallback handles the reply, and
		// bindMessages is the step that closes the dialog.
		String url = HttpPostUtil.getInstance()
				.getUrl(SendConfig.HXMESSAGEINFO);

		String[] keys = HttpPostUtil.getInstance().getStrArr("askInfoId");

		String[] params = HttpPostUtil.getInstance().getStrArr(askInfoId);
		HttpPostUtil.getInstance().PostData(this, url, keys, params,
				new MessageCallback(this));
	}

	// 绑定消息数据
	void bindMessages(List<MyMessageInfoBean> spMessages) {
		// Each server record becomes a MessageLocationBean. "txt" keeps its text. "img" becomes
		// "image" with the URL as image path. "audio" becomes "voice" with the length plus "s" as
		// content, so length 5 gives "5s". Any other type leaves the old fields unset. old_where
		// is "0" when the record was addressed to hxId and "1" otherwise. Records are appended, so
		// a second call would add them again.
		MessageLocationBean msg;
		for (int i = 0; i < spMessages.size(); i++) {
			msg = new MessageLocationBean();
			msg.setUuid(spMessages.get(i).getUuid());
			msg.setHx_type(spMessages.get(i).getType());
			msg.setCreated(spMessages.get(i).getCreated());
			msg.setModified(spMessages.get(i).getModified());
			msg.setTimestamp(spMessages.get(i).get_timestamp());
			msg.setTo(spMessages.get(i).get_to());
			msg.setFrom(spMessages.get(i).get_from());
			msg.setChat_type(spMessages.get(i).getChat_type());
			msg.setMsg_type(spMessages.get(i).getMsg_type());
			msg.setMsg_msg(spMessages.get(i).getMsg_content());
			msg.setMsg_url(spMessages.get(i).getMsg_url());
			msg.setMsg_filename(spMessages.get(i).getMsg_filename());
			msg.setMsg_secret(spMessages.get(i).getMsg_secret());
			msg.setMsg_thumb(spMessages.get(i).getMsg_thumb());
			msg.setMsg_length(spMessages.get(i).getMsg_length());
			if (spMessages.get(i).getMsg_type().equals("txt")) {
				msg.setOld_type("txt");
				msg.setOld_message_content(spMessages.get(i).getMsg_content());
			} else if (spMessages.get(i).getMsg_type().equals("img")) {
				msg.setOld_type("image");
				msg.setOld_message_content("");
				msg.setOld_image_path(spMessages.get(i).getMsg_url());
			} else if (spMessages.get(i).getMsg_type().equals("audio")) {
				msg.setOld_type("voice");
				msg.setOld_message_content(spMessages.get(i).getMsg_length()
						+ "s");
				msg.setOld_voice_url(spMessages.get(i).getMsg_url());
			}
			if (spMessages.get(i).get_to().equals(hxId)) {
				msg.setOld_where("0");
			} else {
				msg.setOld_where("1");
			}
			msg.setAsk_info_id(spMessages.get(i).getAsk_info_id());
			msg.setUser_info_id(spMessages.get(i).getUser_info_id());
			msg.setUser_relation_id(spMessages.get(i).getUser_relation_id());
			msg.setDoctor_info_id(spMessages.get(i).getDoctor_info_id());
			msg.setIsfromserver("1");
			msg.setMsg_id(spMessages.get(i).getMsg_id());
			messages.add(msg);
		}
		// The adapter is created only here, which is why onDestroy checks it for null.
		adapter = new MessageAdapter(this, messages, icon, "", doctorInfoId,
				doctorSid, userState);
		adapter.setEditMode(
				getResources().getDimensionPixelSize(R.dimen.view_updown_space),
				0);
		messageList.setAdapter(adapter);
		// Jumps to the last message. With no messages the position passed is -1.
		messageList.setSelection(messages.size() - 1);
		messageList.setPullLoadEnable(false);
		messageList.setPullRefreshEnable(false);
		progressDialog.closeDialog();

		// 聊天消息加载完成之后，加载用户头像
		loadUserIcon();
	}

	private void initView() {
		cache = ACache.get(this);

		// The dialog must exist before the loadMessages call at the end of this method uses it.
		progressDialog = new MyProgressDialog(this);

		// 聊天对象的环信id
		hxId = getIntent().getStringExtra("hx_id");
		askInfoId = getIntent().getStringExtra("ask_info_id");
		// 聊天用户的图像
		icon = getIntent().getStringExtra("icon");
		// 医生的sid
		doctorSid = getIntent().getStringExtra("doctorSid");

		// 医生的doctor_info_id
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");

		// 保存当前用户状态
		userState = getIntent().getStringExtra("userState");

		actionBar = (MyNormalActionBar) this
				.findViewById(R.id.normal_action_bar);
		actionBar.setCenterStr("详情");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);

		askInfo = getIntent().getStringExtra("ask_info");
		askPic = getIntent().getStringExtra("ask_pic");

		askInfoText = (TextView) this.findViewById(R.id.ask_info_text);
		askInfoText.setText(askInfo);

		askPicView = (ImageView) this.findViewById(R.id.ask_pic);
		askInfoLayout = (LinearLayout) this.findViewById(R.id.ask_info_layout);
		askInfoLayout.setOnClickListener(this);
		// The picture is loaded from the IMAGE_OSS prefix plus the stored name. When ask_pic is
		// null or empty the view is hidden.
		if (askPic != null && !askPic.equals("")) {
			ImageLoader.getInstance().displayImage(
					SendConfig.IMAGE_OSS + askPic, askPicView);
		} else {
			askPicView.setVisibility(View.GONE);
		}

		messageList = (MsgListView) this.findViewById(R.id.message_list);
		messageList.setDivider(null);
		messageList.setDividerHeight(0);
		messageList.setPullLoadEnable(false);
		messageList.setOverScrollMode(View.OVER_SCROLL_NEVER);

		loadMessages(askInfoId);
	}

	// 加载两端用户的头像
	private void loadUserIcon() {
		// Posts askInfoId under the key "askId". The result goes to LookMessageRefreshCallback.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.USERICON);

		String[] keys = HttpPostUtil.getInstance().getStrArr("askId");

		String[] params = HttpPostUtil.getInstance().getStrArr(askInfoId);
		HttpPostUtil.getInstance().PostData(this, url, keys, params,
				new LookMessageRefreshCallback(this));
	}

	// 滚动到底部
	public void scrollToBottom() {
		messageList.setSelection(messages.size() - 1);
	}

	// 按钮点击响应方法
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.ask_info_layout:
			// "isShowDrug" is passed as the text "1" while "isShowRightCureFromChat" is the int 1,
			// so the receiving activity must read each extra with its matching type.
			Intent intent = new Intent();
			intent.setClass(this, FreeDetaileActivity.class);
			intent.putExtra("ask_info_id", askInfoId);
			intent.putExtra("isShowDrug", "1");
			intent.putExtra("isShowRightCureFromChat", 1);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_layout);
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		// 消息未加载完成时适配器尚未创建
		if (adapter != null) {
			adapter.stopPlayback();
		}
		super.onDestroy();
	}
}
