/*
 * Opens ServerDetaileActivity for a tapped tea row, passing the tea's info value as the url extra.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.bean.YSTeaBean;

class MoreYSTeaItemClickListener implements AdapterView.OnItemClickListener{

	final MoreYSTeaActivity activity;

	MoreYSTeaItemClickListener(MoreYSTeaActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, ServerDetaileActivity.class);
		// Position 1 reads teas.get(0); this listener passes a flag of 1, where the more-services
		// list passes 0.
		intent.putExtra("url", "" + activity.teas.get(position - 1).getTeaInfo());
		intent.putExtra("flag", 1);
		activity.startActivity(intent);

	}

}
