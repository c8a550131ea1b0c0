/*
 * Lists doctors fetched from the server, with members placed ahead of everyone else and empty
 * placeholder rows mixed into the list. initView wires the bar and the list, turns off pull
 * gestures, opens the progress dialog and calls loadDoctors. The reply is handled by
 * BJDoctorListCallback, which is built with this activity. showDoctors parses the JSON, builds the
 * row list and always closes the progress dialog, even when the body is empty.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.BJDoctorAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BJDoctorActivity extends Activity implements View.OnClickListener {
    /*
     * 数据
     */
    List<DoctorInfoBean> doctors = new ArrayList<>();
    /**
     * Index of the separator row between members and ordinary doctors, and it is passed to the
     * adapter. It keeps its previous value, 0 at first, when no ordinary doctors are returned.
     */
    private int vipCount = 0;

    /*
     * 控件
     */
    private BJDoctorAdapter adapter;
    private RefreshListView listView;
    private MyNormalActionBar actionBar;
    private MyProgressDialog progressDialog;
    ACache cache;

    private void initView() {
        cache = ACache.get(this);
        progressDialog = new MyProgressDialog(this);

        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);

        actionBar.setCenterStr("北京老中医");
        actionBar.setLeftRes(R.drawable.back_btn_selector);
        actionBar.setOnClickListener(this);

        listView = (RefreshListView) findViewById(R.id.bjDoctorListView);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(new BJDoctorItemClickListener(this));
        progressDialog.initDialog();
        loadDoctors();
    }

    /**
     * 解析多个doctor
     *
     * @param result
     */
    final void showDoctors(String result) {
        if (result != null && !result.equals("")) {
            doctors = new ArrayList<>();
            List<DoctorInfoBean> doctors1 = new ArrayList<>();
            List<DoctorInfoBean> normalList = new ArrayList<>();
            List<DoctorInfoBean> vipList = new ArrayList<>();
            // Date fields in the JSON must use the pattern yyyy-MM-dd HH:mm:ss for DoctorInfoBean
            // to parse them.
            List<DoctorInfoBean> nubmers = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(result, new BJDoctorListTypeToken(this).getType());
            doctors1 = nubmers;
            if (doctors1 != null && doctors1.size() > 0) {
                for (int i = 0; i < doctors1.size(); i++) {
                    // Membership 1 and 2 count as members; any other value puts the doctor in the
                    // ordinary list. The server's order is kept inside each group.
                    if (doctors1.get(i).getMembership() == 1 || doctors1.get(i).getMembership() == 2) {
                        vipList.add(doctors1.get(i));
                    } else {
                        normalList.add(doctors1.get(i));
                    }
                }
                /*
                 * 如果vip列表不为空，则将vip列表添加到老中医列表的前面
                 */
                if (vipList != null && vipList.size() > 0) {
                    doctors.addAll(vipList);
                }
                /*
                 * 如果有普通医生，先添加占位item，来标识vip医生下是普通医生
                 */
                if (normalList != null && normalList.size() > 0) {
                    // An empty DoctorInfoBean marks where the ordinary doctors begin.
                    doctors.add(new DoctorInfoBean());
                    doctors.addAll(normalList);
                }
                /*
                 * 在列表头部添加两个占位item
                 */
                doctors.add(0, new DoctorInfoBean());
                doctors.add(0, new DoctorInfoBean());
                /*
                 * 有普通医生时，记录分隔占位item的位置
                 */
                if (normalList != null && normalList.size() > 0) {
                    // Example: 3 members and 4 ordinary doctors give 10 rows, with the separator
                    // at index 5, which is 3 + 2.
                    vipCount = vipList.size() + 2;
                }

                adapter = new BJDoctorAdapter(this, doctors, vipCount);
                // When the parsed list is null or empty, no adapter is set and the list keeps what
                // it showed before.
                listView.setAdapter(adapter);
            }
        }
        // Runs on every path, so the dialog opened in initView is closed even when nothing was
        // parsed.
        progressDialog.closeDialog();
    }

    /**
     * 获取北京老中医列表
     */
    private void loadDoctors() {
        doctors = new ArrayList<>();
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.BJMLZY);
        // Unlike the prescription list, this request carries no user id.
        String[] keys = HttpPostUtil.getInstance().getStrArr("");
        String[] values = HttpPostUtil.getInstance().getStrArr("");
        HttpPostUtil.getInstance().PostData(BJDoctorActivity.this, url, keys,
                values, new BJDoctorListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_doctor);
        MyActivityUtils.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;

            default:
                break;
        }
    }

}
