/*
 * Runs the app's main tab screen, where four bottom buttons switch between fragments that share
 * one container. A fragment that has been added is hidden and shown again, never removed. onCreate
 * calls initViews first, which reads the launch extras, loads the tab icons, wires the buttons and
 * finds the home layout. It then calls initFragments, which needs all of that. setBtnPress records
 * the chosen tab in currentTab and swaps the icons, and replaceFrag shows the matching fragment
 * and tracks it in currentFragment. The lifecycle callbacks and showSystemMessage read currentTab
 * to refresh whichever fragment is visible.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.AppHomeADBean;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.fragment.ChineseMedicineSurroundFragment;
import com.jalrovex.ecm.fragment.FreeAskFragment;
import com.jalrovex.ecm.fragment.HomeFragment;
import com.jalrovex.ecm.fragment.MyFragment;
import com.jalrovex.ecm.fragment.RepeatAskFragment;
import com.jalrovex.ecm.fragment.YSTFragment;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.badgeview.BadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Static handle to the most recently created instance, assigned in onCreate.
	 */
	public static Activity thisActivity;
	public Fragment fragment_my;
	public Fragment fragment_surround;
	public Fragment fragment_home;
	public Fragment fragment_free;
	private Button btnMy;
	private Button btnSurround;
	private Button btnHome;
	private Button btnFree;
	private Drawable iconUnusedNormal;
	private Drawable iconSurroundNormal;
	private Drawable iconMyNormal;
	private Drawable iconHomeNormal;
	private Drawable iconFreeNormal;
	private Drawable iconUnusedSelected;
	private Drawable iconSurroundSelected;
	private Drawable iconMySelected;
	private Drawable iconHomeSelected;
	private Drawable iconFreeSelected;
	private View anchorMyBadge;
	private View anchorSecondBadge;
	/**
	 * Static badge views, built in initViews as 8 dp dots attached to the anchor views, so other
	 * classes can reach them without an activity reference.
	 */
	public static BadgeView badgeView;
	public static BadgeView badgeView1;
	/**
	 * Back-press state for the double-press exit: the count is 0 before the first press and 1
	 * while waiting for the second.
	 */
	private int backPressCount = 0;
	private long lastBackPressTime = 0;
	private RelativeLayout layoutSurround;
	public List<DoctorInfoBeanOld> doctorrecommendlist = new ArrayList<DoctorInfoBeanOld>();
	/**
	 * Changed only by setBtnPress, and read on restart, on resume and in showSystemMessage to
	 * decide which fragment to refresh.
	 */
	private int currentTab = 0; // 0:未用，1：周边，2：我的，3：首页，4：自由提问
	private RelativeLayout layoutHome;
	/**
	 * replaceFrag compares this with the requested fragment and does nothing when they match, so
	 * tapping the visible tab commits no transaction.
	 */
	private Fragment currentFragment; // 记录当前fragment
	public ArrayList<AppHomeADBean> listAppHomeADBean = new ArrayList<AppHomeADBean>();
	public ArrayList<DoctorInfoBean> listDoctorInfoBean = new ArrayList<DoctorInfoBean>();
	public ArrayList<OutpatientHomeBean> outpatientList = new ArrayList<OutpatientHomeBean>();
	public ArrayList<NewDrugShopInfo> hospitalList = new ArrayList<NewDrugShopInfo>();
	/**
	 * Launch extras read in initViews: intentType picks the first tab or another screen to open,
	 * and intentParam carries the JSON used for that screen's extras.
	 */
	private int intentType = 0;
	private String intentParam = "";

	private void initViews() {

		intentType = getIntent().getIntExtra("intentType", 0);
		// Null when the extra is absent; startActivityWithParams accepts null and then adds no
		// extras.
		intentParam = getIntent().getStringExtra("intentParam");
		initDrawables();
		btnMy = (Button) findViewById(R.id.fragmentMy_btnShow);
		btnSurround = (Button) findViewById(R.id.fragmentSurround_btnShow);
		layoutSurround = (RelativeLayout) findViewById(R.id.fragmentSurround_RL);
		layoutSurround.setOnClickListener(this);
		btnMy.setOnClickListener(this);
		btnSurround.setOnClickListener(this);
		doctorrecommendlist = new ArrayList<DoctorInfoBeanOld>();
		// These lists come straight from the launch intent, and each is null when its extra was
		// not supplied.
		doctorrecommendlist = (ArrayList<DoctorInfoBeanOld>) getIntent().<DoctorInfoBeanOld>getParcelableArrayListExtra("doctorrecommendlist");
		listAppHomeADBean = (ArrayList<AppHomeADBean>) getIntent().getSerializableExtra("adList");
		listDoctorInfoBean = (ArrayList<DoctorInfoBean>) getIntent().getSerializableExtra("doctorList");
		outpatientList = (ArrayList<OutpatientHomeBean>) getIntent().getSerializableExtra("outDoctorList");
		hospitalList = (ArrayList<NewDrugShopInfo>) getIntent().getSerializableExtra("hospital");
		btnHome = (Button) findViewById(R.id.fragmentHome_btnShow);
		btnHome.setOnClickListener(this);
		btnFree = (Button) findViewById(R.id.fragmentFree_btnShow);
		btnFree.setOnClickListener(this);
		// Marks the home tab as selected to match the fragment initFragments shows first. It must
		// come after all four buttons are found and the icons are loaded, because setBtnPress
		// touches every button.
		setBtnPress(3);
		anchorMyBadge = findViewById(R.id.anchor);
		anchorSecondBadge = findViewById(R.id.anchor1);
		badgeView = new BadgeView(HomeActivity.this, anchorMyBadge);
		// The badge is 8 dp square, converted to pixels for the current screen density.
		badgeView.setWidth(MyCommonUtils.dip2px(HomeActivity.this, 8));
		badgeView.setHeight(MyCommonUtils.dip2px(HomeActivity.this, 8));
		badgeView.setBadgePosition(1);
		badgeView1 = new BadgeView(HomeActivity.this, anchorSecondBadge);
		badgeView1.setWidth(MyCommonUtils.dip2px(HomeActivity.this, 8));
		badgeView1.setHeight(MyCommonUtils.dip2px(HomeActivity.this, 8));
		badgeView1.setBadgePosition(1);

		MyCommonUtils.setNoReadNum(HomeActivity.this);

		// Must be found before initFragments runs, because the HomeFragment constructor receives
		// this layout.
		layoutHome = (RelativeLayout) findViewById(R.id.fragmentHome_lay);
	}

	/**
	 * The four fragments are built anew here. When the activity is restored, the fragments found
	 * by tag take their place.
	 */
	private void initFragments(Bundle savedInstanceState) {
		fragment_my = new MyFragment();
		fragment_surround = new ChineseMedicineSurroundFragment();
		// HomeFragment is the only fragment given a view from this activity, the home layout found
		// in initViews.
		fragment_home = new HomeFragment(layoutHome);
		fragment_free = new FreeAskFragment();
		if (savedInstanceState == null) {
			/**
			 * 说明：savedInstanceState有值时，fragment已经存在，不需要重新创建
			 */
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			currentFragment = fragment_home;
			// The tag lets findFragmentByTag find this fragment again after the activity is
			// recreated.
			transaction.add(R.id.fragment_container, fragment_home, "fragment_home");
			transaction.commitAllowingStateLoss();
		} else {
			// Looks up fragments by the same tags replaceFrag uses when adding them, so restored
			// instances replace the fresh ones built above.
			MyFragment myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("fragment_my");
			RepeatAskFragment repeatAskFragment = (RepeatAskFragment) getSupportFragmentManager().findFragmentByTag("fragment_repeat");
			HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("fragment_home");
			FreeAskFragment freeAskFragment = (FreeAskFragment) getSupportFragmentManager().findFragmentByTag("fragment_free");
			Fragment surroundFragment = getSupportFragmentManager().findFragmentByTag("fragment_surround");
			if (myFragment != null) {
				fragment_my = myFragment;
			}
			if (surroundFragment != null) {
				fragment_surround = surroundFragment;
			}
			if (homeFragment != null) {
				fragment_home = homeFragment;
			}
			if (freeAskFragment != null) {
				fragment_free = freeAskFragment;
			}
			currentFragment = fragment_home;
			// After a restore the home tab is always shown and every other restored fragment is
			// hidden, which keeps the screen in step with currentFragment and the home tab
			// selected in initViews.
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(homeFragment);
			if (myFragment != null) {
				transaction.hide(myFragment);
			}
			if (repeatAskFragment != null) {
				transaction.hide(repeatAskFragment);
			}
			if (freeAskFragment != null) {
				transaction.hide(freeAskFragment);
			}
			if (surroundFragment != null) {
				transaction.hide(surroundFragment);
			}
			transaction.commitAllowingStateLoss();
		}
		
		Log.e("jjjjjjj",intentType+"-------");
		// intentType 2 opens the free-question tab and 3 opens the surround tab. Types 4 and 5
		// start BXDetalieActivity with a bxSid copied from intentParam, and types 6 and 7 start
		// MyWalletActivity. Any other value stays on the home tab.
		if (intentType == 2) { // 自由提问
			setBtnPress(4);
			// currentFragment is still the home fragment here, so home is hidden and the
			// free-question fragment is added or shown.
			replaceFrag("fragment_free", currentFragment, fragment_free);
		} else if (intentType == 3) { // 中医周边
			setBtnPress(1);
			replaceFrag("fragment_surround", currentFragment, fragment_surround);
		} else if (intentType == 4) {
			String[] strings = { "bxSid" };
			startActivityWithParams(intentParam, strings, BXDetalieActivity.class);
		}else if (intentType == 5) {
			String[] strings = { "bxSid" };
			startActivityWithParams(intentParam, strings, BXDetalieActivity.class);
		} else if (intentType == 6) { // 我的钱包
			String[] strings = { "" };
			startActivityWithParams(intentParam, strings, MyWalletActivity.class);
		}else if (intentType == 7) { // 我的钱包
			String[] strings = { "" };
			startActivityWithParams(intentParam, strings, MyWalletActivity.class);
		}
		
	}

	/**
	 * 通过传参数跳转某个界面
	 */
	private void startActivityWithParams(String param, String[] keyStrings, Class<?> toClass) {
		Intent intent = new Intent();
		intent.setClass(HomeActivity.this, toClass);
		// Copies every listed key that is present in the JSON param into a string extra. For
		// example, param {"bxSid":"42"} with keys {"bxSid"} gives extra bxSid = "42". A null or
		// empty param starts the target with no extras.
		if (param != null && !param.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(param);
				for (int i = 0; i < keyStrings.length; i++) {
					if (jsonObject.has(keyStrings[i])) {
						intent.putExtra(keyStrings[i], jsonObject.getString(keyStrings[i]));
					}
				}
			} catch (JSONException e) {
				// A parse failure only prints the stack trace, and the target activity is still
				// started.
				e.printStackTrace();
			}
		}
		startActivity(intent);
	}

	/**
	 * setCompoundDrawables draws each drawable within its own bounds, so every icon gets bounds
	 * equal to its minimum size here. Without this the tab icons would have empty bounds.
	 */
	private void initDrawables() {
		// 正常状态的图片
		iconUnusedNormal = getResources().getDrawable(R.drawable.tab_ic_unreserve);
		iconSurroundNormal = getResources().getDrawable(R.drawable.tab_ic_zhongyizhoubian);
		iconMyNormal = getResources().getDrawable(R.drawable.tab_ic_my);
		iconHomeNormal = getResources().getDrawable(R.drawable.ic_tab_home);
		iconFreeNormal = getResources().getDrawable(R.drawable.ic_tab_free);
		iconUnusedNormal.setBounds(0, 0, iconUnusedNormal.getMinimumWidth(), iconUnusedNormal.getMinimumHeight());
		iconSurroundNormal.setBounds(0, 0, iconSurroundNormal.getMinimumWidth(), iconSurroundNormal.getMinimumHeight());
		iconMyNormal.setBounds(0, 0, iconMyNormal.getMinimumWidth(), iconMyNormal.getMinimumHeight());
		iconHomeNormal.setBounds(0, 0, iconHomeNormal.getMinimumWidth(), iconHomeNormal.getMinimumHeight());
		iconFreeNormal.setBounds(0, 0, iconFreeNormal.getMinimumWidth(), iconFreeNormal.getMinimumHeight());

		// 选中状态的图片
		iconUnusedSelected = getResources().getDrawable(R.drawable.tab_ic_unreserve_selected);
		iconSurroundSelected = getResources().getDrawable(R.drawable.tab_ic_zhongyizhoubian_selected);
		iconMySelected = getResources().getDrawable(R.drawable.tab_ic_my_selected);
		iconHomeSelected = getResources().getDrawable(R.drawable.ic_tab_home_pressed);
		iconFreeSelected = getResources().getDrawable(R.drawable.ic_tab_free_presed);
		iconUnusedSelected.setBounds(0, 0, iconUnusedSelected.getMinimumWidth(), iconUnusedSelected.getMinimumHeight());
		iconSurroundSelected.setBounds(0, 0, iconSurroundSelected.getMinimumWidth(), iconSurroundSelected.getMinimumHeight());
		iconMySelected.setBounds(0, 0, iconMySelected.getMinimumWidth(), iconMySelected.getMinimumHeight());
		iconHomeSelected.setBounds(0, 0, iconHomeSelected.getMinimumWidth(), iconHomeSelected.getMinimumHeight());
		iconFreeSelected.setBounds(0, 0, iconFreeSelected.getMinimumWidth(), iconFreeSelected.getMinimumHeight());
	}

	// 当点击back键退出时调用
	@Override
	public void onBackPressed() {
		// Exit needs two presses no more than 2000 ms apart. For example, presses at t=0 and
		// t=1500 exit. Presses at t=0 and t=2500 show the toast again and restart the window from
		// t=2500.
		if (backPressCount == 0) {
			backPressCount += 1;
			lastBackPressTime = System.currentTimeMillis();
			Toast.makeText(HomeActivity.this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
		} else if (backPressCount == 1) {
			if ((System.currentTimeMillis() - lastBackPressTime) <= 2000) {
				backPressCount = 0;
				lastBackPressTime = 0;
				finish();
				// Ends the whole process after finishing this activity, not just this screen.
				System.exit(0);
			} else {
				backPressCount = 1;
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(HomeActivity.this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
			}
		} else {
			backPressCount = 1;
			lastBackPressTime = System.currentTimeMillis();
			Toast.makeText(HomeActivity.this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tab case selects the button first and then swaps the fragment, so currentTab and
		// currentFragment change together.
		case R.id.fragmentHome_btnShow:
			setBtnPress(3);
			replaceFrag("fragment_home", currentFragment, fragment_home);
			break;
		case R.id.fragmentSurround_RL:
		// The surround layout and its button both lead to tab 1.
		case R.id.fragmentSurround_btnShow:
			setBtnPress(1);
			replaceFrag("fragment_surround", currentFragment, fragment_surround);
			break;
		case R.id.fragmentFree_btnShow:
			setBtnPress(4);
			replaceFrag("fragment_free", currentFragment, fragment_free);
			break;
		case R.id.fragmentMy_btnShow:
			// The My tab needs a stored user id. With none, LoginActivity is opened and the
			// current tab stays unchanged.
			if (SharedPreferencesUtil.getPrefString(HomeActivity.this, Config.SP_USERID, "").equals("")) {
				MyCommonUtils.createIntent(HomeActivity.this, LoginActivity.class, false);
			} else {
				setBtnPress(2);
				replaceFrag("fragment_my", currentFragment, fragment_my);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_layout);
		thisActivity = this;
		// Registers this activity with MyActivityUtils before the views and fragments are set up.
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
		// Must follow initViews, since fragment setup uses the home layout and intentType read
		// there, and calls setBtnPress, which needs the buttons.
		initFragments(savedInstanceState);
		MyLog.e("我是FragmentActivity-----onCreate", "onCreate----------------------");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume so the analytics session follows this
		// activity's foreground time.
		MobclickAgent.onPause(this);
		MyLog.e("我是FragmentActivity-----onPause", "onPause----------------------");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-applies the icons for the remembered tab, then refreshes only the fragment that is
		// visible.
		setBtnPress(currentTab);
		if (currentTab == 0) {

		} else if (currentTab == 1) {

		} else if (currentTab == 2) {
			// 未登录时跳转到首页
			if (SharedPreferencesUtil.getPrefString(HomeActivity.this, Config.SP_USERID, "").equals("")) {
				setBtnPress(3);
				replaceFrag("fragment_home", fragment_my, fragment_home);
			}
			if (fragment_my != null) {
				((MyFragment) fragment_my).initActionBar();
			}
		} else if (currentTab == 3) {
			if (fragment_home != null) {
				((HomeFragment) fragment_home).setSystemMessageShow();
			}
		} else if (currentTab == 4) {
			if (fragment_free != null) {
				((FreeAskFragment) fragment_free).refreshOnResume();
				((FreeAskFragment) fragment_free).refreshActionBar();
			}
		}
		MyLog.e("我是FragmentActivity-----onRestart", "onRestart----------------------");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume always follows onRestart, so on a restart the free-question tab is refreshed by
		// both methods.
		if (currentTab == 4) {
			if (fragment_free != null) {
				((FreeAskFragment) fragment_free).refreshOnResume();
				((FreeAskFragment) fragment_free).refreshActionBar();
			}
		}
		MobclickAgent.onResume(this);
		MyLog.e("我是FragmentActivity-----onResume", "onResume----------------------");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		MyLog.e("我是FragmentActivity-----onStart", "onStart----------------------");
	}

	public void refreshMyDoctor() {

	}

	// this is for main activity the replace is used to find and show the
	// fragment,and hide the past one.
	public void replaceFrag(String m_tag, Fragment oldF, Fragment newF) {

		FragmentManager fragmentManager = getSupportFragmentManager();

		// Sets currentFragment before committing, so later calls compare against the new fragment.
		// A fragment not yet added is added with its tag; one already added is shown and then
		// refreshed.
		if (currentFragment != newF) {
			currentFragment = newF;

			FragmentTransaction ft = fragmentManager.beginTransaction();

			if (!newF.isAdded()) {

				ft.hide(oldF).add(R.id.fragment_container, newF, m_tag).commitAllowingStateLoss();
			} else {

				ft.hide(oldF).show(newF).commitAllowingStateLoss();
				// Already-added fragments get no new creation callbacks when shown, so each one is
				// refreshed by its tag. The tag must match the fragment's class, or the cast
				// fails.
				if (m_tag.equals("fragment_repeat")) {
					((RepeatAskFragment) newF).refreshData();
					((RepeatAskFragment) newF).setupActionBar();
				} else if (m_tag.equals("fragment_my")) {
					((MyFragment) newF).refresh();
					((MyFragment) newF).initActionBar();
				} else if (m_tag.equals("fragment_yst")) {
					((YSTFragment) newF).setSystemMessageShow();
				} else if (m_tag.equals("fragment_home")) {
					((HomeFragment) newF).setSystemMessageShow();
				} else if (m_tag.equals("fragment_free")) {
					((FreeAskFragment) newF).refreshActionBar();
				}
			}
		}
	}

	/**
	 * Resets all four buttons to the normal icon and enabled, then marks the chosen one. Tabs 2, 3
	 * and 4 are disabled while selected, but the surround tab stays clickable. Index 0 only sets
	 * currentTab, and any index above 4 changes icons without touching currentTab.
	 */
	public void setBtnPress(int index) {
		btnMy.setCompoundDrawables(null, null, null, iconMyNormal);
		btnSurround.setCompoundDrawables(null, null, null, iconSurroundNormal);
		btnHome.setCompoundDrawables(null, null, null, iconHomeNormal);
		btnFree.setCompoundDrawables(null, null, null, iconFreeNormal);
		btnMy.setEnabled(true);
		btnMy.setClickable(true);
		btnSurround.setEnabled(true);
		btnSurround.setClickable(true);
		btnHome.setEnabled(true);
		btnHome.setClickable(true);
		btnFree.setEnabled(true);
		btnFree.setClickable(true);
		if (index == 0) {
			currentTab = 0;
		} else if (index == 1) {
			btnSurround.setCompoundDrawables(null, null, null, iconSurroundSelected);
			currentTab = 1;
		} else if (index == 2) {
			btnMy.setCompoundDrawables(null, null, null, iconMySelected);
			currentTab = 2;
			btnMy.setClickable(false);
			btnMy.setEnabled(false);
		} else if (index == 3) {
			btnHome.setCompoundDrawables(null, null, null, iconHomeSelected);
			currentTab = 3;
			btnHome.setClickable(false);
			btnHome.setEnabled(false);
		} else if (index == 4) {
			btnFree.setCompoundDrawables(null, null, null, iconFreeSelected);
			currentTab = 4;
			btnFree.setClickable(false);
			btnFree.setEnabled(false);
		}
	}

	/**
	 * Refreshes the message or action-bar state of the visible fragment. Tabs 0 and 1 do nothing.
	 */
	public void showSystemMessage() {
		if (currentTab == 0) {

		} else if (currentTab == 1) {

		} else if (currentTab == 2) {
			((MyFragment) fragment_my).initActionBar();
		} else if (currentTab == 3) {
			((HomeFragment) fragment_home).setSystemMessageShow();
		} else if (currentTab == 4) {
			((FreeAskFragment) fragment_free).refreshActionBar();
		}
	}
}
