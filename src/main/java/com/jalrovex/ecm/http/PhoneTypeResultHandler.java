package com.jalrovex.ecm.http;

import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

/**
 * Reply of telling the server that this user is on an Android phone; nothing depends on it, so
 * it is only logged.
 */
class PhoneTypeResultHandler implements ResultCallback {
    PhoneTypeResultHandler() {
    }

    @Override
    public void Success(String result) {
        MyLog.i("PhoneTypeResultHandler", "phone type saved: " + result);
    }

    @Override
    public void Error(String error) {
        MyLog.e("PhoneTypeResultHandler", "phone type not saved: " + error);
    }
}
