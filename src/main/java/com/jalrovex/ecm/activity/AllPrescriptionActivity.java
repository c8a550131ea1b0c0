/*
 * Shows the logged-in user's medical record prescriptions in a list that is loaded once, when the
 * screen is created. onCreate sets the layout, registers the activity with MyActivityUtils and
 * calls initView. initView wires the views, reads the stored user id and starts loadPrescriptions.
 * The reply goes to AllPrescriptionHttpCallback, which is built with this activity, and
 * showPrescriptions turns a JSON array into either the adapter or the empty layout.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.PrescriptionAdapter;
import com.jalrovex.ecm.bean.UserCaseForUserInfo;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AllPrescriptionActivity extends Activity implements View.OnClickListener {
    /*
     * 数据
     */
    List<UserCaseForUserInfo> prescriptions = new ArrayList<>();
    private PrescriptionAdapter adapter;
    private String userId = "";

    /*
     * 控件
     */

    MyProgressDialog progressDialog;
    private MyNormalActionBar actionBar;
    RefreshListView listView;
    LinearLayout emptyLayout;

    private void initView() {
        progressDialog = new MyProgressDialog(this);
        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);

        actionBar.setCenterStr("我的病历处方");
        actionBar.setLeftRes(R.drawable.back_btn_selector);
        actionBar.setOnClickListener(this);

        listView = (RefreshListView) findViewById(R.id.listView);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);

        // Both pull gestures are turned off, so the list cannot be refreshed after the first load.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(new AllPrescriptionItemClickListener(
                this));

        // Falls back to an empty string when no user id is stored, and the request is still sent
        // with it.
        userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID,
                "");
        progressDialog.initDialog();
        loadPrescriptions(userId);
    }

    /**
     * 根据id加载所有病历处方
     *
     * @param userId
     */
    private void loadPrescriptions(String userId) {
        // Reset before the request so that entries from an earlier call are dropped.
        prescriptions = new ArrayList<>();
        String url = HttpPostUtil.getInstance().getUrl(
                SendConfig.GETUSERLISTBYDOCTORID);
        String[] keys = HttpPostUtil.getInstance().getStrArr("user_id");
        String[] values = HttpPostUtil.getInstance().getStrArr(userId);
        HttpPostUtil.getInstance().PostData(AllPrescriptionActivity.this, url,
                keys, values, new AllPrescriptionHttpCallback(this));
    }

    /**
     * 解析病历处方列表并显示
     *
     * @param result
     */
    final void showPrescriptions(String result) {
        // A null or empty body leaves the current list and views as they are; neither the adapter
        // nor the empty layout is touched.
        if (result == null || result.equals("")) {
            return;
        }
        prescriptions = new Gson().fromJson(result,
                new UserCaseListTypeToken(this).getType());
        // Example: "[]" parses to an empty list, so the list view is hidden and emptyLayout is
        // shown; one or more records build a new PrescriptionAdapter instead.
        if (prescriptions.size() > 0) {
            MyLog.i("TAG", "-====" + prescriptions.size());
            adapter = new PrescriptionAdapter(this, prescriptions);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_prescription);
        MyActivityUtils.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the bar's left button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;

            default:
                break;
        }

    }

}
