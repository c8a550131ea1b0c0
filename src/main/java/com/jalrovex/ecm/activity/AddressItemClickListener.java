/*
 * Returns the tapped address to the calling screen as an OK result carrying its text and id, then
 * closes the list.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.MyAddressBean;

/** A tapped address is handed back to the screen that asked for one ("myaddress", "id"). */
class AddressItemClickListener implements AdapterView.OnItemClickListener {

	final SelectMyAddressActivity activity;

	AddressItemClickListener(SelectMyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// A row that holds no MyAddressBean, such as a header whose item is null, is ignored and
		// the screen stays open.
		if (!(item instanceof MyAddressBean)) {
			return;
		}
		MyAddressBean address = (MyAddressBean) item;
		Intent intent = new Intent();
		intent.putExtra("myaddress", address.getMyaddress_info());
		intent.putExtra("id", address.getMyaddress_id());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
