/*
 * Handles the reply to a booking cancellation from WaitBXActivity. The progress dialog is closed
 * first. A code of "1" then shows a success toast and finishes the activity, while any other code
 * shows the server's message and keeps the screen open.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class CancelBookingCallback implements ResultCallback
{
    private final WaitBXActivity activity;


    CancelBookingCallback(WaitBXActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "请求失败，请重试！",
                Toast.LENGTH_SHORT).show();
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
        // This is closed before the code check, so neither branch needs to close it again.
        activity.progressDialog.closeDialog();
        if (backInfoBean.getCode().equals("1"))
        {
            Toast.makeText(activity, "取消预约成功！",
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        else
        {
            Toast.makeText(activity, backInfoBean.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
