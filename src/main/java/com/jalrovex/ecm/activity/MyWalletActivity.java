/*
 * Shows the user's wallet: balance, income and expense fields, a record list and a withdraw
 * button. loadWalletInfo opens the dialog and posts the stored user id to the MYWALLET address
 * with a WalletInfoCallback. loadWalletList empties walletList and posts the same id to
 * MYWALLETLIST with a WalletListCallback. The withdraw click is gated by canWithdraw. onRestart
 * repeats loadWalletInfo so the figures are requested again when the page returns.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyWalletAdapter;
import com.jalrovex.ecm.bean.MyWalletBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 我的钱包
 */
public class MyWalletActivity extends Activity implements View.OnClickListener{
	
	private MyNormalActionBar actionBar;
	
	/**
	 * Opened by loadWalletInfo on each call.
	 */
	MyProgressDialog progressDialog;
	
	TextView balanceView;
	TextView incomeView;
	TextView expenseView;
	
	RefreshListView listView;
	MyWalletAdapter walletAdapter;
	/**
	 * loadWalletList replaces this with a new empty list before each request.
	 */
	List<MyWalletBean> walletList = new ArrayList<MyWalletBean>();
	
	TextView withdrawButton;
	TextView infoView;
	
	/**
	 * Starts false, so the withdraw button shows the "暂无可提现余额" toast until this is set to true.
	 */
	boolean canWithdraw = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_wallet);
		MyActivityUtils.getInstance().addActivity(this);
		
		initView();
		
	}
	
	
	/** 初始化*/
	private void initView(){
		progressDialog = new MyProgressDialog(this);
		
		actionBar = (MyNormalActionBar) findViewById(R.id.activity_my_wallet_actionbar);
		actionBar.setCenterStr("我的钱包");
		actionBar.setLeftRes(R.drawable.comm_iv_actionbar_left_selector);
		actionBar.setOnClickListener(this);
		
		balanceView = (TextView)findViewById(R.id.activity_my_wallet_balance_tv);
		incomeView = (TextView)findViewById(R.id.activity_my_wallet_income_tv);
		expenseView = (TextView)findViewById(R.id.activity_my_wallet_expense_tv);
		
		listView = (RefreshListView)findViewById(R.id.group_my_wallet_listview);
		listView.setPullLoadEnable(false);
		// Both pull gestures are off, so the records change only when loadWalletList is called.
		listView.setPullRefreshEnable(false);
		
		withdrawButton = (TextView)findViewById(R.id.activity_my_wallet_withdraw_tv);
		withdrawButton.setOnClickListener(this);
		
		// Bound to the text view inside the group_empty layout.
		infoView = (TextView)findViewById(R.id.group_empty_textview);
		
		// Only the wallet info request starts here. loadWalletList is not called from this class,
		// but it is final and package-visible, so callers in this package can use it.
		loadWalletInfo();
	}
	
	/** 加载钱包信息*/
	private void loadWalletInfo(){
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.MYWALLET);
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		// The arrays are built inline, with the same name-to-value pairing that getStrArr gives on
		// the other pages.
		String params[] = new String[]{"userId"};
		String values[] = new String[]{userId};
		
		HttpPostUtil.getInstance().PostData(this, url, params, values, new WalletInfoCallback(this));
	}
	
	/** 加载钱包列表*/
	final void loadWalletList(){
		walletList = new ArrayList<MyWalletBean>();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.MYWALLETLIST);
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		String params[] = new String[]{"userId"};
		String values[] = new String[]{userId};
		
		// The callback gets this activity and the request carries only userId.
		HttpPostUtil.getInstance().PostData(this, url, params, values, new WalletListCallback(this));
	}
	
	

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_wallet_withdraw_tv:
			// With canWithdraw true, a tap opens TXActivity through MyCommonUtils.createIntent
			// with false as its third argument; with false, only the toast is shown.
			if (canWithdraw) {
				MyCommonUtils.createIntent(this, TXActivity.class, false);
			} else {
				ToastUtil.getShortToastByString(this, "暂无可提现余额");
			}
			break;
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	protected void onRestart() {
		// Runs before super.onRestart and reopens the dialog via loadWalletInfo.
		loadWalletInfo();
		super.onRestart();
	}
	
}
