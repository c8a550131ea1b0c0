/*
 * Handles a tap in the city list: looks up the city's areas in RegionDao, then either returns the
 * city name at once or opens SelectAddressAreaActivity for that city under activity.requestCode.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.SortModel;
import com.jalrovex.ecm.db.RegionDao;

/** A city opens its areas; one without areas is the answer itself. */
class CityItemClickListener implements AdapterView.OnItemClickListener {

	final SelectAddressCityActivity activity;

	CityItemClickListener(SelectAddressCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof SortModel)) {
			return;
		}
		SortModel city = (SortModel) item;
		// parentName is set before either branch, so it holds the tapped city while the area
		// screen is open.
		activity.parentName = city.getName();
		// Each tap queries the areas again; an empty result ends the city step with "city_info".
		if (new RegionDao().getAreas(city.getId()).isEmpty()) {
			Intent result = new Intent();
			result.putExtra("city_info", city.getName());
			activity.setResult(Activity.RESULT_OK, result);
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, SelectAddressAreaActivity.class);
		intent.putExtra("id", city.getId());
		activity.startActivityForResult(intent, activity.requestCode);
	}
}
