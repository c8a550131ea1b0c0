/*
 * Submits the application form for the nearby hospital row this listener was created for.
 */
package com.jalrovex.ecm.activity;

import android.app.Dialog;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.ApplyCallback;

class HospitalApplyConfirmListener implements ApplyCallback
{
    private final HospitalApplyItemClickListener owner;
    private final int position;


    HospitalApplyConfirmListener(HospitalApplyItemClickListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }


    @Override
    public void submitApply(Dialog dialog, String address, String hospitalName, String description)
    {
        String userId = SharedPreferencesUtil.getPrefString(owner.activity, Config.SP_USERID, "");
        // The user id comes from shared preferences and defaults to "" when unset. Address,
        // longitude and latitude come from nearbyBeans at position - 1, the same offset the item
        // click uses. The dialog is passed on so the reply can dismiss it.
        owner.activity.postHospitalApply(dialog, address, hospitalName, owner.activity.nearbyBeans.get(position - 1).getAdddress(), description, owner.activity.nearbyBeans.get(position - 1).getLongitude(), owner.activity.nearbyBeans.get(position - 1).getLatitude(), userId);
    }
}
