/*
 * Holds the views of one prescription detail row together with its adapter. Two NestListView
 * fields carry nested detail and picture lists, and the constructor sets nothing but the adapter
 * reference.
 */
package com.jalrovex.ecm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.view.refreshlv.NestListView;

class PrescriptionDetailHolder {
    final PrescriptionDetaileAdapter adapter;
    TextView dateText;
    NestListView detailListView;
    TextView nameText;
    ImageView picImage;
    TextView priceText;
    TextView statusText;
    TextView tagText;
    TextView timeText;
    TextView typeText;
    TextView detailText;
    TextView lookRemarkText;
    TextView remarkText;
    NestListView picList;
    ImageView typeImage;

    PrescriptionDetailHolder(PrescriptionDetaileAdapter adapter) {
        this.adapter = adapter;
    }
}
