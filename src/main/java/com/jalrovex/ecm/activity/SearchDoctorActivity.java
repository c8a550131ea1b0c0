/*
 * Doctor list filtered by a type and a type id from the launching intent, with a keyword box.
 * initViews turns off pull-to-refresh and load-more, calls initDialog and runs loadDoctors with an
 * empty keyword. loadDoctors posts type, typeId and where, and hands the reply to
 * SearchDoctorListCallback. onDoctorsLoaded parses a JSON array of DoctorInfoBeanOld and rebinds
 * the list. Keyword edits go to DoctorSearchTextWatcher, which holds this activity, and onPause
 * and onResume report to the Umeng analytics agent.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorListAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 查找医生
public class SearchDoctorActivity extends Activity implements View.OnClickListener {

    private MyNormalActionBar actionBar;

    private RefreshListView listView;

    private DoctorListAdapter adapter;

    MyProgressDialog progressDialog;

    ContainsEmojiEditText searchEdit;

    ACache cache;

    // 医生列表
    List<DoctorInfoBeanOld> doctorList = new ArrayList<DoctorInfoBeanOld>();

    // 搜索类型
    String searchType = "";
    // 搜索类型ID
    String searchTypeId = "";

    private void initViews() {
        progressDialog = new MyProgressDialog(SearchDoctorActivity.this);
        cache = ACache.get(SearchDoctorActivity.this);
        // Both extras are sent unchanged as type and typeId; SearchOfficeAndIllnessActivity opens
        // this screen with both set to "", and an absent extra gives null.
        searchType = this.getIntent().getStringExtra("searchType");
        searchTypeId = this.getIntent().getStringExtra("searchTypeId");
        actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
        actionBar.setCenterStr("筛选");
        actionBar.setLeftRes(R.drawable.back_icon);
        actionBar.setOnClickListener(this);

        listView = (RefreshListView) findViewById(R.id.activity_search_nearby_doctor_listView);
        // 设置是否可以上拉加载
        listView.setPullLoadEnable(false);
        // 设置是否可以下拉刷新
        listView.setPullRefreshEnable(false);

        listView.setOnItemClickListener(new SearchDoctorListItemClickListener(this));

        searchEdit = (ContainsEmojiEditText) findViewById(R.id.activity_search_nearby_doctor_editContent);

        searchEdit.addTextChangedListener(new DoctorSearchTextWatcher(this));

        progressDialog.initDialog();
        loadDoctors(searchType, searchTypeId, "");
    }

    /**
     * Both branches create a fresh adapter, so the list shows the latest reply even when it is
     * empty; an empty list also shows a toast. A null or empty reply leaves the current adapter in
     * place.
     */
    final void onDoctorsLoaded(String str) {
        if (str != null && !str.equals("")) {
            Gson gson = new Gson();
            doctorList = gson.fromJson(str,
                    new TypeToken<List<DoctorInfoBeanOld>>() {
                    }.getType());
            if (doctorList.size() > 0) {
                adapter = new DoctorListAdapter(SearchDoctorActivity.this,
                        doctorList);
                listView.setAdapter(adapter);
            } else {
                adapter = new DoctorListAdapter(SearchDoctorActivity.this,
                        doctorList);
                listView.setAdapter(adapter);
                Toast.makeText(SearchDoctorActivity.this, "没有符合条件医生！",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 加载医生
    final void loadDoctors(String searchType, String searchTypeId, String key) {
        // doctorList is emptied before posting. The name array (type, typeId, where) and the value
        // array must keep the same order, because names and values are matched by position.
        doctorList = new ArrayList<DoctorInfoBeanOld>();
        final String url = HttpPostUtil.getInstance().getUrl(
                SendConfig.GETDOCTORALLLIST);

        String[] strArr = HttpPostUtil.getInstance().getStrArr("type",
                "typeId", "where");
        String[] nameValue = HttpPostUtil.getInstance().getStrArr(searchType,
                searchTypeId, key);

        HttpPostUtil.getInstance().PostData(SearchDoctorActivity.this, url,
                strArr, nameValue, new SearchDoctorListCallback(this));
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.left_button:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_nearby_doctor);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();
    }

    /**
     * onPause and onResume both forward to MobclickAgent, so the two calls stay paired for each
     * activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
