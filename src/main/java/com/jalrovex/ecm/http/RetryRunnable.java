/*
 * Sleeps 600 ms on its own thread, then sends message 100 to the response handler's retryHandler
 * to trigger the re-post.
 */
package com.jalrovex.ecm.http;

import android.os.Message;

class RetryRunnable implements Runnable {
    final RetryResponseHandler responseHandler;
    RetryRunnable(RetryResponseHandler retryResponseHandler) {
        this.responseHandler =retryResponseHandler;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(600);
            Message message = new Message();
            message.what = 100;
            responseHandler.retryHandler.sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
