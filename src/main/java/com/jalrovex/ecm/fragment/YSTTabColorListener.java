/*
 * Sets a tab's text color from its checked state, using one ARGB value when checked and another
 * when unchecked.
 */
package com.jalrovex.ecm.fragment;

import android.widget.CompoundButton;

class YSTTabColorListener implements CompoundButton.OnCheckedChangeListener {
    final YSTFragment fragment;

    YSTTabColorListener(YSTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(0xffA48A6F);
        } else {
            buttonView.setTextColor(0xff999999);
        }
    }
}
