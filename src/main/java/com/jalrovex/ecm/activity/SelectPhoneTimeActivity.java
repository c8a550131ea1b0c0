/*
 * Lets the user choose a phone consultation time with one doctor. The doctor id and fee come from
 * the "doctor_info_id" and "money" extras and are stored in askInfoBean, and the times are
 * requested from the server with SelectPhoneTimeResultCallback taking the reply. The tabs are a
 * RadioGroup inside a SyncHorizontalScrollView, paired by index with ViewPager pages from
 * TabFragmentPagerAdapter. tabTitle and timeBeans must be filled before initTabs runs. initTabs
 * must run before bindListeners, because bindListeners calls notifyDataSetChanged on the adapter
 * that initTabs creates.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorPhoneTimeAllBean;
import com.jalrovex.ecm.bean.OnPhoneAskInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshhsv.SyncHorizontalScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneTimeActivity extends FragmentActivity implements
        OnClickListener {

    // 标题栏
    private MyNormalActionBar actionBar;

    // tab选项卡
    private RelativeLayout tabLayout;
    SyncHorizontalScrollView tabScrollView;
    RadioGroup tabGroup;
    ImageView indicatorView;
    // 左箭头
    private ImageView leftArrow;
    // 右箭头
    private ImageView rightArrow;
    // RadioButton使用
    private LayoutInflater inflater;

    // page 容器
    ViewPager viewPager;
    private int tabWidth;
    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Bundle key under which each page fragment receives its tab title.
     */
    public static final String ARGUMENTS_NAME = "arg";
    /**
     * Static and set to the current instance in initView, so it points at the most recently
     * created screen.
     */
    public static Activity activity;
    /**
     * Static and shared with TabFragmentPagerAdapter. loadPhoneTimes swaps in a new empty list
     * before each request, and its size sets both the tab count and the page count.
     */
    public static List<String> tabTitle = new ArrayList<String>();
    
    //进度对话框
 	MyProgressDialog progressDialog;
 	int selectedIndex = 0;
 	//请求到的所有数据
 	List<DoctorPhoneTimeAllBean> timeBeans = new ArrayList<DoctorPhoneTimeAllBean>();
 	//医生id
 	private String doctorInfoId = "";
 	private String fee = "";
 	//数据保存
 	public OnPhoneAskInfoBean askInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_selectphonetime);
        MyActivityUtils.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
    	activity = this;
    	progressDialog = new MyProgressDialog(this);
    	
    	askInfoBean = new OnPhoneAskInfoBean();
    	doctorInfoId = getIntent().getStringExtra("doctor_info_id");
    	fee = getIntent().getStringExtra("money");
    	askInfoBean.setOnphone_doctor_info_id(doctorInfoId);
    	askInfoBean.setOnphone_money(fee);
    	
        // 标题栏
        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
        actionBar.setCenterStr("电话咨询选择时间");
        actionBar.setLeftRes(R.drawable.ic_back_round);
        actionBar.setOnClickListener(this);
        // 标签栏
        tabLayout = (RelativeLayout) findViewById(R.id.tabLayout_selectPhoneTime);
        tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.tabScrollView_selectPhoneTime);
        // tab选项卡
        tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
        indicatorView = (ImageView) findViewById(R.id.indicatorView);
        leftArrow = (ImageView) findViewById(R.id.tabLeftArrow);
        rightArrow = (ImageView) findViewById(R.id.tabRightArrow);

        // 放置fragment
        viewPager = (ViewPager) findViewById(R.id.contentViewPager);

        //加载数据
        loadPhoneTimes(doctorInfoId);
        progressDialog.initDialog();
    }

    //网络请求获取医生的电话咨询时间
  	private void loadPhoneTimes(String infoId){
  		// Reset before the request, so the titles from an earlier screen are not reused.
  		tabTitle = new ArrayList<String>();
  		//开始向服务器端发取数据
  		//请求参数
  		String getAllStoresUrl = HttpPostUtil.getInstance().getUrl(SendConfig.GETPHONEWORKTIME);
  		String getAllStoresKeyStr[] = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
  		String getAllStoresValueStr[] = HttpPostUtil.getInstance().getStrArr(infoId);
  		HttpPostUtil.getInstance().PostData(SelectPhoneTimeActivity.this, getAllStoresUrl, getAllStoresKeyStr, getAllStoresValueStr, new SelectPhoneTimeResultCallback(this));
  	}

    
    //绑定监听器
    final void bindListeners(){
        // 监听滑动事件
        viewPager.setOnPageChangeListener(new SelectPhoneTimePageListener(this));
        // 监听单选组事件
        tabGroup.setOnCheckedChangeListener(new SelectPhoneTimeTabListener(this));
        
        // Requires initTabs to have run first; until then pagerAdapter has not been created.
        pagerAdapter.notifyDataSetChanged();
    }

    // 初始化加载tab
    final void initTabs() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 每个tab的宽度为屏幕宽度的三分之一
        tabWidth = dm.widthPixels / 3;
        // 指示器是每个tab的宽度
        LayoutParams params = indicatorView.getLayoutParams();
        // The indicator is made exactly one tab wide.
        params.width = tabWidth;
        indicatorView.setLayoutParams(params);
        tabScrollView.setupArrows(tabLayout, leftArrow, rightArrow, this);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        addTabViews();
        pagerAdapter = new TabFragmentPagerAdapter(
                SelectPhoneTimeActivity.this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    // 完成所有的tab的添加和初始化
    private void addTabViews() {
    	// Earlier buttons are cleared, so calling this again does not stack duplicates.
    	tabGroup.removeAllViews();
        for (int i = 0; i < tabTitle.size(); i++) {
            RadioButton radio = (RadioButton) inflater.inflate(
                    R.layout.tab_indicator, null);
            // The button id equals its page index, so a checked id maps straight to a page.
            radio.setId(i);
            radio.setText(tabTitle.get(i));
            //初始化是否可选中状态
            boolean ishave = timeBeans.get(i).getIshave().equals("1") ? true : false;
            radio.setOnCheckedChangeListener(new SelectPhoneTimeCheckListener(this, ishave));
            radio.setLayoutParams(new LayoutParams(tabWidth,
                    LayoutParams.MATCH_PARENT));
            tabGroup.addView(radio);
        }
        // One more button is added after the real tabs. It has id tabTitle.size(), one past the
        // last page index, text "\r\n", and no check listener or fixed width.
        RadioButton radio = (RadioButton) inflater.inflate(
                R.layout.tab_indicator, null);
        radio.setId(tabTitle.size());
        radio.setText("\r\n");
        tabGroup.addView(radio);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                this.finish();
                break;
        }
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
}
