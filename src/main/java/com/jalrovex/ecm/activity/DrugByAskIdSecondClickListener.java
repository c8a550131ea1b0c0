/*
 * Opens the drug detail screen for a tapped row of the second section. It passes that scheme's
 * identifiers, thisflag 1 and the activity's showDetailFromOrder value.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DrugByAskIdSecondClickListener implements AdapterView.OnItemClickListener {
    final MyDrugListByAskIDactivity activity;

    DrugByAskIdSecondClickListener(MyDrugListByAskIDactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check only skips an empty list. position indexes orderStateList directly, so rows
        // must line up one to one with that list.
        if (activity.orderStateList != null && activity.orderStateList.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, DrugDetailInfoActivity.class);
            intent.putExtra("curescheme_info_id", activity.orderStateList.get(position).getCurescheme_info_id());
            intent.putExtra("ask_info_id", activity.orderStateList.get(position).getAsk_info_id());
            intent.putExtra("info_type", activity.orderStateList.get(position).getInfo_type());
            intent.putExtra("cure_type", activity.orderStateList.get(position).getCure_type());
            // thisflag 1 marks the row as coming from the order-state section, next to 0 and 2 in
            // the sibling listeners.
            intent.putExtra("thisflag", 1);
            intent.putExtra("orderId", activity.orderStateList.get(position).getOrder_id());
            intent.putExtra("isShowDetailFromOrder", activity.showDetailFromOrder);
            activity.startActivity(intent);
        }
    }
}
