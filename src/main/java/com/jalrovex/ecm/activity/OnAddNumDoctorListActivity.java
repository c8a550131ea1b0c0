/*
 * Fetches the doctors offering extra outpatient slots and shows them in a list without pull
 * gestures. initViews opens a progress dialog and posts the request with no parameters, with
 * DoctorListResponseCallback as the receiver. parseDoctorList turns JSON text into adapter items,
 * placing two blank DoctorInfoBean entries ahead of any doctors, and closes the dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OnLineDoctorListAdapter;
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

public class OnAddNumDoctorListActivity extends Activity implements View.OnClickListener {

    /**
     * Tab-type codes passed to the adapter's setTabType: LIST_ONE when at least one doctor was
     * parsed, LIST_NULL otherwise.
     */
    public static int LIST_NULL = 0;
    public static int LIST_ONE = 1;

    MyNormalActionBar actionBar;
    private List<DoctorInfoBean> parsedDoctors;
    /**
     * 当前展示出来的医生类表
     */
    List<DoctorInfoBean> doctors;

    MyProgressDialog progressDialog;

    /**
     * Passed to setMoreItemIndex only when no doctors were parsed; this class never changes it
     * from 0.
     */
    private int adapterState = 0;
    private RefreshListView doctorListView;
    OnLineDoctorListAdapter adapter;
    LinearLayout emptyLayout;

    TextView addNumCountText;
    TextView addNumTipText;
    ACache cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_add_num_doctor_list);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        progressDialog = new MyProgressDialog(this);
        progressDialog.initDialog();
        cache = ACache.get(this);
        actionBar = (MyNormalActionBar) findViewById(R.id.action_bar_layout);
        actionBar.setCenterStr("门诊加号");
        actionBar.setLeftRes(R.drawable.title_back);
        actionBar.setOnClickListener(this);
        doctorListView = (RefreshListView) findViewById(R.id.on_add_num_doctor_list);
        doctorListView.setPullLoadEnable(false);
        doctorListView.setPullRefreshEnable(false);
        // Both pull gestures and overscroll are disabled, so the list is filled only by the single
        // request made in initViews.
        doctorListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyLayout = (LinearLayout) findViewById(R.id.on_add_num_tip_low);
        addNumCountText = (TextView) findViewById(R.id.add_num_count_d);
        addNumTipText = (TextView) findViewById(R.id.add_num_tip);

        loadDoctorList();

        doctorListView.setOnItemClickListener(new DoctorItemClickListener(this));
        doctorListView.setOnScrollListener(new DoctorListScrollListener(this));
    }

    private void loadDoctorList() {
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETADDNUMDOCTORLIST);
        HttpPostUtil.getInstance().PostData(this, url, new String[]{}, new String[]{}, new DoctorListResponseCallback(OnAddNumDoctorListActivity.this));
    }

    protected void parseDoctorList(String result) {
        // Null or empty text skips every list change, but the progress dialog is still closed at
        // the end.
        if (result != null && !result.equals("")) {
            parsedDoctors = new ArrayList<DoctorInfoBean>();
            doctors = new ArrayList<DoctorInfoBean>();
            // Gson builds DoctorInfoBean objects using the type from DoctorListType and reads
            // dates in the yyyy-MM-dd HH:mm:ss form.
            parsedDoctors = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(result, new DoctorListType(OnAddNumDoctorListActivity.this).getType());
            if (parsedDoctors != null && parsedDoctors.size() > 0) {
                List<DoctorInfoBean> onLineDoctors = new ArrayList<DoctorInfoBean>();
                for (int i = 0; i < parsedDoctors.size(); i++) {
                    onLineDoctors.add(parsedDoctors.get(i));
                }
                // Two empty beans lead the list, so doctors start at index 2; for example, 3
                // parsed doctors give 5 adapter items.
                DoctorInfoBean labelBean1 = new DoctorInfoBean();
                DoctorInfoBean labelBean2 = new DoctorInfoBean();
                doctors.add(labelBean1);
                doctors.add(labelBean2);
                if (onLineDoctors != null && onLineDoctors.size() > 0) {
                    doctors.addAll(onLineDoctors);
                }
                adapter = new OnLineDoctorListAdapter(OnAddNumDoctorListActivity.this, doctors, "门诊加号");
                // onLineDoctors copies a non-empty parsedDoctors in this branch, so LIST_ONE is
                // set here.
                if (onLineDoctors != null && onLineDoctors.size() > 0) {
                    adapter.setTabType(LIST_ONE);
                } else {
                    adapter.setTabType(LIST_NULL);
                }

                doctorListView.setAdapter(adapter);

            } else {
                // With no doctors the adapter still receives the two blank leading items, along
                // with the more-item index and LIST_NULL.
                DoctorInfoBean labelBean1 = new DoctorInfoBean();
                DoctorInfoBean labelBean2 = new DoctorInfoBean();
                doctors.add(labelBean1);
                doctors.add(labelBean2);
                adapter = new OnLineDoctorListAdapter(OnAddNumDoctorListActivity.this, doctors, "门诊加号");
                adapter.setMoreItemIndex(adapterState);
                adapter.setTabType(LIST_NULL);

                doctorListView.setAdapter(adapter);
            }

        }
        progressDialog.closeDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button: {
                finish();
                break;
            }
        }
    }
}
