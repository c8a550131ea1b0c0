/*
 * Handles a submit reply with a plain Gson parse, and each outcome closes the progress dialog.
 * Code "1" toasts success and finishes the activity. Another code toasts the server's message and
 * keeps the form open, and a network error toasts a generic failure.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class IllnessSubmitGsonCallback implements ResultCallback {
    final IllnessInfoActivity activity;

    IllnessSubmitGsonCallback(IllnessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String res) {
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String res) {
        Gson gson = new Gson();
        BackInfoBean bean = gson.fromJson(res, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            activity.progressDialog.closeDialog();
            activity.finish();
        } else {
            activity.progressDialog.closeDialog();
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
