package com.jalrovex.ecm.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tapped row of a MySelectDialog list to its DateSelectListener with the shown dialog.
 */
class SelectListItemClickListener implements AdapterView.OnItemClickListener {
	final MySelectDialog selectDialog;
	private final DateSelectListener listener;

	SelectListItemClickListener(MySelectDialog selectDialog, DateSelectListener listener) {
		this.selectDialog = selectDialog;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onDateSelected(selectDialog.dialog, position);
		}
	}
}
