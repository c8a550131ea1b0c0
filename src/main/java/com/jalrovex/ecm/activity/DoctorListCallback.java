/*
 * Handles the reply that lists dates for VideoDoctorListActivity. On code "1" the data field is
 * turned back into JSON text, parsed as a list of strings into dateList, and the date tabs are
 * rebuilt. Any other code, or a failed request, only shows a toast and leaves dateList as it was.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

class DoctorListCallback implements ResultCallback
{
    private final VideoDoctorListActivity activity;


    DoctorListCallback(VideoDoctorListActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        ToastUtil.getShortToastByString(activity, "请求失败，请重试！");
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);

        if (backInfoBean.getCode().equals("1"))
        {
            activity.dateList = gson.fromJson(backInfoBean.getData()
                    .toString(), new DoctorNameListTypeToken(this).getType());
            activity.bindDateTabs();
        }
        else
        {
            ToastUtil.getShortToastByString(activity, backInfoBean.getMsg());
        }
    }
}
