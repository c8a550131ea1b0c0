/*
 * Reacts to a DrugDetailListView's checkbox. A checked row gets dark text and a highlighted
 * adapter, and an unchecked row gets grey text and an unhighlighted adapter. In both cases the
 * nested list is refreshed. The pay mode fixed at construction chooses the delivery text: 1 means
 * store pickup, and anything else means home delivery.
 */
package com.jalrovex.ecm.view.drugview;

import android.widget.CompoundButton;

class SelectChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final int payMode;
	final DrugDetailListView listView;

	SelectChangeListener(DrugDetailListView listView, int paymode) {
		this.listView = listView;
		this.payMode = paymode;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			listView.selectCheckBox.setTextColor(0xFF333333);
			listView.insuranceTypeText.setTextColor(0xFF616060);
			listView.countText.setTextColor(0xFF616060);
			listView.deliveryText.setTextColor(0xFF616060);
			listView.drugAdapter.setHighlighted(true);
			listView.drugAdapter.notifyDataSetChanged();
			if (payMode == 1) {
				listView.deliveryText.setText("门店自取");
			} else {
				listView.deliveryText.setText("送货上门");
			}
		} else {
			listView.selectCheckBox.setTextColor(0xFF999999);
			listView.insuranceTypeText.setTextColor(0xFF999999);
			listView.countText.setTextColor(0xFF999999);
			// The text is cleared here but set again below from the pay mode, so the delivery text
			// ends up the same in both branches.
			listView.deliveryText.setText("");
			listView.deliveryText.setTextColor(0xFF999999);
			listView.drugAdapter.setHighlighted(false);
			listView.drugAdapter.notifyDataSetChanged();
			if (payMode == 1) {
				listView.deliveryText.setText("门店自取");
			} else {
				listView.deliveryText.setText("送货上门");
			}
		}
	}
}
