/*
 * Parses a list of AppHomeADBean from a reply whose code is "1". When the list holds at least one
 * entry, it shows the home ad popup below the fragment's anchorView. The list is kept in the
 * static HomeFragment.popADList, so every HomeFragment instance shares it. Errors and other codes
 * leave the screen and popADList unchanged.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.PopupWindowUtil;

import java.util.List;

class HomeADCallback implements ResultCallback {
    final HomeFragment fragment;

    HomeADCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Success(String result) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backBean = gson.fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            HomeFragment.popADList = (List) gson.fromJson(backBean.getData().toString(), new HomeADTypeToken(this).getType());
            if (HomeFragment.popADList != null && HomeFragment.popADList.size() > 0) {
                new PopupWindowUtil(this.fragment.getActivity()).getHomeADPop(this.fragment.getActivity(), HomeFragment.popADList).showAsDropDown(this.fragment.anchorView);
            }
        }
    }

    @Override
    public void Error(String error) {
    }
}
