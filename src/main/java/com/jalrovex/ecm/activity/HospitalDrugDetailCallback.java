/*
 * Fills HospitalDrugDetaileActivity with a drug's details when its request returns. The envelope
 * is parsed into BackInfoBean, and on code "1" its data becomes a HospitalDrugBean kept in
 * drugBean, whose picture, name, price and info are shown. The activity's progressDialog is closed
 * after a failed request as well as after any reply code.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;

class HospitalDrugDetailCallback implements ResultCallback {

    final HospitalDrugDetaileActivity activity;

    HospitalDrugDetailCallback(HospitalDrugDetaileActivity hospitaldrugdetaileactivity) {
        activity = hospitaldrugdetaileactivity;
    }

    public void Error(String s) {
        Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }

    public void Success(String s) {
        Object obj = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backinfobean = (BackInfoBean)((Gson) (obj)).fromJson(s, BackInfoBean.class);
        if (backinfobean.getCode().equals("1")) {
            activity.drugBean = (HospitalDrugBean)((Gson) (obj)).fromJson(backinfobean.getData().toString(), HospitalDrugBean.class);
            obj = ImageLoader.getInstance();
            // The picture URL is the IMAGE_OSS prefix plus the bean's relative path, and it is
            // displayed without any image options.
            s = (new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS))).append(activity.drugBean.getDrugPic()).toString();
            ((ImageLoader) (obj)).displayImage(s, activity.drugImage);
            activity.drugName.setText(activity.drugBean.getDrugName());
            // The price text is a fixed prefix followed by getDrugMoney, so a money value of 12.5
            // shows as the prefix then "12.5".
            activity.drugPrice.setText((new StringBuilder("\u00A5")).append(activity.drugBean.getDrugMoney()).toString());
            activity.drugSpec.setText(activity.drugBean.getDrugInfo());
        } else {
            Toast.makeText(activity, backinfobean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // This sits after the if/else, so a non-"1" code also closes the dialog after its toast.
        activity.progressDialog.closeDialog();
    }
}
