/*
 * Drives accordion-style expansion of the illness detail list: each group click reads and updates
 * the activity's selectedGroup, where -1 means no group has been chosen by a click, and opens or
 * closes groups through the activity's expandableListView.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final IllNessDetailesActivity activity;

    ExpandGroupClickListener(IllNessDetailesActivity illnessdetailesactivity) {
        activity = illnessdetailesactivity;
    }

    // Only one group stays open at a time; group 0 is closed whenever another group is toggled
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
        if (activity.selectedGroup == -1) {
            activity.expandableListView.openGroup(i);
            if (i != 0) {
                activity.expandableListView.closeGroup(0);
            }
            activity.selectedGroup = i;
        } else
        if (activity.selectedGroup == i) {
            activity.expandableListView.closeGroup(activity.selectedGroup);
            activity.expandableListView.closeGroup(0);
            activity.selectedGroup = -1;
        } else {
            activity.expandableListView.closeGroup(activity.selectedGroup);
            activity.expandableListView.closeGroup(0);
            activity.expandableListView.openGroup(i);
            activity.selectedGroup = i;
        }
        // Returning true marks the click as handled, so the list's own expand/collapse toggling
        // does not also run.
        return true;
    }
}
