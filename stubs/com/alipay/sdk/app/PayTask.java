// Stand-in for the Alipay SDK's PayTask: no payment is ever made. pay() returns the result string
// "resultStatus={6001};memo={...};result={}" (6001: the user left the payment) unless a test's own call to
// setResultStatus sets another status, e.g. "9000" for paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String STATUS_USER_CANCELLED = "6001";

    private static String resultStatus = STATUS_USER_CANCELLED;

    public PayTask(Activity activity) {
    }

    public static synchronized void setResultStatus(String status) {
        resultStatus = status == null ? STATUS_USER_CANCELLED : status;
    }

    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            status = resultStatus;
        }
        String memo = "9000".equals(status) ? "" : "用户中途取消";
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
