/*
 * Holds the views of one prescription row and a reference to its adapter. It declares two separate
 * MyHeadView fields, headIcon and headView.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

class PrescriptionHolder {
    final PrescriptionAdapter adapter;
    MyHeadView headIcon;
    TextView nameText;
    TextView dateText;
    TextView contentText;
    MyHeadView headView;
    TextView positionText;
    TextView hospitalText;

    PrescriptionHolder(PrescriptionAdapter adapter) {
        this.adapter = adapter;
    }
}
