/*
 * Handles the reply to a hospital application sent from VideoSelectHospitalActivity. Code "1"
 * shows a success toast and dismisses the application dialog given at construction. Any other code
 * keeps that dialog open and shows the server's message. The progress dialog is closed on every
 * path, including a failed request.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class HospitalApplyCallback implements ResultCallback
{
    private final VideoSelectHospitalActivity activity;

    /**
     * This is the application dialog, which is closed only after the server accepts the request.
     */
    private final Dialog dialog;


    HospitalApplyCallback(VideoSelectHospitalActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void Error(String result)
    {
        Toast.makeText(activity, "网络出现问题，请重试！",
                Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);

        if (backInfoBean.getCode().equals("1"))
        {
            Toast.makeText(activity, "申请成功",
                    Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            activity.progressDialog.closeDialog();
        }
        else
        {
            activity.progressDialog.closeDialog();
            Toast.makeText(activity,
                    backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
