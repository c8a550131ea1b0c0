/*
 * Handles the reply to the illness detail request. A network error shows a retry toast. A reply
 * with code "1" passes its data string to the activity for display, and any other code shows the
 * server's message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class IllNessDetailCallback implements ResultCallback {
    final IllNessDetailesActivity activity;

    IllNessDetailCallback(IllNessDetailesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String res) {
        // Dates in the reply are parsed with this pattern.
        Gson gson2 = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean bean = gson2.fromJson(res, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            // The data object is turned back into a string for the activity to parse.
            activity.handleIllnessJson(bean.getData().toString());
            MyLog.i("TAG", "res--->" + bean.getData().toString());
        } else {
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
