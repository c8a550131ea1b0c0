/*
 * Runs a text-only chat with customer service, whose chat id comes from the hx_id extra. The list
 * starts empty and the adapter is built with blank avatar, name and id arguments, so nothing from
 * local storage is shown on open. Sending builds a plain EaseMob text message with no question
 * attributes, adds it to the local conversation and sends it, and HospitalSendCallback receives
 * the text. Touch, text-change and pull-refresh behaviour lives in helper classes that are each
 * given this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MessageAdapter;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.jalrovex.ecm.view.msglv.MsgListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服人员对话聊天界面
 */
public class ChatToHospitalActivity extends Activity implements View.OnClickListener {

    private MyNormalActionBar actionBar;

    MessageAdapter messageAdapter;// 适配器

    MsgListView msgListView;

    private View popupAnchor;

    private RelativeLayout bottomLayout;

    private Button sendButton;// 发送消息按钮

    ContainsEmojiEditText inputEdit;// 输入的问题

    List<MessageLocationBean> messages = new ArrayList<>();

    private String hxId;// 接收方的环信id

    private MyProgressDialog progressDialog;

    /**
     * Cleared on each send; while false, taps on send reach the else branch and show the network
     * toast.
     */
    boolean canSend = true;// 是否能够发送 默认可以

    int messageOffset = 0;

    /**
     * 初始化UI
     */
    private void initViews() {
        progressDialog = new MyProgressDialog(ChatToHospitalActivity.this);
        // The receiver comes with the intent, under the same key as the doctor chat's.
        hxId = getIntent().getStringExtra("hx_id");

        actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
        // The title is fixed rather than taken from the intent.
        actionBar.setCenterStr("客服人员");
        actionBar.setLeftRes(R.drawable.normal_action_bar_back);
        actionBar.setOnClickListener(this);

        popupAnchor = findViewById(R.id.actionbar_popup_anchor);

        msgListView = (MsgListView) findViewById(R.id.lv_chat_msgs);
        msgListView.setDivider(null);// 去除listview的蓝色边框
        msgListView.setDividerHeight(0);
        // Bottom loading is off; pull-down refresh is enabled below with HospitalLoadMoreListener.
        msgListView.setPullLoadEnable(false);
        msgListView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去除listview的蓝色阴影效果

        bottomLayout = (RelativeLayout) findViewById(R.id.rl_add_other);

        // The list starts empty; initViews reads nothing from local storage.
        messages = new ArrayList<MessageLocationBean>();
        // HospitalTextSentRunnable adds each sent text to this adapter's list.
        messageAdapter = new MessageAdapter(ChatToHospitalActivity.this, messages, "", "", "", "", "");
        msgListView.setAdapter(messageAdapter);

        inputEdit = (ContainsEmojiEditText) findViewById(R.id.chat_et_content);
        // 监听输入框的输入事件
        inputEdit.addTextChangedListener(new HospitalTextWatcher(
                ChatToHospitalActivity.this));
        sendButton = (Button) findViewById(R.id.chat_btn_send);
        sendButton.setOnClickListener(this);
        // 点击信息列表时隐藏布局
        msgListView
                .setOnTouchListener(new HospitalMessageListTouchListener(
                        ChatToHospitalActivity.this));
        // 在文字输入框的onTouch事件中隐藏布局
        inputEdit
                .setOnTouchListener(new HospitalChatTouchListener(
                        ChatToHospitalActivity.this));
        // 设置数据加载更多
        msgListView.setPullRefreshEnable(true);
        msgListView
                .setXListViewListener(new HospitalLoadMoreListener(
                        ChatToHospitalActivity.this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_to_hospital);
        MyActivityUtils.getInstance().addActivity(this);// 加入Activity管理
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:// titlebar返回按钮
                finish();
                break;
            case R.id.chat_btn_send:// 点击发送，发送文字消息
                if (MyCommonUtils
                        .isNetworkAvailable(ChatToHospitalActivity.this) && canSend) {
                    // Blocks further sends until canSend is set back to true.
                    canSend = false;
                    // 生成消息id
                    MyCommonUtils.getGUID();
                    // 获取到与聊天人的会话对象
                    EMConversation conversation = EMChatManager
                            .getInstance().getConversation(hxId);
                    // 创建一条文本消息
                    final EMMessage message = EMMessage
                            .createSendMessage(EMMessage.Type.TXT);
                    // 设置消息body
                    TextMessageBody txtBody = new TextMessageBody(
                            inputEdit.getText().toString());
                    // Only the body and receiver are set; unlike the question chat, no ask or
                    // doctor attributes are attached.
                    message.addBody(txtBody);
                    // 设置要发给谁
                    message.setReceipt(hxId);
                    // 把messgage加到conversation中
                    conversation.addMessage(message);
                    // 发送消息
                    EMChatManager.getInstance().sendMessage(
                            message,
                            new HospitalSendCallback(
                                    ChatToHospitalActivity.this, txtBody.getMessage()));
                } else {
                    Toast.makeText(ChatToHospitalActivity.this, "当前网络连接不可用",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
