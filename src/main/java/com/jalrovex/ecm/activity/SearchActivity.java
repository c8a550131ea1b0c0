/*
 * Keyword search screen that shows saved history and hot-search tags from the server, then posts a
 * keyword and shows three result sections: illnesses, doctors and non-signed doctors. onCreate
 * runs initViews, which wires the listeners, calls initDialog and posts the hot-search request;
 * onHotSearchLoaded builds the tags and closes the dialog. Pressing search saves the word to the
 * comma-joined history preference, posts it via searchKeyword and swaps the panels at once, before
 * any reply arrives. onSearchResultLoaded fills each section from the parsed SearchResultBean, or
 * shows the empty layout. lastKeyword stops unchanged text from being resubmitted.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SearchAdapter;
import com.jalrovex.ecm.adapter.SearchDoctorAdapter;
import com.jalrovex.ecm.adapter.SearchIllnessAdapter;
import com.jalrovex.ecm.adapter.SearchNoSignDoctorAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.bean.SearchHotBean;
import com.jalrovex.ecm.bean.SearchResultBean;
import com.jalrovex.ecm.bean.TagBean;
import com.jalrovex.ecm.cache.ACache;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.TagGroupView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener {

    ACache cache;

    MyProgressDialog progressDialog;

    EditText searchEdit;
    ImageView backButton;

    // 热门搜索 按钮列表
    private TagGroupView tagGroupView;

    private NestListView resultListView;
    SearchAdapter historyAdapter;
    private LinearLayout clearHistoryLayout;
    RelativeLayout clearSearchLayout;
    private LinearLayout emptyLayout;

    // 历史查询结果页面
    LinearLayout historyLayout;
    // 查询结果布局
    LinearLayout resultLayout;

    private LinearLayout noSignMoreLayout;
    private LinearLayout illnessMoreLayout;
    private LinearLayout doctorMoreLayout;

    TextView searchButton;

    private List<SearchHotBean> hotList;

    // 疾病相关查询结果
    private LinearLayout illnessLayout;
    private NestListView illnessListView;
    /**
     * Replaced by each search reply's list, which may be null; the empty list only holds until the
     * first reply.
     */
    List<IllnessBean> illnessList = new ArrayList<IllnessBean>();
    private SearchIllnessAdapter illnessAdapter;

    // 相关医生查询结果
    private LinearLayout doctorLayout;
    private NestListView doctorListView;
    List<DoctorInfoBean> doctorList = new ArrayList<DoctorInfoBean>();
    private SearchDoctorAdapter doctorAdapter;

    // 非签约医生查询结果
    private LinearLayout noSignDoctorLayout;
    private NestListView noSignDoctorListView;
    List<DoctorInfoBean> noSignDoctorList = new ArrayList<DoctorInfoBean>();
    private SearchNoSignDoctorAdapter noSignDoctorAdapter;

    /**
     * Replaced by every parsed reply; it carries both the more-link flags and the three section
     * lists.
     */
    private SearchResultBean searchResult;

    /**
     * Raw, untrimmed text of the last submitted search; the search button does nothing while the
     * box still equals it, so it must be reset whenever the results are cleared.
     */
    String lastKeyword = "";

    public static final String SEARCH_HISTORY = "search_history";

    // 初始化控件
    private void initViews() {
        // This initDialog pairs with the closeDialog at the end of onHotSearchLoaded, which runs
        // whether or not the hot-search reply is empty.
        progressDialog = new MyProgressDialog(SearchActivity.this);
        progressDialog.initDialog();
        cache = ACache.get(SearchActivity.this);
        tagGroupView = (TagGroupView) findViewById(R.id.activity_search_tagView);
        resultListView = (NestListView) findViewById(R.id.activity_search_listView);
        searchEdit = (EditText) findViewById(R.id.activity_search_edit);

        backButton = (ImageView) findViewById(R.id.activity_left_icon);
        searchButton = (TextView) findViewById(R.id.activity_search_gotoBtn);
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        historyLayout = (LinearLayout) findViewById(R.id.activity_search_layout1);
        resultLayout = (LinearLayout) findViewById(R.id.activity_search_layout2);
        // The screen starts on the history panel; the search button and the clear button swap the
        // two panels.
        resultLayout.setVisibility(View.GONE);

        noSignMoreLayout = (LinearLayout) findViewById(R.id.activity_search_noSignDoctor_more);
        doctorMoreLayout = (LinearLayout) findViewById(R.id.activity_search_doctor_more);
        illnessMoreLayout = (LinearLayout) findViewById(R.id.activity_search_illness_more);

        noSignMoreLayout.setOnClickListener(this);
        doctorMoreLayout.setOnClickListener(this);
        illnessMoreLayout.setOnClickListener(this);

        illnessLayout = (LinearLayout) findViewById(R.id.activity_search_illness_layout);
        doctorLayout = (LinearLayout) findViewById(R.id.activity_search_doctor_layout);
        noSignDoctorLayout = (LinearLayout) findViewById(R.id.activity_search_noSignDoctor_layout);
        illnessListView = (NestListView) findViewById(R.id.activity_search_illness_listView);
        doctorListView = (NestListView) findViewById(R.id.activity_search_doctor_listView);
        noSignDoctorListView = (NestListView) findViewById(R.id.activity_search_noSignDoctor_listView);

        clearHistoryLayout = (LinearLayout) findViewById(R.id.activity_search_clearHistory_btn);
        emptyLayout = (LinearLayout) findViewById(R.id.activity_search_empty_layout);
        clearHistoryLayout.setOnClickListener(this);

        // All three sections stay hidden until a search reply lists items for them.
        illnessLayout.setVisibility(View.GONE);
        doctorLayout.setVisibility(View.GONE);
        noSignDoctorLayout.setVisibility(View.GONE);

        clearSearchLayout = (RelativeLayout) findViewById(R.id.activity_search_clear_layout);
        clearSearchLayout.setOnClickListener(this);

        // resultListView shows the saved history entries through historyAdapter, not search
        // results.
        historyAdapter = new SearchAdapter(SearchActivity.this, -1);
        resultListView.setAdapter(historyAdapter);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        loadHotSearch();

        resultListView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
        illnessListView
                .setOnItemClickListener(new SearchIllnessItemClickListener(this));
        doctorListView
                .setOnItemClickListener(new SearchDoctorItemClickListener(this));
        noSignDoctorListView
                .setOnItemClickListener(new SearchNonSignDoctorItemClickListener(
                        this));
    }

    /**
     * The key is read from the edit box at click time, so text edited after a search is what the
     * next screen gets, not lastKeyword. The type code comes from onClick: "1" for the illness
     * link, "2" for the doctor link, "3" for the non-signed doctor link.
     */
    private void openMoreResult(String title, String type) {
        Intent intent = new Intent();
        intent.setClass(SearchActivity.this, MoreSearchResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("key", searchEdit.getText().toString());
        startActivity(intent);
    }

    /**
     * Moves the trimmed word to the front of the history and writes it back with a comma after
     * every entry. Example: stored "a,b," and word "b": split gives [a, b], because trailing empty
     * strings are dropped. The first exact match is removed, "b" is inserted at index 0, and
     * "b,a," is stored. Only the first duplicate is removed, and input that is blank after
     * trimming writes nothing.
     */
    final void saveSearchHistory() {
        String searchWord = searchEdit.getText().toString().trim();
        if (searchWord.length() >= 1) {
            String history = SharedPreferencesUtil.getPrefString(
                    SearchActivity.this, Config.SP_SEARCH_HISTORY, "");
            String[] historys = history.split(",");
            List<String> historyList = new ArrayList<String>(
                    Arrays.asList(historys));
            // split returns an empty array only when the stored text is made of commas alone; the
            // else branch below covers that case by storing just the word.
            if (historyList.size() > 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    if (searchWord.equals(historyList.get(i))) {
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0, searchWord);
            }

            if (historyList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < historyList.size(); i++) {
                    sb.append(historyList.get(i) + ",");
                }
                SharedPreferencesUtil.setPrefString(SearchActivity.this,
                        Config.SP_SEARCH_HISTORY, sb.toString());
            } else {
                SharedPreferencesUtil.setPrefString(SearchActivity.this,
                        Config.SP_SEARCH_HISTORY, searchWord + ",");
            }
        }
    }

    /**
     * Names and values are passed as two parallel arrays and must stay in the same order. The
     * response goes to SearchKeywordCallback.
     */
    final void searchKeyword(String userSid, String keyword) {
        final String url = HttpPostUtil.getInstance()
                .getUrl(SendConfig.SEARCH);

        // Names and values are matched by position. userSid comes from a preference with an empty
        // default and is sent even when empty.
        String[] strArr = HttpPostUtil.getInstance().getStrArr("userSid",
                "keyword");
        String[] nameValue = HttpPostUtil.getInstance().getStrArr(userSid,
                keyword);

        HttpPostUtil.getInstance().PostData(SearchActivity.this, url, strArr,
                nameValue, new SearchKeywordCallback(this));

    }

    /**
     * Empty name and value arrays mean the request carries no parameters.
     */
    private void loadHotSearch() {
        final String url = HttpPostUtil.getInstance().getUrl(
                SendConfig.SEARCHHOT);

        HttpPostUtil.getInstance().PostData(SearchActivity.this, url,
                new String[0], new String[0], new SearchHotCallback(this));
    }

    /**
     * Parses a JSON array of SearchHotBean and turns each one into a TagBean that keeps its sid,
     * uses its keyword as the label and gets fixed colours and a fixed background drawable. A null
     * or empty reply builds no tags but still closes the dialog.
     */
    protected void onHotSearchLoaded(String resultStr) {
        if (resultStr != null && !resultStr.equals("")) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            hotList = gson.fromJson(resultStr,
                    new SearchHotTypeToken(SearchActivity.this).getType());

            List<TagBean> tagList = new ArrayList<TagBean>();
            for (int i = 0; i < hotList.size(); i++) {
                TagBean tagBean = new TagBean();
                tagBean.setSid(hotList.get(i).getSid());
                tagBean.setTagName(hotList.get(i).getKeyword());
                tagBean.setTagBgColor("ffff00");
                tagBean.setTagBgRes(R.drawable.bg_tag);
                tagBean.setTagTextColor("a38c6d");
                tagList.add(tagBean);
            }

            // firstShow runs last, after the data, the margins and the click listener have been
            // set.
            tagGroupView.setTagBgType(0);
            tagGroupView.setDate(tagList);
            tagGroupView.setItemMargins(30);
            tagGroupView.setOnTagClickListener(new SearchTagClickCallback(this));
            tagGroupView.firstShow();
        }
        progressDialog.closeDialog();
    }

    /**
     * A section is shown only when its list is non-null and non-empty, and isHasResult becomes
     * true if any one section is shown. Example: 2 illnesses, null doctors and 0 non-signed
     * doctors leave only the illness section visible and the empty layout hidden. Each more link
     * follows its server flag, where 1 means visible, whether or not that list has items.
     */
    protected void onSearchResultLoaded(String resultStr) {

        boolean isHasResult = false;

        if (resultStr != null && !resultStr.equals("")) {
            emptyLayout.setVisibility(View.GONE);

            searchResult = new SearchResultBean();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            searchResult = gson.fromJson(resultStr, SearchResultBean.class);

            if (searchResult.getIsShowIllnessMore() == 1) {
                illnessMoreLayout.setVisibility(View.VISIBLE);
            } else {
                illnessMoreLayout.setVisibility(View.GONE);
            }

            if (searchResult.getIsShowDoctorMore() == 1) {
                doctorMoreLayout.setVisibility(View.VISIBLE);
            } else {
                doctorMoreLayout.setVisibility(View.GONE);
            }

            if (searchResult.getIsShowNoSignDoctorMore() == 1) {
                noSignMoreLayout.setVisibility(View.VISIBLE);
            } else {
                noSignMoreLayout.setVisibility(View.GONE);
            }

            illnessList = searchResult.getIllnessList();
            doctorList = searchResult.getDoctorList();
            noSignDoctorList = searchResult.getNoSigndoctorList();

            if (illnessList != null && illnessList.size() > 0) {
                illnessAdapter = new SearchIllnessAdapter(this, illnessList);
                illnessListView.setAdapter(illnessAdapter);
                illnessLayout.setVisibility(View.VISIBLE);
                isHasResult = true;
            } else {
                illnessLayout.setVisibility(View.GONE);
            }

            if (doctorList != null && doctorList.size() > 0) {
                doctorAdapter = new SearchDoctorAdapter(this, doctorList);
                doctorListView.setAdapter(doctorAdapter);
                doctorLayout.setVisibility(View.VISIBLE);
                isHasResult = true;
            } else {
                doctorLayout.setVisibility(View.GONE);
            }

            if (noSignDoctorList != null && noSignDoctorList.size() > 0) {
                noSignDoctorAdapter = new SearchNoSignDoctorAdapter(this,
                        noSignDoctorList);
                noSignDoctorListView.setAdapter(noSignDoctorAdapter);
                noSignDoctorLayout.setVisibility(View.VISIBLE);
                isHasResult = true;
            } else {
                noSignDoctorLayout.setVisibility(View.GONE);
            }

            progressDialog.closeDialog();

            // Each section was already hidden in its own else branch; this step adds the empty
            // layout.
            if (isHasResult == false) {
                illnessLayout.setVisibility(View.GONE);
                doctorLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            progressDialog.closeDialog();
            illnessLayout.setVisibility(View.GONE);
            doctorLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_left_icon:
                finish();
                break;
            // Returns to the history view. lastKeyword is reset, so pressing search again with
            // the same text sends a new request.
            case R.id.activity_search_clear_layout:
                searchEdit.setText("");
                lastKeyword = "";
                resultLayout.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
                break;
            // Writes an empty history, then reloads the adapter from that preference, applies an
            // empty filter and redraws the list.
            case R.id.activity_search_clearHistory_btn:
                SharedPreferencesUtil.setPrefString(SearchActivity.this,
                        Config.SP_SEARCH_HISTORY, "");
                historyAdapter.loadHistory();
                historyAdapter.filter("");
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_search_doctor_more:
                openMoreResult("相关中医", "2");
                break;
            case R.id.activity_search_illness_more:
                openMoreResult("相关疾病", "1");
                break;
            case R.id.activity_search_noSignDoctor_more:
                openMoreResult("更多中医", "3");
                break;


            // Text that is blank after trimming clears the box and shows a toast. Text equal to
            // lastKeyword, compared untrimmed, does nothing, so the current results stay.
            case R.id.activity_search_gotoBtn:
                if (searchEdit.getText().toString() == null
                        || searchEdit.getText().toString().trim().equals("")) {
                    searchEdit.setText("");
                    Toast.makeText(SearchActivity.this, "请输入正确内容！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (lastKeyword.equals(searchEdit.getText().toString())) {

                    } else {
                        // lastKeyword is set before the request goes out, so another tap with the
                        // same text while waiting is ignored.
                        lastKeyword = searchEdit.getText().toString();
                        saveSearchHistory();
                        historyAdapter.loadHistory();
                        // Closed again in onSearchResultLoaded on both its branches.
                        progressDialog.initDialog();
                        final String userSid = SharedPreferencesUtil
                                .getPrefString(SearchActivity.this,
                                        Config.SP_USERSID, "");
                        searchKeyword(userSid, searchEdit.getText().toString());
                        // The panels swap right away; until the reply arrives, the sections keep
                        // what the previous search left in them.
                        historyLayout.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();
    }
}
