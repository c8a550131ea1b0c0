/*
 * Reacts to the splash-screen login attempt. Success reports the phone type through UserRequests
 * and moves on to the IM login via retryImLogin. Failure clears local user data and opens
 * HomeActivity with the already loaded recommended doctors, ads, doctor, outpatient and hospital
 * lists, then finishes the splash screen. Unlike SplashDoctorListCallback, this path sends no
 * intentType or intentParam extras.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.jalrovex.ecm.http.UserRequests;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.ArrayList;

class SplashLoginCallback implements LoginCallback {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void LoginCallBackError() {
        MyCommonUtils.cleanLocalData(activity);
        Intent p = new Intent();
        p.putParcelableArrayListExtra("doctorrecommendlist", (ArrayList<? extends Parcelable>) activity.recommendedDoctors);
        Bundle bundle = new Bundle();
        bundle.putSerializable("adList", activity.adList);
        bundle.putSerializable("doctorList", activity.doctorList);
        bundle.putSerializable("outDoctorList", activity.outDoctorList);
        bundle.putSerializable("hospital", activity.hospitalList);
        p.putExtras(bundle);
        p.setClass(activity, HomeActivity.class);
        activity.startActivity(p);
        activity.finish();
    }

    @Override
    public void LoginCallBackSuccess() {
        UserRequests.updatePhoneType(activity);
        activity.retryImLogin();
    }
}
