/*
 * Final step of the splash sequence: when location data arrives, each item is saved to the local
 * database, the timer POI service is started, and HomeActivity is launched with everything
 * SplashActivity gathered. Recommended doctors travel as a parcelable list; ads, doctor,
 * outpatient and hospital lists travel as serializable Bundle entries, along with launchType and
 * param as intentType and intentParam. The splash activity then finishes so it is not left on the
 * back stack.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.callback2.DateFinishCallback;
import com.jalrovex.ecm.utils.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

class SplashDoctorListCallback implements DateFinishCallback {
    final SplashActivity activity;

    SplashDoctorListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getDateFinish(List<MessageLocationBean> datas) {
        for (int j = 0; j < datas.size(); j++) {
            activity.dbHelper.saveLocation(datas.get(j));
        }
        ServiceUtil.invokeTimerPOIService(activity);

        Intent p = new Intent();
        // The cast requires recommendedDoctors to actually be an ArrayList of Parcelable items,
        // otherwise it throws ClassCastException.
        p.putParcelableArrayListExtra("doctorrecommendlist", (ArrayList<? extends Parcelable>) activity.recommendedDoctors);
        Bundle bundle = new Bundle();
        bundle.putSerializable("adList", activity.adList);
        bundle.putSerializable("doctorList", activity.doctorList);
        bundle.putSerializable("outDoctorList", activity.outDoctorList);
        bundle.putSerializable("hospital", activity.hospitalList);
        p.putExtra("intentType", activity.launchType);
        p.putExtra("intentParam", activity.param);

        p.putExtras(bundle);
        p.setClass(activity, HomeActivity.class);
        activity.startActivity(p);
        activity.finish();
    }
}
