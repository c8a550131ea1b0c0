/*
 * Sets a tab button's text colour from its checked state: an opaque dark grey when checked and a
 * lighter opaque grey when unchecked.
 */
package com.jalrovex.ecm.activity;

import android.widget.CompoundButton;

class TabCheckedTextColorListener implements CompoundButton.OnCheckedChangeListener {

    final HosptialDetaileActivity activity;

    TabCheckedTextColorListener(HosptialDetaileActivity hosptialdetaileactivity) {
        activity = hosptialdetaileactivity;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            compoundbutton.setTextColor(0xff1a1a1a);
            return;
        } else {
            compoundbutton.setTextColor(0xff747474);
            return;
        }
    }
}
