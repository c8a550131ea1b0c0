package com.jalrovex.ecm.view;

import android.app.Dialog;

/**
 * A MySelectDialog listener that receives the chosen row as onChoose.
 */
interface ChoiceDialogListener extends DateSelectListener {
	void onChoose(Dialog dialog, int which);

	@Override
	default void onDateSelected(Dialog dialog, int position) {
		onChoose(dialog, position);
	}
}
