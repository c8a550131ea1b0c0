package com.jalrovex.ecm.view;

import android.app.Dialog;

/**
 * Told which row of a MySelectDialog list was chosen, with the dialog to dismiss.
 */
public interface DateSelectListener {
	void onDateSelected(Dialog dialog, int position);
}
