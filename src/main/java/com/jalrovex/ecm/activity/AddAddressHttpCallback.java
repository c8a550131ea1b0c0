/*
 * Handles the server reply to an add-address request for AddMyAddressInfoActivity. A network error
 * shows a retry toast, a reply whose code is "1" closes the activity, and any other code shows the
 * server's message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class AddAddressHttpCallback implements ResultCallback {

    final AddMyAddressInfoActivity addMyAddressInfoActivity;

    AddAddressHttpCallback(AddMyAddressInfoActivity addMyAddressInfoActivity) {
        this.addMyAddressInfoActivity = addMyAddressInfoActivity;
    }

    @Override
    public void Error(String json) {
        Toast.makeText(addMyAddressInfoActivity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Success(String json) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(json, BackInfoBean.class);
        // The code is compared as a string, so only a reply with code exactly "1" finishes the
        // activity, and it does so without any toast.
        if (backInfoBean.getCode().equals("1")) {
            addMyAddressInfoActivity.finish();
        } else {
            Toast.makeText(addMyAddressInfoActivity, backInfoBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
