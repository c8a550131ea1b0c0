/*
 * Returns the tapped area's name as an OK result and closes the area list.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.SortModel;

/** The chosen area goes back to the city screen as "area_info". */
class AreaItemClickListener implements AdapterView.OnItemClickListener {

	final SelectAddressAreaActivity activity;

	AreaItemClickListener(SelectAddressAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// A row without a SortModel is ignored and the screen stays open.
		if (!(item instanceof SortModel)) {
			return;
		}
		Intent result = new Intent();
		result.putExtra("area_info", ((SortModel) item).getName());
		// The result is set before finish() so that the caller receives it.
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
