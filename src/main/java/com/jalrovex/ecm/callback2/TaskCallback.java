/*
 * Pairs a no-argument finish hook with a result-and-status hook; implementers must supply both.
 */
package com.jalrovex.ecm.callback2;

public interface TaskCallback {
    void onFinish();

    void onResult(String result,int status);
}
