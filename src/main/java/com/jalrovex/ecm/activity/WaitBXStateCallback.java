/*
 * Sets the upload button on WaitBXActivity from the booking state in the server reply. Only code
 * "1" with subscribeState 1 gives the enabled drawable and sets canUpload to true. State 0, any
 * other state, a non-"1" code and a failed request all show the disabled drawable and set
 * canUpload to false. On code "1" the hospital name and visit time are also shown.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.BXSubscribeBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class WaitBXStateCallback implements ResultCallback
{
    private final WaitBXActivity activity;


    WaitBXStateCallback(WaitBXActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        // The disabled state is set on failure too, so an earlier enabled button does not survive
        // a failed refresh.
        activity.uploadButton
                .setBackgroundResource(R.drawable.button_uploads_bx);
        activity.canUpload = false;
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "请求失败，请重试！",
                Toast.LENGTH_SHORT).show();
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
        // This is closed before parsing, so every reply path already has the dialog dismissed.
        activity.progressDialog.closeDialog();
        if (backInfoBean.getCode().equals("1"))
        {
            activity.subscribeBean = gson.fromJson(backInfoBean.getData()
                    .toString(), BXSubscribeBean.class);
            // For example, state 1 turns uploading on, while 0 or 2 leave it off.
            if (activity.subscribeBean.getSubscribeState() == 0)
            {
                activity.uploadButton
                        .setBackgroundResource(R.drawable.button_uploads_bx);
                activity.canUpload = false;
            }
            else if (activity.subscribeBean.getSubscribeState() == 1)
            {
                activity.uploadButton
                        .setBackgroundResource(R.drawable.button_uploads);
                activity.canUpload = true;
            }
            else
            {
                activity.uploadButton
                        .setBackgroundResource(R.drawable.button_uploads_bx);
                activity.canUpload = false;
            }
            // The labels are written only when the code is "1"; on other codes they keep their
            // earlier text.
            activity.hospitalNameText.setText("就诊医院："
                    + activity.subscribeBean.getHospitalName());
            activity.subscribeStatusText.setText("就诊时间："
                    + activity.subscribeBean.getSubscribeTime());
        }
        else
        {
            activity.uploadButton
                    .setBackgroundResource(R.drawable.button_uploads_bx);
            activity.canUpload = false;
            Toast.makeText(activity, backInfoBean.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }


    }
}
