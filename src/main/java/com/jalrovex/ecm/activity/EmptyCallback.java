/*
 * Request callback for VideoPlayActivity that ignores both the success and the error reply, so
 * that request's result has no effect here.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.callback.ResultCallback;

class EmptyCallback implements ResultCallback
{
    private final VideoPlayActivity activity;


    EmptyCallback(VideoPlayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
    }


    @Override
    public void Success(String result)
    {
    }
}
