/*
 * Lists the system messages stored in the local database, or shows an empty-state tip when there
 * are none. A header button asks for confirmation before clearing all messages. Both pull gestures
 * are off, so the list is loaded once in initViews.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.NotificationMessageAdapter;
import com.jalrovex.ecm.bean.SystemMessageBean;
import com.jalrovex.ecm.db.DatabaseHelper;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessageActivity extends Activity implements View.OnClickListener {
    MyNormalActionBar actionBar;
    RefreshListView listView;
    NotificationMessageAdapter adapter;
    List<SystemMessageBean> messages;
    DatabaseHelper messageDb;

    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_message);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        messageDb = new DatabaseHelper(this);
        actionBar = (MyNormalActionBar) findViewById(R.id.action_bar_layout);
        actionBar.setCenterStr("消息中心");
        actionBar.setLeftRes(R.drawable.title_back);
        actionBar.setRightIvRes(R.drawable.notification_clear_normal);
        actionBar.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.notification_empty_tip);
        listView = (RefreshListView) findViewById(R.id.notification_list);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        messages = new ArrayList<SystemMessageBean>();
        // The database result replaces the empty list created just above; a null or empty result
        // hides the list and shows the tip instead.
        messages = messageDb.getSystemMessages();
        if (messages == null || messages.size() <= 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // The adapter is built from whatever the database returned, even when that is empty.
        adapter = new NotificationMessageAdapter(this, messages);
        listView.setAdapter(adapter);

        // Item taps go to a helper listener that receives this activity.
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button: {
                finish();
                break;
            }
            case R.id.right_image: {
                //clear
                actionBar.setRightIvRes(R.drawable.notification_clear_normal_super);
                MyRemindDialog dialog = new MyRemindDialog(NotificationMessageActivity.this);
                dialog.showDialog("清空所有消息", "取消", "确定", new NotificationDialogListener(this));
                break;
            }
        }
    }
}
