/*
 * Handles the reply that lists doctors for the chosen date. On code "1" the data is parsed into a
 * list of DoctorInfoBean and stored in doctorList. Every path, including a failed request, then
 * calls bindDoctorList, so the list view is redrawn even when doctorList keeps its earlier
 * contents.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

class DoctorListLoadCallback implements ResultCallback
{
    private final VideoDoctorListActivity activity;


    DoctorListLoadCallback(VideoDoctorListActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        ToastUtil.getShortToastByString(activity, "请求失败，请重试！");
        activity.bindDoctorList();
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);

        if (backInfoBean.getCode().equals("1"))
        {
            // The data object is turned back into JSON text with toString and parsed again through
            // the list type token.
            activity.doctorList = gson.fromJson(backInfoBean.getData().toString(), new VideoDoctorListTypeToken(this).getType());
            activity.bindDoctorList();
        }
        else
        {
            ToastUtil.getShortToastByString(activity, backInfoBean.getMsg());
            activity.bindDoctorList();
        }
    }
}
