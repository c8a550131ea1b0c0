/*
 * Handles one page of a section's content. On code "1" it clears the fragment's pojoList when
 * pageFlag is "0", appends the parsed page, and records the next page number per tab in
 * YSTFragment's static pageList. It then shows the video list or the article list, depending on
 * the section id. An empty page keeps what is already shown, or shows the empty layout when
 * nothing is loaded. Every path ends by stopping both lists' indicators and closing the progress
 * dialog.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.util.List;

class YSTChildHttpCallback implements ResultCallback {
    final YSTChildFragment fragment;
    /**
     * The requested page number as a decimal string; "0" marks a fresh first page.
     */
    private final String pageFlag;

    YSTChildHttpCallback(YSTChildFragment fragment, String pageFlag) {
        this.fragment = fragment;
        this.pageFlag = pageFlag;
    }

    @Override
    public void Error(String errorInfo) {
        // Both lists are stopped because either one may have started the request.
        fragment.articleListView.stopLoadMore();
        fragment.articleListView.stopRefresh();
        fragment.videoListView.stopLoadMore();
        fragment.videoListView.stopRefresh();
        fragment.progressDialog.closeDialog();
        Toast.makeText(fragment.getActivity(), "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfo = gson.fromJson(response, BackInfoBean.class);
        if (backInfo.getCode().equals("1")) {
            if (pageFlag.equals("0")) {
                // Clearing happens only for page "0", so a refresh replaces the list while later
                // pages append to it.
                fragment.pojoList.clear();
            }
            List pojoListTem = (List) gson.fromJson(backInfo.getData().toString(), new com.jalrovex.ecm.fragment.YSTPojoListType(this).getType());

            if (pojoListTem != null && pojoListTem.size() > 0) {
                fragment.pojoList.addAll(pojoListTem);

                // Section id "-100" selects the video list; any other id shows the article list.
                if (fragment.sectionSid.equals("-100")) {//视频
                    fragment.videoListView.setVisibility(View.VISIBLE);
                    fragment.articleListView.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    // The tab's list and next page are kept per index in YSTFragment's static
                    // lists; for example, after loading page "2", pageList holds 3 for this index.
                    YSTFragment.YSTList.get(fragment.index).setList(fragment.pojoList);
                    YSTFragment.pageList.set(fragment.index, Integer.valueOf(pageFlag) + 1);
                    fragment.videoAdapter.notifyDataSetChanged();
                } else {
                    fragment.videoListView.setVisibility(View.GONE);
                    fragment.articleListView.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    YSTFragment.YSTList.get(fragment.index).setList(fragment.pojoList);
                    YSTFragment.pageList.set(fragment.index, Integer.valueOf(pageFlag) + 1);
                    fragment.articleAdapter.notifyDataSetChanged();
                }
            } else {
                // pageList is not advanced on an empty page, so the next load-more asks for the
                // same page again.
                ToastUtil.getShortToastByString(fragment.getActivity(), "没有更多数据了！");
                // Earlier pages stay visible; the empty layout appears only when pojoList holds
                // nothing.
                if (fragment.pojoList != null && fragment.pojoList.size() > 0) {
                    fragment.emptyLayout.setVisibility(View.GONE);
                    if (fragment.sectionSid.equals("-100")) {//视频
                        fragment.articleListView.setVisibility(View.GONE);
                        fragment.videoListView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.articleListView.setVisibility(View.VISIBLE);
                        fragment.videoListView.setVisibility(View.GONE);
                    }
                } else {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    fragment.articleListView.setVisibility(View.GONE);
                    fragment.videoListView.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), backInfo.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // This cleanup also runs after a server error code, so no indicator is left spinning.
        fragment.articleListView.stopLoadMore();
        fragment.articleListView.stopRefresh();
        fragment.videoListView.stopLoadMore();
        fragment.videoListView.stopRefresh();
        fragment.progressDialog.closeDialog();
    }
}
