/*
 * Handles the server reply to a hospital detail request for HosptialDetaileActivity. The JSON
 * envelope is parsed into BackInfoBean. When its code is "1", the data part is parsed again as
 * NewDrugShopInfo, stored in the activity's shopInfo, and shown in the logo, name and address
 * views.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

class HospitalDetailCallback implements ResultCallback {

    final HosptialDetaileActivity activity;

    HospitalDetailCallback(HosptialDetaileActivity hosptialdetaileactivity) {
        activity = hosptialdetaileactivity;
    }

    /**
     * A failed request shows a fixed short toast, and the error text passed in is not used.
     */
    public void Error(String s) {
        Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }

    public void Success(String s) {
        // One Gson instance, set up with a date pattern for date fields, parses both the envelope
        // and the nested data.
        Object obj = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backinfobean = (BackInfoBean)((Gson) (obj)).fromJson(s, BackInfoBean.class);
        if (backinfobean.getCode().equals("1")) {
            activity.shopInfo = (NewDrugShopInfo)((Gson) (obj)).fromJson(backinfobean.getData().toString(), NewDrugShopInfo.class);
            obj = ImageLoader.getInstance();
            // The image URL is SendConfig.IMAGE_OSS followed by the relative icon path from
            // shopInfo.
            s = (new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS))).append(activity.shopInfo.getDrugshopIcon()).toString();
            ((ImageLoader) (obj)).displayImage(s, activity.logoImage, activity.imageOptions);
            activity.hospitalName.setText(activity.shopInfo.getDrugshopName());
            activity.hospitalAddress.setText(activity.shopInfo.getDrugshopAddress());
        } else {
            // Any code other than "1" shows the server's own message and leaves shopInfo as it
            // was.
            Toast.makeText(activity, backinfobean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
