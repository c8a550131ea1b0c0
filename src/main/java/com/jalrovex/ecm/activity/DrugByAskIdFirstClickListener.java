/*
 * Opens the drug detail screen for a tapped row of the first section. It passes that scheme's
 * identifiers, thisflag 0 and the activity's showDetailFromOrder value.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DrugByAskIdFirstClickListener implements AdapterView.OnItemClickListener {
    final MyDrugListByAskIDactivity activity;

    DrugByAskIdFirstClickListener(MyDrugListByAskIDactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check only skips an empty list. position indexes drugStateList directly, so rows
        // must line up one to one with that list.
        if (activity.drugStateList != null && activity.drugStateList.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, DrugDetailInfoActivity.class);
            intent.putExtra("curescheme_info_id", activity.drugStateList.get(position).getCurescheme_info_id());
            intent.putExtra("ask_info_id", activity.drugStateList.get(position).getAsk_info_id());
            intent.putExtra("info_type", activity.drugStateList.get(position).getInfo_type());
            intent.putExtra("cure_type", activity.drugStateList.get(position).getCure_type());
            // thisflag tells the detail screen which section the row came from: 0 here, 1 and 2 in
            // the sibling listeners.
            intent.putExtra("thisflag", 0);
            intent.putExtra("orderId", activity.drugStateList.get(position).getOrder_id());
            intent.putExtra("isShowDetailFromOrder", activity.showDetailFromOrder);
            activity.startActivity(intent);
        }
    }
}
