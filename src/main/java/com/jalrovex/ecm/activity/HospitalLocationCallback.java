/*
 * Fills HospitalLocationActivity from the reply to a hospital location request. The envelope is
 * parsed with a plain Gson, and on code "1" the data is parsed as NewDrugShopInfo into shopInfo.
 * Its icon, name, address, introduction, medicare code, phone and location picture then fill the
 * activity's views. Other codes toast the server message, and a failed request toasts a fixed
 * message. The progress dialog is closed in every one of these cases.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.MyLog;

class HospitalLocationCallback implements ResultCallback {

    final HospitalLocationActivity activity;

    HospitalLocationCallback(HospitalLocationActivity hospitallocationactivity) {
        activity = hospitallocationactivity;
    }

    public void Error(String s) {
        Toast.makeText(activity, "\u7F51\u7EDC\u51FA\u73B0\u95EE\u9898\uFF01\u8BF7\u91CD\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    public void Success(String s) {
        Object obj = new Gson();
        BackInfoBean backinfobean = (BackInfoBean)((Gson) (obj)).fromJson(s, BackInfoBean.class);
        if (backinfobean.getCode().equals("1")) {
            MyLog.i("TAG", (new StringBuilder("back...")).append(backinfobean.getData().toString()).toString());
            // The data string logged just above is the same text parsed here, which helps when
            // comparing a bad display with the raw reply.
            activity.shopInfo = (NewDrugShopInfo)((Gson) (obj)).fromJson(backinfobean.getData().toString(), NewDrugShopInfo.class);
            obj = ImageLoader.getInstance();
            // The image URL is IMAGE_OSS plus the relative path, so a path "a.png" becomes
            // IMAGE_OSS + "a.png".
            s = (new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS))).append(activity.shopInfo.getDrugshopIcon()).toString();
            ((ImageLoader) (obj)).displayImage(s, activity.logoView, activity.imageOptions);
            activity.nameView.setText(activity.shopInfo.getDrugshopName());
            activity.addressView.setText(activity.shopInfo.getDrugshopAddress());
            // scopeView shows the introduction and licenseView shows the medicare code, so these
            // view names differ from the getters that fill them.
            activity.scopeView.setText(activity.shopInfo.getIntroduction());
            activity.licenseView.setText(activity.shopInfo.getMedicareCode());
            activity.phoneView.setText(activity.shopInfo.getDrugshopPhone());
            // Both images are loaded through the ImageLoader singleton with the activity's shared
            // imageOptions.
            obj = ImageLoader.getInstance();
            // The location picture is drawn into the map view, which opens the map.
            s = (new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS))).append(activity.shopInfo.getLocationPic()).toString();
            ((ImageLoader) (obj)).displayImage(s, activity.mapView, activity.imageOptions);
        } else {
            Toast.makeText(activity, backinfobean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }
}
