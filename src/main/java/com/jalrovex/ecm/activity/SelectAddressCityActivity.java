/*
 * Shows the cities under one parent region, read from the local RegionDao with the id in the "id"
 * extra, in a list with both pull gestures turned off. Item taps go to CityItemClickListener,
 * which is given this activity. When a later screen returns with request code 1002 and RESULT_OK,
 * its "area_info" text is joined after parentName and handed back to this screen's caller as
 * "city_info", and this screen finishes.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MySelectAddressSimpleInfoAdapter;
import com.jalrovex.ecm.bean.SortModel;
import com.jalrovex.ecm.db.RegionDao;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressCityActivity extends Activity implements
        OnClickListener {
    // 标题栏
    private MyNormalActionBar actionBar;
    private RefreshListView listView;
    private MySelectAddressSimpleInfoAdapter adapter;

    List<SortModel> cities = new ArrayList<SortModel>();

    /**
     * Filled from the "id" extra in initView. getStringExtra yields null when the caller left it
     * out, and that value goes straight to getCities.
     */
    private String parentId = "";
    /**
     * Only results that come back with this code are turned into a "city_info" result. Any other
     * code just falls through to the superclass.
     */
    final int requestCode = 1002;
    /**
     * Joined in front of the area text with no separator, so while it stays empty the returned
     * text is the area alone.
     */
    String parentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_selectaddresscity);
        MyActivityUtils.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        // 标题栏
        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
        actionBar.setCenterStr("选择地址");
        actionBar.setLeftRes(R.drawable.ic_back_round);
        actionBar.setOnClickListener(SelectAddressCityActivity.this);
        listView = (RefreshListView) findViewById(R.id.sabListView_selectAddressCity);
        // The list is filled once from local data, so pull-to-refresh and load-more are both
        // switched off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        parentId = getIntent().getStringExtra("id");
        RegionDao dao = new RegionDao();
        cities = dao.getCities(parentId);
        adapter = new MySelectAddressSimpleInfoAdapter(SelectAddressCityActivity.this,cities);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CityItemClickListener(this));
    }

    // 获取到区县
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String area = data.getStringExtra("area_info");
            Intent intent = new Intent();
            // For example, parentName "A" and area_info "B" give city_info "AB".
            intent.putExtra("city_info", parentName + area);
            SelectAddressCityActivity.this.setResult(RESULT_OK, intent);
            SelectAddressCityActivity.this.finish();
        }
        // The superclass is called on every path, including after finish() has been requested
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                this.finish();
                break;
        }
    }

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
