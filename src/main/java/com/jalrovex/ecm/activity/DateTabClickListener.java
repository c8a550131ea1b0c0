/*
 * Handles a tap on one date tab, whose tag holds its index into dateList.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.MySelectDatetimeTextView;

class DateTabClickListener implements View.OnClickListener
{
    private final VideoDoctorListActivity activity;
    private final MySelectDatetimeTextView tagView;


    DateTabClickListener(VideoDoctorListActivity paramVideoDoctorListActivity, MySelectDatetimeTextView paramTagView)
    {
        activity = paramVideoDoctorListActivity;
        tagView = paramTagView;
    }


    @Override
    public void onClick(View v)
    {
        // The tag is parsed as an index and only the first comma field of the entry is kept, so
        // "A,B" makes videoDate "A"; loadDoctors below gets the same field.
        activity.videoDate = activity.dateList.get(Integer.valueOf(tagView.getTag() + "")).split(",")[0];
        tagView.setSelectedStyle();
        activity.bindViewsData(Integer.valueOf(tagView.getTag() + ""));
        activity.loadDoctors(activity.dateList.get(Integer.valueOf(tagView.getTag() + "")).split(",")[0]);
    }
}
