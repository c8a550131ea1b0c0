/*
 * Receives the date picked in a popup and copies it into BXSubscribeActivity. The display string
 * goes into the date field, while the Date and its text form are stored in the activity's fields.
 */
package com.jalrovex.ecm.activity;

import com.jalrovex.ecm.utils.PopupWindowUtil;

import java.util.Date;

class BXSubscribeDateCallback implements PopupWindowUtil.selectDate {

    final BXSubscribeActivity bxSubscribeActivity;

    BXSubscribeDateCallback(BXSubscribeActivity bxSubscribeActivity) {
        this.bxSubscribeActivity = bxSubscribeActivity;
    }

    @Override
    public void getSelectDate(String nDate, Date selDate, String dateText) {
        bxSubscribeActivity.dateText.setText(nDate);
        bxSubscribeActivity.selectedDate = selDate;
        bxSubscribeActivity.selectedDateText = dateText;
    }
}
