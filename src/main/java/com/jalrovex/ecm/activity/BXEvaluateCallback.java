/*
 * Handles the reply to an evaluation request from BXDetalieActivity, reading a BackInfoBean whose
 * code "1" means success. On success it hides the evaluation panel and shows the share button;
 * otherwise it shows the server's message.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

class BXEvaluateCallback implements ResultCallback
{
    private final BXDetalieActivity activity;


    BXEvaluateCallback(BXDetalieActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        ToastUtil.getShortToastByString(activity, "网络请求失败，请重试！");
        activity.progressDialog.closeDialog();
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
        // Any code other than "1" shows the server's message and leaves the evaluation panel on
        // screen.
        if (backInfoBean.getCode().equals("1"))
        {
            activity.evaluateLayout.setVisibility(View.GONE);
            activity.shareButton.setVisibility(View.VISIBLE);

            ToastUtil.getShortToastByString(activity, "评价成功！");
        }
        else
        {
            ToastUtil.getShortToastByString(activity, backInfoBean.getMsg());
        }
        // This runs after both branches, so the progress dialog closes whatever the code.
        activity.progressDialog.closeDialog();
    }
}
