/*
 * Toggles a notification body between full and collapsed height on click, marking the message read
 * on every click. The expanded state is kept in the message's isShow flag, so a later
 * NotificationExpandTask restores it on rebinding.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;

import com.jalrovex.ecm.R;

class NotificationToggleListener implements View.OnClickListener {
    final NotificationExpandTask task;

    NotificationToggleListener(final NotificationExpandTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        task.holder.iconImage.setVisibility(View.INVISIBLE);
        // The read mark is written whether the click expands or collapses the body.
        task.adapter.dbHelper.markAsRead(task.adapter.messages.get(
                task.position).getId());
        if (!task.adapter.messages.get(task.position).isShow()) {

            // Expanding sizes the body to all of its lines; for example, 6 lines × 40 px gives 240
            // px.
            task.holder.bodyText.setHeight(task.holder.bodyText
                    .getLineHeight() * task.holder.bodyText.getLineCount());

            task.holder.expandText.setText("收起");
            task.holder.expandIcon.setImageResource(R.drawable.arrow_up_icon);
            task.adapter.messages.get(task.position).setShow(true);
        } else {
            // Collapsing uses adapter.count, the line count last stored by a
            // NotificationExpandTask, so a one-line body stays one line high.
            if (task.adapter.count == 1) {
                task.holder.bodyText
                        .setHeight(task.holder.bodyText.getLineHeight() * 1);
            } else {
                task.holder.bodyText
                        .setHeight(task.holder.bodyText.getLineHeight() * 2);
            }

            task.holder.expandText.setText("展开");
            task.holder.expandIcon
                    .setImageResource(R.drawable.arrow_down_icon);
            task.adapter.messages.get(task.position).setShow(
                    false);
        }
    }
}
