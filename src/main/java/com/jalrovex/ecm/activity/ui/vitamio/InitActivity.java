/*
 * Shows a non-cancelable progress dialog while the Vitamio library initializes on a background
 * task, then hands off to the activity named in the starting intent.
 */
package com.jalrovex.ecm.activity.ui.vitamio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

/**
 * 解压解码包
 */
public class InitActivity extends Activity {

    public static final String EXTRA_MSG = "EXTRA_MSG";
    public static final String EXTRA_FILE = "EXTRA_FILE";
    public static final String FROM_ME = "fromVitamioInitActivity";

    ProgressDialog progressDialog;
    /**
     * Created while the activity is constructed on the main thread, so the background task's
     * completion message is handled on the main thread.
     */
    Handler handler = new LaunchHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new VitamioInitTask(this).execute();
    }
}
