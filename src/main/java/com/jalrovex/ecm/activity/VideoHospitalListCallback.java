/*
 * Feeds hospital list JSON to activity.post, using the fresh reply when its code is "1" and the
 * cached copy otherwise.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheOneYear;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class VideoHospitalListCallback implements ResultCallback
{
    private final VideoSelectHospitalActivity activity;


    VideoHospitalListCallback(VideoSelectHospitalActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        // A failed request posts whatever the cache holds under "VideoHospitalList", so a
        // previously saved list can still be shown.
        String data = activity.cache.getAsString("VideoHospitalList");
        activity.post(data);
    }


    @Override
    public void Success(String result)
    {
        MyLog.e("医院列表-----", result);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1"))
        {
            // The data is saved under the same key through CacheOneYear before posting; the error
            // path and the non-"1" path read it back from there.
            CacheOneYear.putWithOneYearExpiry(activity.cache, "VideoHospitalList", backInfoBean.getData().toString());
            activity.post(backInfoBean.getData().toString());
        }
        else
        {
            String data = activity.cache.getAsString("VideoHospitalList");
            activity.post(data);
        }
    }
}
