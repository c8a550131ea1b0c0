/*
 * Handles a tap on one outpatient time slot. While bookings are below the maximum, it flips the
 * slot's entry in selectedMap and switches the row background between white and blue. In every
 * case, it then reports the position to the adapter through selectItem.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

class TimeItemClickListener implements View.OnClickListener {
	private final int position;
	private final OutpatientTimeHolder holder;
	final OutpatientTimeAdapter adapter;

	TimeItemClickListener(OutpatientTimeAdapter adapter, int position, OutpatientTimeHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		//判断是否可预约
		if (((OutPatientInfo2_0) this.adapter.outPatientList.get(this.position)).getOrderNum() < ((OutPatientInfo2_0) this.adapter.outPatientList.get(this.position)).getMaxNum()) {
			// selectedMap must already hold an entry for this position. A missing entry unboxes
			// from null and throws.
			if ((Boolean) this.adapter.selectedMap.get(Integer.valueOf(this.position))) {
				this.holder.timeLayout.setBackgroundResource(R.drawable.shape_bottom_white);
				this.adapter.selectedMap.put(this.position, false);
			} else {
				this.holder.timeLayout.setBackgroundResource(R.drawable.shape_bottom_blue2);
				this.adapter.selectedMap.put(this.position, true);
			}
		}
		// Called even for a full slot. For example, with orderNum 5 and maxNum 5, nothing toggles,
		// but selectItem still runs.
		this.adapter.selectItem(this.position);
	}
}
