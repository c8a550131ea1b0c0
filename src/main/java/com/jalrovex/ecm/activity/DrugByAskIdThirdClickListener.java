/*
 * Opens the drug detail screen for a tapped row of the third section. It passes that scheme's
 * identifiers, thisflag 2 and the activity's showDetailFromOrder value.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DrugByAskIdThirdClickListener implements AdapterView.OnItemClickListener {
    final MyDrugListByAskIDactivity activity;

    DrugByAskIdThirdClickListener(MyDrugListByAskIDactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check only skips an empty list. position indexes finishedList directly, so rows must
        // line up one to one with that list.
        if (activity.finishedList != null && activity.finishedList.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity, DrugDetailInfoActivity.class);
            intent.putExtra("curescheme_info_id", activity.finishedList.get(position).getCurescheme_info_id());
            intent.putExtra("ask_info_id", activity.finishedList.get(position).getAsk_info_id());
            intent.putExtra("info_type", activity.finishedList.get(position).getInfo_type());
            intent.putExtra("cure_type", activity.finishedList.get(position).getCure_type());
            // thisflag 2 marks the row as coming from the finished section, next to 0 and 1 in the
            // sibling listeners.
            intent.putExtra("thisflag", 2);
            intent.putExtra("orderId", activity.finishedList.get(position).getOrder_id());
            intent.putExtra("isShowDetailFromOrder", activity.showDetailFromOrder);
            activity.startActivity(intent);
        }
    }
}
