/*
 * Reads the drug names from the R.array.can_bx_drugs string array in the background. Then, on the
 * main thread, it stores them, binds a CanBXDrugAdapter and closes the progress dialog that the
 * caller opened.
 */
package com.jalrovex.ecm.activity;

import android.os.AsyncTask;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.CanBXDrugAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the names of the subsidy-eligible drugs once, off the main thread, then shows them.
 */
class DrugListLoadTask extends AsyncTask<Void, Void, List<String>> {
	final CanBXDrugActivity activity;

	DrugListLoadTask(CanBXDrugActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<String> doInBackground(Void... params) {
		// The names are copied into an ArrayList because Arrays.asList returns a fixed-size list.
		return new ArrayList<String>(Arrays.asList(activity.getResources().getStringArray(R.array.can_bx_drugs)));
	}

	@Override
	protected void onPostExecute(List<String> names) {
		activity.drugNames = names;
		activity.adapter = new CanBXDrugAdapter(activity, activity.drugNames);
		activity.listView.setAdapter(activity.adapter);
		activity.progressDialog.closeDialog();
	}
}
