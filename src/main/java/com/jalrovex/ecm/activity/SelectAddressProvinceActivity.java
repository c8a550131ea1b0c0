/*
 * Lets the user pick a province. The list comes from the local RegionDao, is sorted with
 * PinyinComparator and is shown with a SideBar letter index that echoes the touched letter in
 * letterView. Item taps go to ProvinceItemClickListener and letter changes go to
 * LetterChangedListener, and both are given this activity. A result with request code 1001 and
 * RESULT_OK carries a "city_info" extra, the key SelectAddressCityActivity returns. The prefix is
 * put in front of it, and the joined text goes back to the caller as "province_info".
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MySelectAddressInfoAdapter;
import com.jalrovex.ecm.bean.SortModel;
import com.jalrovex.ecm.db.RegionDao;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.PinyinComparator;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;
import com.jalrovex.ecm.view.sidebar.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAddressProvinceActivity extends Activity implements
        OnClickListener {
    // 标题栏
    private MyNormalActionBar actionBar;

    private SideBar sideBar;
    private TextView letterView;
    RefreshListView listView;
    private PinyinComparator comparator;
    MySelectAddressInfoAdapter adapter;
    /**
     * Replaced by the DAO result in initView and sorted in place there, so the adapter receives
     * the already sorted list.
     */
    List<SortModel> provinces = new ArrayList<SortModel>();

    /**
     * Results are only consumed when they return with this code; any other code goes to the
     * superclass unchanged.
     */
    final int requestCode = 1001;
    /**
     * Put in front of the returned city text with no separator, so while it is empty the result is
     * the city text alone.
     */
    String prefix = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_selectaddress);
        MyActivityUtils.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        // 标题栏
        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
        actionBar.setCenterStr("选择地址");
        actionBar.setLeftRes(R.drawable.ic_back_round);
        actionBar.setOnClickListener(SelectAddressProvinceActivity.this);

        sideBar = (SideBar) findViewById(R.id.sideBar_selectAddress);
        letterView = (TextView) findViewById(R.id.letterView_selectAddress);
        // The side bar writes the letter currently under the finger into this view.
        sideBar.setTextView(letterView);

        listView = (RefreshListView) findViewById(R.id.saListView_selectAddress);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        RegionDao dao = new RegionDao();
        provinces = dao.getProvinces();
        comparator = new PinyinComparator();
        // Sorting runs before the adapter is built, so the rows appear in pinyin order from the
        // first draw.
        Collections.sort(provinces, comparator);
        adapter = new MySelectAddressInfoAdapter(
                SelectAddressProvinceActivity.this, provinces);
        listView.setAdapter(adapter);
        
        // 实现字母索引
        sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
        listView.setOnItemClickListener(new ProvinceItemClickListener(this));

    }

    // 获取到City
    @Override() protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String city = data.getStringExtra("city_info");
            Intent intent = new Intent();
            // For example, prefix "P" and city_info "CA" give province_info "PCA".
            intent.putExtra("province_info", this.prefix + city);
            SelectAddressProvinceActivity.this.setResult(RESULT_OK, intent);
            SelectAddressProvinceActivity.this.finish();
        }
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
