/*
 * Handles a tap in SelectAddressProvinceActivity's province list: the name becomes prefix, then
 * either the province is returned directly or the city screen opens.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.SortModel;
import com.jalrovex.ecm.db.RegionDao;

/** A province opens its cities; one without cities is the answer itself. */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final SelectAddressProvinceActivity activity;

	ProvinceItemClickListener(SelectAddressProvinceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Taps on rows whose item is not a SortModel do nothing.
		if (!(item instanceof SortModel)) {
			return;
		}
		SortModel province = (SortModel) item;
		activity.prefix = province.getName();
		// The region table is queried on each tap; no cities means the province name comes back
		// under "province_info" with RESULT_OK.
		if (new RegionDao().getCities(province.getId()).isEmpty()) {
			Intent result = new Intent();
			result.putExtra("province_info", province.getName());
			activity.setResult(Activity.RESULT_OK, result);
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, SelectAddressCityActivity.class);
		intent.putExtra("id", province.getId());
		// The city screen answers this activity through requestCode, while prefix already holds
		// the province name.
		activity.startActivityForResult(intent, activity.requestCode);
	}
}
