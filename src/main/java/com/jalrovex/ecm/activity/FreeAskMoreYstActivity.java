/*
 * Lists articles related to a search keyword passed in the intent extra "keyWord". initViews reads
 * the keyword, sets up the action bar and a RefreshListView with both pull gestures turned off,
 * then calls loadArticles. loadArticles shows the progress dialog, resets the articles list and
 * posts the keyword through HttpPostUtil to the FREEASKYSTRECOMMEND endpoint, with a
 * FreeAskMoreYstCallback built around this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.HomeYangSTAdapter;
import com.jalrovex.ecm.bean.YSTArticleBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;

public class FreeAskMoreYstActivity extends Activity implements
		View.OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	RefreshListView listView;
	HomeYangSTAdapter adapter;
	ArrayList<YSTArticleBean> articles = new ArrayList<YSTArticleBean>();
	/**
	 * Replaced in initViews by the intent extra, which is null if the launching intent did not
	 * carry "keyWord".
	 */
	private String searchKeyword = "";

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		searchKeyword = getIntent().getStringExtra("keyWord");

		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("相关文章");
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.more_yst_list);
		// With both pull gestures off, the list shows a single load and offers no refresh or
		// paging.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new FreeAskMoreYstItemClickListener(
				this));
		
		loadArticles(searchKeyword);

	}

	private void loadArticles(String keyWord) {
		progressDialog.initDialog();
		// A fresh list on each load, so results from an earlier load are not carried into the new
		// one.
		articles = new ArrayList<YSTArticleBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.FREEASKYSTRECOMMEND);
		String[] keys = HttpPostUtil.getInstance().getStrArr("keyWord");
		String[] values = HttpPostUtil.getInstance().getStrArr(keyWord);
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new FreeAskMoreYstCallback(this));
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_free_ask_more_yst);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
