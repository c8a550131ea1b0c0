/*
 * Shows a simple doctor home screen: onCreate inflates its layout, registers the activity with
 * MyActivityUtils, and sets the action bar's fixed title, back icon and click listener.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class DoctorHomeActivity3_0 extends Activity implements View.OnClickListener {

    private MyNormalActionBar actionBar;
    private void initViews(){
        actionBar = (MyNormalActionBar)findViewById(R.id.actionbar);
        actionBar.setCenterStr("李明华");
        actionBar.setLeftRes(R.drawable.back_icon);
        actionBar.setOnClickListener(this);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_home_3_0);
        MyActivityUtils.getInstance().addActivity(DoctorHomeActivity3_0.this);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only a tap reporting the left button's id finishes the screen; other ids do nothing.
            case R.id.left_button:
                finish();
                break;
        }
    }
}
