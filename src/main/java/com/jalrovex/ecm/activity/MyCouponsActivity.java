/*
 * Lists the signed-in user's coupons and switches between usable and expired ones. initView reads
 * the user id from shared preferences and opens the progress dialog; when the network is
 * available, it requests the usable list. The two text views then act as toggles that post the
 * same user_info_id parameter to one of two endpoints, each with its own callback object that
 * receives this activity. Without a network the dialog is closed and a toast reports a connection
 * problem.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyCouponsAdapter;
import com.jalrovex.ecm.bean.CouponsBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends Activity implements OnClickListener{

	private MyNormalActionBar actionBar;
	NestListView listView;
	MyCouponsAdapter adapter;
	MyProgressDialog progressDialog;
	LinearLayout container;
	View emptyView;
	/**
	 * Replaced by a new empty list at the start of every load.
	 */
	List<CouponsBean> coupons=new ArrayList<CouponsBean>();
	/**
	 * Empty when no id is stored; the empty string is still sent as user_info_id.
	 */
	private String userId="";
	TextView usableText;
	TextView expiredText;
	/**
	 * True when the expired list was the one requested last; onClick sets it just before each
	 * online load.
	 */
	boolean showExpired=false;
	
	private void initView(){
		progressDialog=new MyProgressDialog(this); 
		actionBar=(MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("我的优惠券");
		actionBar.setLeftRes(R.drawable.action_bar_back);
		actionBar.setOnClickListener(this);
		usableText=(TextView) findViewById(R.id.my_coupons_detail_usable);
		expiredText=(TextView) findViewById(R.id.my_coupons_detail_expired);
		
		container=(LinearLayout) findViewById(R.id.list_container);
		listView=(NestListView) findViewById(R.id.my_coupons_detail_list);
		emptyView=findViewById(R.id.my_coupons_empty);
		userId=SharedPreferencesUtil.getPrefString(this,Config.SP_USERID, "");
		// The dialog opens before the network check, and the offline branch closes it again at
		// once.
		progressDialog.initDialog();
		usableText.setOnClickListener(this);
		expiredText.setOnClickListener(this);
		if(MyCommonUtils.isNetworkAvailable(this)){
			loadUsableCoupons(userId);
			// Once the first load is posted, the usable label turns grey and says there are no
			// more usable coupons, and the expired label turns red as a prompt to view expired
			// coupons.
			usableText.setTextColor(0xff999999);
			usableText.setText("没有更多可用的优惠券了");
			expiredText.setText("查看过期券 >>");
			expiredText.setTextColor(0xffff0000);
		}else{
			progressDialog.closeDialog();
			// Offline, both toggles are hidden, so neither list can be requested from this screen.
			usableText.setVisibility(View.GONE);
			expiredText.setVisibility(View.GONE);
			Toast.makeText(this, "网络连接有问题", Toast.LENGTH_SHORT).show();
		}
		
		
		// The container is registered too, but its id falls to the default case of onClick and
		// nothing happens.
		container.setOnClickListener(this);
	}
	
	public void loadUsableCoupons(String userId){
		coupons=new ArrayList<CouponsBean>();
		String url=HttpPostUtil.getInstance().getUrl(SendConfig.GETUSERALLCOUPONS);
		String[] params=HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] paramsValue=HttpPostUtil.getInstance().getStrArr(userId);
		// The result goes to MyCouponsCallback, which is given this activity.
		HttpPostUtil.getInstance().PostData(this,url, params, paramsValue, new MyCouponsCallback(this));
	}
	
	public void loadExpiredCoupons(String userId){
		coupons=new ArrayList<CouponsBean>();
		String url=HttpPostUtil.getInstance().getUrl(SendConfig.GETUSEROUTOFDATECOUPONS);
		String[] params=HttpPostUtil.getInstance().getStrArr("user_info_id");
		String[] paramsValue=HttpPostUtil.getInstance().getStrArr(userId);
		// Same request as loadUsableCoupons; only the endpoint and the callback class differ.
		HttpPostUtil.getInstance().PostData(this,url, params, paramsValue, new MyExpiredCouponsCallback(this));
	}
	


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.my_coupons_detail_usable:
			// The network is checked again on every toggle, not only at start-up.
			if(MyCommonUtils.isNetworkAvailable(this)){
				showExpired=false;
				loadUsableCoupons(userId);
			}else{
				// When offline, any open dialog is closed and showExpired keeps its previous
				// value.
				progressDialog.closeDialog();
				Toast.makeText(this, "网络连接有问题", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.my_coupons_detail_expired:
			if(MyCommonUtils.isNetworkAvailable(this)){
				showExpired=true;
				loadExpiredCoupons(userId);
			}else{
				progressDialog.closeDialog();
				Toast.makeText(this, "网络连接有问题", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_coupons);
		// The activity is registered with the MyActivityUtils singleton before its views are set
		// up.
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}

}
