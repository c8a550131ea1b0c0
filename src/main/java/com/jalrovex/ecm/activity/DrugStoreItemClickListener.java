/*
 * Returns the tapped pickup store to the calling screen as an OK result, then closes the store
 * list.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.OurDrugStoreInfoBean;

/** The chosen store goes back to the order screen: "ouraddress" (its name), "pic" (its icon), "id". */
class DrugStoreItemClickListener implements AdapterView.OnItemClickListener {

	final SelectOurDrugStoreActivity activity;

	DrugStoreItemClickListener(SelectOurDrugStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// A row that holds no OurDrugStoreInfoBean, such as a header with a null item, is ignored
		// and the list stays open.
		if (!(item instanceof OurDrugStoreInfoBean)) {
			return;
		}
		OurDrugStoreInfoBean store = (OurDrugStoreInfoBean) item;
		Intent intent = new Intent();
		intent.putExtra("ouraddress", store.getDrugshop_name());
		intent.putExtra("pic", store.getDrugshop_icon());
		intent.putExtra("id", store.getDrugshop_id());
		// The result is set before finish() so that the order screen receives all three extras.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
