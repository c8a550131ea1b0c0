/*
 * Shows three home-page counters from a reply with code "1" by putting each comma-separated field
 * into its own text view. Any other code, or a network error, falls back to the fragment's
 * showHomeNumbers.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class HomeNumCallback implements ResultCallback {
    final HomeFragment fragment;

    HomeNumCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Success(String result) {
        BackInfoBean backBean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(result, BackInfoBean.class);
        if (backBean.getCode().equals("1")) {
            // data is a comma separated list of three numbers
            String data = backBean.getData().toString();
            SharedPreferencesUtil.setPrefString(this.fragment.getActivity(), Config.SP_APPHOMENUM, "");
            // Parts go to the views in order: "12,5,30" puts 12, 5 and 30 in the first, second and
            // third view. If split yields fewer than three parts, the indexing throws
            // ArrayIndexOutOfBoundsException.
            this.fragment.homeNum1Text.setText(data.split(",")[0]);
            this.fragment.homeNum2Text.setText(data.split(",")[1]);
            this.fragment.homeNum3Text.setText(data.split(",")[2]);
            return;
        }
        this.fragment.showHomeNumbers();
    }

    @Override
    public void Error(String error) {
        this.fragment.showHomeNumbers();
    }
}
