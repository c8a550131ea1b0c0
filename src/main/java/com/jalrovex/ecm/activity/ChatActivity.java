/*
 * Runs a one-to-one chat tied to a single question id, sending text and image messages through the
 * EaseMob chat manager and showing them in a pull-to-refresh list. onCreate calls initViews, which
 * reads the question's ids and state from the intent, loads the stored history, clears its unread
 * rows, picks the bottom panel from the question state, restores the saved draft and posts HTTP
 * requests whose callback objects receive this activity. refreshUI and onRestart append to the
 * messages list given to the adapter, then call notifyDataSetChanged. onRestart and onResume
 * request the finish state again, and onDestroy saves the input as the draft.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ChatAddOtherGvAdapter;
import com.jalrovex.ecm.adapter.MessageAdapter;
import com.jalrovex.ecm.bean.ChatAddOtherUiBean;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.GetPathFromUri4kitkat;
import com.jalrovex.ecm.utils.Luban;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.jalrovex.ecm.view.msglv.MsgListView;
import com.jalrovex.ecm.view.recordview.AudioRecorder;
import com.jalrovex.ecm.view.recordview.RecordButtonTwo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
public class ChatActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate to the most recently created instance; onDestroy does not clear it.
     */
    public static Activity thisActivity;
    Button evaluateButton;
    MessageAdapter messageAdapter;// 适配器
    private Button doctorHomeButton;
    MyProgressDialog progressDialog;
    private ChatAddOtherGvAdapter addOtherAdapter;
    private TextView askInfoText;// 提问的问题
    private ImageView askPicView;// 提问的配图
    private LinearLayout askInfoLayout;// 提问信息根布局
    PopupWindow popupWindow;
    MyNormalActionBar actionBar;

    MsgListView msgListView;
    AskRecordStore messageDao;
    private View popupAnchor;
    // 底部的layout
    private RelativeLayout defaultStateLayout;// 默认的显示状态布局
    private LinearLayout finishedStateLayout;// 已结束状态布局
    private LinearLayout closedStateLayout;// 不存在状态布局

    ImageView addMoreButton;// 添加图片按钮

    private ImageView voiceSwitchView;// 切换录音按钮

    private ImageView keyboardSwitchView;// 切换键盘按钮

    Button sendButton;// 发送消息按钮

    private RecordButtonTwo recordButton;// 录音控件

    ContainsEmojiEditText inputEdit;// 输入的问题

    GridView addOtherGrid;// 照相点击内容加载框

    private List<ChatAddOtherUiBean> addOtherItems = new ArrayList<>();

    /**
     * Rows of this question shown by MessageAdapter; the same list object is passed to the
     * adapter, and refreshUI and onRestart append to it before calling notifyDataSetChanged.
     */
    List<MessageLocationBean> messages = new ArrayList<>();

    String hxUsername;// 环信的账号

    String hxId;// 环信的id

    String contactName;// 聊天的对象

    /**
     * Read from the isfinish extra and passed to showStateLayout, which treats any value other
     * than "0", "1" or "-1" like "0" but without the doctor-info request; it must not be null
     * because showStateLayout calls equals on it.
     */
    private String isFinish = "";// 问题状态 0：未结束 1：已结束 -1：不存在

    String askInfoId = "";// 提问时的id（也就是聊天的时候一对一对话）

    private String isPublic = "";

    String iconUrl = "";// 头像地址

    String userInfoId = "";

    String userRelationId = "";

    String doctorInfoId = "";

    String infoType = "";// 0：免费

    private String askPic = "";

    private String askInfo = "";

    /**
     * Cleared when a text is sent; while false, a tap on send falls into the else branch and shows
     * the network toast.
     */
    boolean canSend = true;// 是否能够发送 默认可以

    /**
     * Offset handed to loadMessages for the first page of history in initViews.
     */
    int messageOffset = 0;

    /**
     * File name of the camera photo under /ECM/Image on external storage; onActivityResult for
     * request 100 looks up exactly this name, so it must be set before the camera returns.
     */
    String cameraFileName = "";

    /**
     * Entries for the action bar popup, filled in initViews and handed to PopupWindowUtil on each
     * right_image tap.
     */
    List<String> popupItems = new ArrayList<>();
    String doctorSid;
    String userState;

    String pendingValue = "";

    /**
     * 初始化UI
     */
    private void initViews() {
        // Local store of message rows, used for the first page, the unread flags and the newer
        // rows appended in onRestart.
        messageDao = new AskRecordStore(ChatActivity.this);
        progressDialog = new MyProgressDialog(ChatActivity.this);
        // The user's own chat account name, read from preferences with empty as the default.
        hxUsername = SharedPreferencesUtil.getPrefString(ChatActivity.this,
                Config.SP_HX_USERNAME, "");
        // 接收方的环信id
        hxId = getIntent().getStringExtra("hx_id");
        // 接收方的昵称
        contactName = getIntent().getStringExtra("name");
        // 获取问题状态
        isFinish = getIntent().getStringExtra("isfinish");
        // Key for the history query, the unread flags, the draft preference and every HTTP request
        // below; getStringExtra returns null when an extra is missing.
        askInfoId = getIntent().getStringExtra("ask_info_id");
        iconUrl = getIntent().getStringExtra("icon");
        doctorSid = getIntent().getStringExtra("doctorSid");
        userState = getIntent().getStringExtra("userState");
        isPublic = getIntent().getStringExtra("isPublic");
        MyLog.e("doctorSid-----", doctorSid);
        MyLog.e("userState-----", userState);
        // userInfoId, userRelationId and doctorInfoId travel as attributes on every sent message
        // and go into the finish-state request; info_type, isfinish and userState are later
        // compared with equals, so those extras must be present.
        userInfoId = getIntent().getStringExtra("user_info_id");
        userRelationId = getIntent().getStringExtra("user_relation_id");
        doctorInfoId = getIntent().getStringExtra("doctor_info_id");
        // 提问类型
        infoType = getIntent().getStringExtra("info_type");
        // 提问的问题
        askInfo = getIntent().getStringExtra("ask_info");
        askPic = getIntent().getStringExtra("ask_pic");
        askInfoText = (TextView) findViewById(R.id.tv_chat_ask_info);
        askInfoText.setText(askInfo);
        askPicView = (ImageView) findViewById(R.id.iv_chat_ask_pic);
        askInfoLayout = (LinearLayout) findViewById(R.id.ll_chat_ask);
        askInfoLayout.setOnClickListener(this);

        // Without a picture name the image view is hidden; otherwise the URL is
        // SendConfig.IMAGE_OSS followed by the name.
        if (askPic == null || askPic.equals("")) {
            askPicView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS + askPic, askPicView);
        }

        // The public toggle is offered only for free questions (info_type "0") with a non-empty
        // public flag: flag "1" offers 取消公开, any other value offers 公开信息. For example, info_type
        // "0" with isPublic "1" gives [取消公开, 治疗方案], while info_type "1" gives only [治疗方案].
        popupItems = new ArrayList<>();
        if (infoType != null && infoType.equals("0") && isPublic != null && !isPublic.equals("")) {
            if (isPublic.equals("1")) {
                popupItems.add("取消公开");
            } else {
                popupItems.add("公开信息");
            }
        }

        // 治疗方案 is always the last entry.
        popupItems.add("治疗方案");

        // actionbar
        actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
        actionBar.setCenterStr(contactName);
        actionBar.setLeftRes(R.drawable.normal_action_bar_back);
        actionBar.setRightIvRes(R.drawable.chat_iv_setting);
        // onClick handles the bar's left_button, which finishes the screen, and right_image, which
        // opens the popup.
        actionBar.setOnClickListener(this);

        // The popup drops down below this view.
        popupAnchor = findViewById(R.id.actionbar_popup_anchor);

        msgListView = (MsgListView) findViewById(R.id.lv_chat_msgs);
        msgListView.setDivider(null);// 去除listview的蓝色边框
        msgListView.setDividerHeight(0);
        // Loading at the bottom is off; older history comes through the pull-refresh listener
        // enabled further down.
        msgListView.setPullLoadEnable(false);
        msgListView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去除listview的蓝色阴影效果

        // 控制底部的layout的显示
        defaultStateLayout = (RelativeLayout) findViewById(R.id.rl_add_other);
        finishedStateLayout = (LinearLayout) findViewById(R.id.ll_chat_finished);
        closedStateLayout = (LinearLayout) findViewById(R.id.ll_chat_not_doc_phone);
        evaluateButton = (Button) findViewById(R.id.chat_btn_right_popup);
        doctorHomeButton = (Button) findViewById(R.id.chat_ll_bottom_doctor);
        evaluateButton.setOnClickListener(this);
        doctorHomeButton.setOnClickListener(this);
        // Must run after the three state layouts and doctorHomeButton are found and after infoType
        // is read, since it toggles those views and compares infoType; for an open free question
        // it also starts loadDoctorChatInfo.
        showStateLayout(isFinish);

        // clearUnread runs after the first page loads; onRestart later asks hasUnread for the same
        // id to decide whether to append newer rows.
        messages = new ArrayList<MessageLocationBean>();
        // 从数据库加载该问题的历史消息记录
        messages = messageDao.loadMessages(askInfoId,
                messageOffset);
        // 清空该问题的所有的未读消息
        messageDao.clearUnread(askInfoId);

        // 初始化适配器
        messageAdapter = new MessageAdapter(ChatActivity.this, messages,
                iconUrl, contactName, doctorInfoId, doctorSid, userState);
        // Caps the image height at the chat_activity_max_image_height dimension, passing 0 as the
        // second size.
        messageAdapter.setMaxImageSize(
                getResources().getDimensionPixelSize(
                        R.dimen.chat_activity_max_image_height), 0);
        msgListView.setAdapter(messageAdapter);
        // Jumps to the last row, index size - 1, so the newest message is visible on open.
        msgListView.setSelection(messages.size() - 1);// 设置界面加载完成后滚动条在最下面

        // 底部layout里的控件
        addMoreButton = (ImageView) findViewById(R.id.chat_iv_add_others);
        voiceSwitchView = (ImageView) findViewById(R.id.chat_iv_voice_switch);
        keyboardSwitchView = (ImageView) findViewById(R.id.chat_iv_keyboard_switch);
        addMoreButton.setOnClickListener(this);
        voiceSwitchView.setOnClickListener(this);
        keyboardSwitchView.setOnClickListener(this);

        inputEdit = (ContainsEmojiEditText) findViewById(R.id.chat_et_content);
        // 监听输入框的输入事件
        inputEdit.addTextChangedListener(new ChatTextWatcher(ChatActivity.this));
        sendButton = (Button) findViewById(R.id.chat_btn_send);
        sendButton.setOnClickListener(this);

        recordButton = (RecordButtonTwo) findViewById(R.id.chat_btn_voice);
        // The record button gets its own AudioRecorder; the end of a recording goes to
        // VoiceRecordEndListener.
        recordButton.setAudioRecord(new AudioRecorder());
        recordButton.setRecordTwoListener(new VoiceRecordEndListener(ChatActivity.this));

        addOtherGrid = (GridView) findViewById(R.id.chat_gv_other);
        addOtherItems = new ArrayList<>();
        // Grid order is fixed: the camera entry is position 0 and the album entry position 1.
        ChatAddOtherUiBean takePhotoBean = new ChatAddOtherUiBean();
        takePhotoBean.setImageRes(R.drawable.chat_take_photo);
        takePhotoBean.setInfo("拍照");
        addOtherItems.add(takePhotoBean);

        ChatAddOtherUiBean chooseAlbumBean = new ChatAddOtherUiBean();
        chooseAlbumBean.setImageRes(R.drawable.chat_select_photo);
        chooseAlbumBean.setInfo("相册");
        addOtherItems.add(chooseAlbumBean);
        addOtherAdapter = new ChatAddOtherGvAdapter(ChatActivity.this,
                addOtherItems);
        addOtherGrid.setAdapter(addOtherAdapter);
        addOtherGrid.setOnItemClickListener(
                new ImagePickerItemListener(ChatActivity.this));

        // 点击信息列表时隐藏布局
        msgListView
                .setOnTouchListener(new MessageListTouchListener(ChatActivity.this));
        // 在文字输入框的onTouch事件中隐藏布局
        inputEdit
                .setOnTouchListener(new HidePanelTouchListener(ChatActivity.this));
        // 设置数据加载更多
        msgListView.setPullRefreshEnable(true);
        // Pull-down fetches earlier history through ChatLoadMoreListener.
        msgListView.setXListViewListener(new ChatLoadMoreListener(ChatActivity.this));

        // The draft is stored under the question id itself as the preference key and written back
        // in onDestroy; a missing draft yields empty text.
        String draft = SharedPreferencesUtil.getPrefString(ChatActivity.this,
                askInfoId, "");
        inputEdit.setText(draft);

        // 获取用户头像
        loadUserIcon();

        // Free questions (info_type "0") ask the free evaluation endpoint, any other type the
        // online one; onRestart repeats the same choice.
        if (infoType.equals("0")) {
            checkEvaluateState(askInfoId, SendConfig.GETASKINFOISEVALUATEFORFREE);
        } else {
            checkEvaluateState(askInfoId, SendConfig.GETASKINFOISEVALUATEFORONLINE);
        }

    }

    /**
     * 更新公开状态
     *
     * @param state 公开状态
     */
    final void updatePublicState(String state) {
        // Shows the progress dialog before posting; the request sends askId and ispublic, keys and
        // values matched by position, and ChatRequestCallback receives the requested state.
        progressDialog.initDialog();
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.UPDATEFREEASKPUBLIC);
        String[] keyArr = HttpPostUtil.getInstance().getStrArr("askId", "ispublic");
        String[] valueArr = HttpPostUtil.getInstance().getStrArr(askInfoId, state);

        HttpPostUtil.getInstance().PostData(ChatActivity.this, url, keyArr, valueArr,
                new ChatRequestCallback(ChatActivity.this, state));
    }

    /**
     * 获取是否已经评价
     *
     * @param askId    提问的id
     * @param pathname 请求的方法名称
     */
    private void checkEvaluateState(String askId, String pathname) {
        // The caller picks the endpoint (free or online); the body carries only ask_info_id, and
        // ChatEvaluateCallback handles the reply.
        String url = HttpPostUtil.getInstance().getUrl(pathname);
        String[] keyArr = HttpPostUtil.getInstance().getStrArr("ask_info_id");
        String[] valueArr = HttpPostUtil.getInstance().getStrArr(askId);

        HttpPostUtil.getInstance().PostData(ChatActivity.this, url, keyArr, valueArr,
                new ChatEvaluateCallback(ChatActivity.this));
    }

    /**
     * 获取是否已结束的状态
     */
    private void checkFinishState(String userInfoId, String askInfoId,
                                  String infoType) {
        // Posts the user, question and type ids to the finish-state endpoint, with
        // ChatHttpCallback taking the reply; called from onRestart and onResume.
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETINFOISFINISH);
        String[] keyArr = HttpPostUtil.getInstance().getStrArr("user_info_id", "ask_info_id", "info_type");
        String[] valueArr = HttpPostUtil.getInstance().getStrArr(userInfoId, askInfoId, infoType);

        HttpPostUtil.getInstance().PostData(ChatActivity.this, url, keyArr, valueArr,
                new ChatHttpCallback(ChatActivity.this));
    }

    /**
     * 获得用户头像
     */
    private void loadUserIcon() {
        // Called once from initViews; ChatDoctorInfoCallback gets the reply for this question's
        // askId.
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.USERICON);
        String[] keyArr = HttpPostUtil.getInstance().getStrArr("askId");
        String[] valueArr = HttpPostUtil.getInstance().getStrArr(askInfoId);
        HttpPostUtil.getInstance().PostData(ChatActivity.this, url, keyArr, valueArr, new ChatDoctorInfoCallback(ChatActivity.this));
    }

    /**
     * 发送图片消息
     */
    final void sendImageMessage(String imagePath) {
        // A fresh GUID is made for each image and given both to the msg_id attribute and to
        // ImageSendCallback along with the file path, so the attribute and the callback share one
        // id.
        final String msgId = MyCommonUtils.getGUID();
        // 获取到与聊天人的会话对象
        EMConversation conversation = EMChatManager.getInstance().getConversation(hxId);
        // 创建一条图片消息
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);

        // The body wraps the file at imagePath.
        ImageMessageBody body = new ImageMessageBody(new File(imagePath));
        // 设置消息body
        message.addBody(body);
        // 设置要发给谁
        message.setReceipt(hxId);

        // The same six attributes are set on text messages in onClick and tie the message to this
        // question; the message is added to the local conversation before sendMessage is called.
        message.setAttribute("ask_info_id", askInfoId);
        message.setAttribute("user_info_id", userInfoId);
        message.setAttribute("user_relation_id", userRelationId);
        message.setAttribute("doctor_info_id", doctorInfoId);
        message.setAttribute("msg_id", msgId);
        message.setAttribute("ask_info_type", infoType);
        // 把messgage加到conversation中
        conversation.addMessage(message);

        // 发送消息
        EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(ChatActivity.this, imagePath, msgId));

    }

    /**
     * 获取医生聊天信息
     *
     * @param askInfoId 提问的id
     */
    private void loadDoctorChatInfo(String askInfoId) {
        // Called from showStateLayout for an open free question; ChatRefreshCallback handles the
        // reply.
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETDOCTORCHATINFO);
        String[] keyArr = HttpPostUtil.getInstance().getStrArr("ask_info_id");
        String[] valueArr = HttpPostUtil.getInstance().getStrArr(askInfoId);

        HttpPostUtil.getInstance().PostData(ChatActivity.this, url, keyArr, valueArr, new ChatRefreshCallback(ChatActivity.this));
    }

    /**
     * 根据问题状态切换底部布局
     *
     * @param state 问题状态
     */
    final void showStateLayout(String state) {
        // Finished ("1"): only the finished layout is shown, and free questions also hide the
        // doctor-home button.
        if (state.equals("1")) {
            defaultStateLayout.setVisibility(View.GONE);
            finishedStateLayout.setVisibility(View.VISIBLE);
            closedStateLayout.setVisibility(View.GONE);
            if (infoType.equals("0")) {
                doctorHomeButton.setVisibility(View.GONE);
            }
        } else if (state.equals("0")) {
            // Open ("0"): the input layout is shown, and free questions also request the doctor's
            // chat info.
            defaultStateLayout.setVisibility(View.VISIBLE);
            finishedStateLayout.setVisibility(View.GONE);
            closedStateLayout.setVisibility(View.GONE);
            if (infoType.equals("0")) {
                loadDoctorChatInfo(askInfoId);
            }
        } else if (state.equals("-1")) {
            // Closed ("-1"): only the not-existing layout is shown.
            defaultStateLayout.setVisibility(View.GONE);
            finishedStateLayout.setVisibility(View.GONE);
            closedStateLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other value, such as empty, shows the input layout like "0" but requests
            // nothing.
            defaultStateLayout.setVisibility(View.VISIBLE);
            finishedStateLayout.setVisibility(View.GONE);
            closedStateLayout.setVisibility(View.GONE);
        }
    }

    public ListView getListView() {
        return msgListView;
    }

    public String getThisAskId() {
        return askInfoId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200：相册选图
        if (requestCode == 200) {
            // For the album request, any exception in this block is caught and only printed.
            try {

                String picturePath = GetPathFromUri4kitkat.getPath(ChatActivity.this,
                        data.getData());
                // An empty path toasts a failure; otherwise the dialog is shown and the file is
                // compressed by Luban at gear 3, with ChatCompressCallback getting the result.
                if (!picturePath.equals("")) {
                    progressDialog.initDialog();
                    File albumFile = new File(picturePath);
                    Luban.get(ChatActivity.this).load(albumFile).putGear(3)
                            .setCompressListener(new ChatCompressCallback(ChatActivity.this)).launch();
                } else {
                    Toast.makeText(ChatActivity.this, "失败", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        // 100：拍照
        } else if (requestCode == 100) {
            // A cancelled or failed camera result ends here without showing the dialog.
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                // The photo path is rebuilt as external storage /ECM/Image/cameraFileName and
                // stored in the static Config fields; if that file is absent a toast is shown and
                // nothing is sent.
                Config.FILE_IMAGE = new File(Environment
                        .getExternalStorageDirectory() + "/ECM/Image");
                Config.FILE_IMAGE_DETAIL = new File(Config.FILE_IMAGE, cameraFileName);
                if (Config.FILE_IMAGE_DETAIL == null) {
                    Toast.makeText(ChatActivity.this, "失败。。。。为空", Toast.LENGTH_LONG).show();
                    return;
                } else if (!Config.FILE_IMAGE_DETAIL.exists()) {
                    Toast.makeText(ChatActivity.this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ChatActivity.this, "请重试", Toast.LENGTH_LONG).show();
                return;
            }

            // Compresses the photo at gear 3 as for album picks, but with
            // ChatCompressDeleteCallback.
            if (Config.FILE_IMAGE_DETAIL != null && Config.FILE_IMAGE_DETAIL.exists()) {
                progressDialog.initDialog();
                Luban.get(ChatActivity.this)
                        .load(Config.FILE_IMAGE_DETAIL)
                        .putGear(3)
                        .setCompressListener(new ChatCompressDeleteCallback(ChatActivity.this)).launch();
            } else {
                Toast.makeText(ChatActivity.this, "失败", Toast.LENGTH_LONG).show();
            }
        }
        // super runs for album results and other codes; the camera branch's early returns skip it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:// titlebar返回按钮
                finish();
                break;
            case R.id.ll_chat_ask:// 查看提问详情
                Intent toAskDetailIntent = new Intent();
                // Free questions open FreeDetaileActivity, others OnLineDetaileActivity; both get
                // the question id and the flags marking the chat as the source.
                if (infoType.equals("0")) {
                    // 免费
                    toAskDetailIntent.setClass(this,
                            FreeDetaileActivity.class);
                } else {
                    toAskDetailIntent.setClass(this,
                            OnLineDetaileActivity.class);
                }
                toAskDetailIntent.putExtra("ask_info_id", askInfoId);
                // 标识是聊天界面过来的
                toAskDetailIntent.putExtra("isShowDrug", "1");
                toAskDetailIntent.putExtra("isShowRightCureFromChat", 1);
                startActivity(toAskDetailIntent);
                break;
            case R.id.right_image:
                // A new popup is built on every tap from the current popupItems and dropped below
                // popupAnchor.
                popupWindow = new PopupWindowUtil(this).getChatRight(popupItems, new ChatPopupItemListener(ChatActivity.this));
                popupWindow.showAsDropDown(popupAnchor);
                break;
            case R.id.chat_iv_add_others:// 点击加号添加内容（点击切换）
                // Each panel switch below first requires a network connection; without one it only
                // shows a toast.
                if (MyCommonUtils.isNetworkAvailable(this)) {
                    // The keyboard is hidden before the grid appears, and the list jumps to its
                    // last row.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(),
                            0);
                    msgListView.setSelection(messages.size() - 1);
                    addOtherGrid.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "当前网络连接不可用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chat_iv_keyboard_switch:// 点击键盘，切换为文字输入（点击切换）
                if (MyCommonUtils.isNetworkAvailable(this)) {
                    // Text mode: the grid and keyboard icon hide, the voice icon and edit box
                    // show, the record button hides.
                    addOtherGrid.setVisibility(View.GONE);
                    keyboardSwitchView.setVisibility(View.GONE);
                    voiceSwitchView.setVisibility(View.VISIBLE);
                    inputEdit.setVisibility(View.VISIBLE);
                    recordButton.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "当前网络连接不可用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chat_iv_voice_switch:// 点击语音，切换为录音（点击切换）
                if (MyCommonUtils.isNetworkAvailable(this)) {
                    // Voice mode mirrors text mode, after hiding the keyboard and the grid.
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    msgListView.setSelection(messages.size() - 1);
                    addOtherGrid.setVisibility(View.GONE);
                    keyboardSwitchView.setVisibility(View.VISIBLE);
                    voiceSwitchView.setVisibility(View.GONE);
                    inputEdit.setVisibility(View.GONE);
                    recordButton.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "当前网络连接不可用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chat_btn_send:// 点击发送，发送文字消息
                // A send needs both a network and canSend; clearing canSend here blocks further
                // sends until it is set true again.
                if (MyCommonUtils.isNetworkAvailable(this) && canSend) {
                    canSend = false;

                    // 生成消息id
                    final String msgId = MyCommonUtils.getGUID();
                    // 获取到与聊天人的会话对象
                    EMConversation conversation = EMChatManager.getInstance().getConversation(hxId);
                    // 创建一条文本消息
                    final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                    // 设置消息body
                    TextMessageBody txtBody = new TextMessageBody(inputEdit.getText().toString());
                    // The body is the input text as typed.
                    message.addBody(txtBody);
                    // 设置要发给谁
                    message.setReceipt(hxId);

                    // Same six attributes as sendImageMessage; msg_id is the GUID also passed to
                    // ChatSendCallback with the text, and the message joins the local conversation
                    // before it is sent.
                    message.setAttribute("ask_info_id", askInfoId);
                    message.setAttribute("user_info_id", userInfoId);
                    message.setAttribute("user_relation_id", userRelationId);
                    message.setAttribute("doctor_info_id", doctorInfoId);
                    message.setAttribute("msg_id", msgId);
                    message.setAttribute("ask_info_type", infoType);
                    // 把messgage加到conversation中
                    conversation.addMessage(message);
                    // 发送消息
                    EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(ChatActivity.this, msgId, txtBody.getMessage()));
                } else {
                    Toast.makeText(this, "当前网络连接不可用", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.chat_ll_bottom_doctor:// 点击查看医生按钮
                Intent doctorIntent = new Intent();
                // userState "0" opens DoctorHomeNonSignActivity, any other value
                // DoctorHomeActivity, both with the same doctor extras; userState must not be
                // null.
                if (userState.equals("0")) {
                    doctorIntent.setClass(ChatActivity.this, DoctorHomeNonSignActivity.class);
                    doctorIntent.putExtra("doctorId", doctorInfoId);
                    doctorIntent.putExtra("doctorSid", doctorSid);
                    startActivity(doctorIntent);
                } else {
                    doctorIntent.setClass(ChatActivity.this, DoctorHomeActivity.class);
                    doctorIntent.putExtra("doctorId", doctorInfoId);
                    doctorIntent.putExtra("doctorSid", doctorSid);
                    startActivity(doctorIntent);
                }
                break;
            case R.id.chat_btn_right_popup:// 填写满意度
                Intent evalIntent = new Intent();
                // The evaluation screen gets the doctor and question ids, and info_type as type.
                evalIntent.setClass(ChatActivity.this, EvaluateForDoctorActivity.class);
                evalIntent.putExtra("doctor_info_id", doctorInfoId);
                evalIntent.putExtra("ask_info_id", askInfoId);
                evalIntent.putExtra("type", infoType);
                startActivity(evalIntent);
                break;
            default:
                break;
        }
    }

    public void refreshUI(MessageLocationBean bean) {
        // Rows for another question are ignored; a match is appended, the avatar URL is set again,
        // and the list jumps to the new last row.
        if (bean.getAsk_info_id().equals(askInfoId)) {
            messages.add(bean);
            messageAdapter.setLeftAvatarUrl(iconUrl);
            messageAdapter.notifyDataSetChanged();// 通知ListView，数据已发生改变
            msgListView.setSelection(messages.size() - 1);// ListView显示选择最后一项
        }
    }

    public void setListViewLast() {
        msgListView.setSelection(messages.size() - 1);
    }

    // ============================Activity生命周期相关方法=================================//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        MyActivityUtils.getInstance().addActivity(this);// 加入Activity管理
        thisActivity = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Voice playback in the adapter stops before the draft is saved.
        messageAdapter.stopPlayback();
        // Non-empty input is saved as the draft under askInfoId; empty input overwrites any old
        // draft with empty, so initViews restores nothing.
        if (inputEdit.getText().toString() != null && !inputEdit.getText().toString().equals("")) {
            SharedPreferencesUtil.setPrefString(ChatActivity.this, askInfoId, inputEdit.getText().toString());
        } else {
            SharedPreferencesUtil.setPrefString(ChatActivity.this, askInfoId, "");
        }
        super.onDestroy();
    }

    /**
     * When new unread rows exist, loads those stored after the last loaded message and appends
     * them. With an empty list nothing is reloaded. Evaluation and finish state are then requested
     * again.
     */
    @Override
    protected void onRestart() {
        // 判断数据库中的数据，若有数据，说明有新消息，进行刷新ui操作
        boolean haveNew = false;
        haveNew = messageDao.hasUnread(askInfoId);
        if (haveNew) {
            MyLog.e("有新的未读消息---------", "dddddddddddddddddddddd");
            if (messages != null && messages.size() > 0) {
                MyLog.e("有新的未读消息---------", messages.get(0).getId() + "+++++");
                // Keyed on the id of the last loaded row.
                List<MessageLocationBean> news = messageDao.loadMessagesAfter(askInfoId, messages.get(messages.size() - 1).getId());
                // 根据id判断都有哪些新消息，然后在显示界面上显示
                MyLog.e("有新的未读消息---------", news.size() + "+++++");
                // The newer rows go to the end of the list the adapter shows, then the view jumps
                // to the last one.
                messages.addAll(news);
                messageAdapter.setLeftAvatarUrl(iconUrl);
                messageAdapter.notifyDataSetChanged();// 通知ListView，数据已发生改变
                msgListView.setSelection(messages.size() - 1);// ListView显示选择最后一项
            }
        }
        MyLog.e("sksksksksksk", "重新启动了" + "--1------");
        // 判断是否已评价
        if (infoType.equals("0")) {
            checkEvaluateState(askInfoId, SendConfig.GETASKINFOISEVALUATEFORFREE);
        } else {
            checkEvaluateState(askInfoId, SendConfig.GETASKINFOISEVALUATEFORONLINE);
        }
        // 判断问题是否已结束
        checkFinishState(userInfoId, askInfoId, infoType);
        // super.onRestart runs last, after both requests are posted.
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Every resume, the first one after onCreate included, requests the finish state; after
        // onRestart this is a second request.
        super.onResume();
        // 判断问题是否已结束
        checkFinishState(userInfoId, askInfoId, infoType);
        // Umeng session tracking, paired with onPause.
        MobclickAgent.onResume(ChatActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ChatActivity.this);
    }

}
