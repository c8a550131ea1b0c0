/*
 * Illness browser that shows common illness names in a horizontal strip and an office-to-illness
 * list in a SecondaryLinkView. The two requests run one after the other: initViews calls
 * initDialog and posts for common illnesses, and onIllnessLoaded fills the strip and then posts
 * for the office list, whose reply is parsed in onOfficeIllnessLoaded. A null or empty first reply
 * ends the chain, so the office list is then not requested. Taps in both views go to listener
 * classes that are given this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.CommonIllNessAdapter;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.bean.OfficeBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.HorizontalListView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.SecondaryLinkView;

import java.util.ArrayList;
import java.util.List;

// 按疾病查找
public class SearchByIllNessActivity extends Activity implements
        View.OnClickListener {

    private MyNormalActionBar actionBar;

    private SecondaryLinkView linkView;

    private HorizontalListView illnessListView;

    private CommonIllNessAdapter illnessAdapter;

    private MyProgressDialog progressDialog;

    ACache cache;

    // 普通疾病列表
    List<IllnessBean> illnessList = new ArrayList<IllnessBean>();

    // 科室和科室下的疾病列表
    List<OfficeBean> officeList = new ArrayList<OfficeBean>();

    private void initViews() {
        progressDialog = new MyProgressDialog(SearchByIllNessActivity.this);
        cache = ACache.get(SearchByIllNessActivity.this);
        actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
        actionBar.setCenterStr("按疾病查找");
        actionBar.setLeftRes(R.drawable.back_icon);
        actionBar.setOnClickListener(this);

        linkView = (SecondaryLinkView) findViewById(R.id.activity_search_by_illness_linkView);

        illnessListView = (HorizontalListView) findViewById(R.id.activity_search_by_illness_horizontalListView);

        illnessListView.setOnItemClickListener(new SearchByIllnessItemClickListener(this));

        linkView.setChildItemClickListener(new SearchOfficeIllnessClickCallback(this));

        progressDialog.initDialog();
        loadCommonIllness();
    }

    /**
     * The adapter gets only the names, in list order, so strip position i matches
     * illnessList.get(i).
     */
    final void onIllnessLoaded(String str) {
        if (str != null && !str.equals("")) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();

            illnessList = gson.fromJson(str, new TypeToken<List<IllnessBean>>() {
            }.getType());

            List<String> list = new ArrayList<String>();
            for (int i = 0; i < illnessList.size(); i++) {
                list.add(illnessList.get(i).getIllnessName());
            }
            illnessAdapter = new CommonIllNessAdapter(SearchByIllNessActivity.this,
                    list);
            illnessListView.setAdapter(illnessAdapter);

            // The office request starts before the closeDialog below; onOfficeIllnessLoaded calls
            // closeDialog again when its reply is handled.
            loadOfficeIllness();
        }
        progressDialog.closeDialog();
    }

    private void loadCommonIllness() {
        // Emptied before the request and replaced only when onIllnessLoaded parses a non-empty
        // reply.
        illnessList = new ArrayList<IllnessBean>();
        final String url = HttpPostUtil.getInstance().getUrl(
                SendConfig.GETCOMMONILLNESSLIST);

        HttpPostUtil.getInstance().PostData(SearchByIllNessActivity.this, url,
                new String[0], new String[0], new CommonIllnessCallback(this));
    }

    /**
     * There is no empty-string check here; Gson returns null for empty JSON text, so the null test
     * below keeps an empty reply out of setDataForList.
     */
    final void onOfficeIllnessLoaded(String str) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonBuilder.create();

        officeList = gson.fromJson(str, new OfficeListTypeToken(
                SearchByIllNessActivity.this).getType());
        MyLog.i("TAG", "officeIllnessList-->" + officeList);

        if (officeList != null) {
            linkView.setDataForList(officeList);
        }
        progressDialog.closeDialog();
    }

    private void loadOfficeIllness() {
        officeList = new ArrayList<OfficeBean>();
        final String url = HttpPostUtil.getInstance().getUrl(
                SendConfig.GETOFFICEILLNESSLIST);

        HttpPostUtil.getInstance().PostData(SearchByIllNessActivity.this, url,
                new String[0], new String[0],
                new OfficeIllnessCallback(this));

    }

    @Override
    public void onClick(View arg0) {
        // Only the back button id is handled; any other view falls through with no effect.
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
        setContentView(R.layout.activity_search_by_illness);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();
    }
}
