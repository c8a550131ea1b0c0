/*
 * Keeps a floating section title in step with scrolling. Beyond the first two rows it shows the
 * title bar and sets it, and the action bar title, from the grouped entries named by
 * activity.emptyIndexes. Otherwise it hides the bar and puts back the default title.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AbsListView;

class OutPatientAllScrollListener implements AbsListView.OnScrollListener {
	final OutPatientAllActivity activity;

	OutPatientAllScrollListener(OutPatientAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem > 1) {
			activity.titleText.setVisibility(View.VISIBLE);
			activity.headerLayout.setVisibility(View.VISIBLE);
			// Every index below firstVisibleItem overwrites the title, so the last match wins.
			// With emptyIndexes [0, 5, 12] and firstVisibleItem 8, the name at groupedDoctors
			// index 5 is shown.
			for (int i = 0; i < activity.emptyIndexes.size(); i++) {
				if (firstVisibleItem > activity.emptyIndexes.get(i)) {

					activity.titleText
							.setText(activity.groupedDoctors.get(
									activity.emptyIndexes.get(i))
									.getDrugshopName());
					activity.actionBar
							.setCenterStr(activity.groupedDoctors.get(
									activity.emptyIndexes.get(i))
									.getDrugshopName());

				}
			}
		} else {
			activity.titleText.setVisibility(View.GONE);
			activity.headerLayout.setVisibility(View.GONE);

			activity.actionBar.setCenterStr("名医出诊");
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
