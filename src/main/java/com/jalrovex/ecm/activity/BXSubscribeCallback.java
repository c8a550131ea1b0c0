/*
 * Loads the introduction text for BXSubscribeActivity. On code "1" the response data is shown in
 * introText and the preference under Config.SP_BXINTRODUCE is set to an empty string. On any other
 * code, or on a network error, the activity's updateIntroText is called instead.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class BXSubscribeCallback implements ResultCallback {
    BXSubscribeCallback(BXSubscribeActivity activity){
        this.activity = activity;
    }

    final BXSubscribeActivity activity;
    @Override
    public void Success(String data) {
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean s = gson.fromJson(data, BackInfoBean.class);
        if(s.getCode().equals("1")){
            String introduce = s.getData().toString();
            activity.introText.setText(introduce);
            // The stored preference is emptied here, not set to the text just shown.
            SharedPreferencesUtil.setPrefString(activity, Config.SP_BXINTRODUCE, "");
        }else{
            activity.updateIntroText();
        }
    }

    @Override
    public void Error(String error) {
        activity.updateIntroText();
    }
}
