/*
 * Opens IllNessDetailesActivity for a clicked tag, passing the extra "where" as 1 and the tag's
 * sid under "illnessSid".
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;

import com.jalrovex.ecm.bean.TagBean;
import com.jalrovex.ecm.view.TagClickListener2;

class DoctorHomeTagClickListener implements TagClickListener2 {
    final DoctorHomeActivity activity;

    DoctorHomeTagClickListener(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(TagBean tl) {
        Intent intent = new Intent(activity,
                IllNessDetailesActivity.class);
        intent.putExtra("where", 1);
        // Concatenating with "" makes the sid a String extra, so the receiver must read it as a
        // string.
        intent.putExtra("illnessSid", tl.getSid() + "");
        activity.startActivity(intent);
    }
}
