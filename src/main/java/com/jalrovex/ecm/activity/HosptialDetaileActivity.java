/*
 * Builds the hospital detail screen. initViews binds the header views and creates the two pages
 * from hospitalSid. It adds one RadioButton per title and sets a FragmentPagerAdapter over the
 * pages list. Tabs and pager are kept in step by TabCheckedChangeListener and PageChangeListener.
 * Both receive this activity, so they can reach tabGroup, tabIndicator, tabScroll, viewPager and
 * currentTab. loadHospital then posts hospitalSid, and HospitalDetailCallback gets the reply along
 * with access to the header fields.
 */
package com.jalrovex.ecm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.fragment.HospitalServerFragment;
import com.jalrovex.ecm.fragment.HospitalStoreFragment;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院详情: logo, name and address of the hospital given by the extra "hospitalSid"
 * (GETHOSPITALINFOBYSID), with tabbed pages for its doctors and services and its drug store.
 * A tab's RadioButton id is its page index, which TabCheckedChangeListener relies on.
 */
public class HosptialDetaileActivity extends FragmentActivity implements View.OnClickListener {

	ImageView logoImage;
	TextView hospitalName;
	TextView hospitalAddress;
	/**
	 * Built once in initViews with memory and disk caching turned on.
	 */
	DisplayImageOptions imageOptions;
	NewDrugShopInfo shopInfo;

	RadioGroup tabGroup;
	View tabIndicator;
	HorizontalScrollView tabScroll;
	ViewPager viewPager;
	Button rightButton;
	/**
	 * Left edge of the checked tab, where the indicator animation starts.
	 */
	float currentTab = 0;

	private String hospitalSid;
	/**
	 * Order matters: index 0 is the doctor-service page and 1 the drug store, matching titles and
	 * the tab ids.
	 */
	private List<Fragment> pages = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hosptial_detaile);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		hospitalSid = getIntent().getStringExtra("hospitalSid");
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		findViewById(R.id.hospital_detail_back).setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.hospital_detail_right_button);
		rightButton.setVisibility(View.GONE);
		logoImage = (ImageView) findViewById(R.id.hospital_detail_logo);
		hospitalName = (TextView) findViewById(R.id.hospital_detail_name);
		hospitalAddress = (TextView) findViewById(R.id.hospital_detail_address);
		tabGroup = (RadioGroup) findViewById(R.id.hospital_detail_tabs);
		tabIndicator = findViewById(R.id.hospital_detail_tab_indicator);
		tabScroll = (HorizontalScrollView) findViewById(R.id.hospital_detail_tab_scroll);
		viewPager = (ViewPager) findViewById(R.id.hospital_detail_pager);

		// titles[i] and pages.get(i) describe the same page, and i also becomes the tab's id, so
		// reordering one means reordering the other.
		String[] titles = { "医生服务", "药房" };
		int tabPadding = MyCommonUtils.dip2px(this, 16);
		pages.add(new HospitalServerFragment(hospitalSid));
		pages.add(new HospitalStoreFragment(hospitalSid));
		for (int i = 0; i < titles.length; i++) {
			RadioButton tab = new RadioButton(this);
			tab.setId(i);
			tab.setText(titles[i]);
			// Removing the button drawable hides the radio circle, so each tab shows only its
			// padded text.
			tab.setButtonDrawable(null);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextColor(0xff747474);
			// Each tab gets its own listener instance, which reacts to that tab's checked state.
			tab.setOnCheckedChangeListener(new TabCheckedTextColorListener(this));
			tabGroup.addView(tab);
		}
		// Set after all tabs are added and before the first tab is checked below, so that first
		// check reaches this listener.
		tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
		// getItem hands back the same fragment instances held in pages; getCount is 2 here.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages.get(position);
			}

			@Override
			public int getCount() {
				return pages.size();
			}
		});
		// Swipes are reported back so the checked tab can follow the visible page.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
		// Called after the tabs and pager are ready; the reply goes to HospitalDetailCallback.
		loadHospital();
	}

	private void loadHospital() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETHOSPITALINFOBYSID);
		HttpPostUtil.getInstance().PostData(this, url, new String[] { "hospitalSid" },
				new String[] { hospitalSid }, new HospitalDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hospital_detail_back:
			finish();
			break;
		default:
			break;
		}
	}
}
