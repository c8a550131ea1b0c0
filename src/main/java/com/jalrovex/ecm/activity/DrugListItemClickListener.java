/*
 * Opens the drug detail screen for a tapped row of MyDrugListActivity. It passes the scheme's
 * identifiers, the selected tab as thisflag, and isShowRightCureFromDrug set to 1.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DrugListItemClickListener implements AdapterView.OnItemClickListener {
    final MyDrugListActivity activity;

    DrugListItemClickListener(MyDrugListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Intent intent=new Intent();
        intent.setClass(activity, DrugDetailInfoActivity.class);
        // Positions are shifted by one: tapped position 1 reads cureSchemes index 0, and position
        // 4 reads index 3. The first list row therefore sits at position 1.
        intent.putExtra("curescheme_info_id", activity.cureSchemes.get(position-1).getCurescheme_info_id());
        intent.putExtra("ask_info_id", activity.cureSchemes.get(position - 1).getAsk_info_id());
        intent.putExtra("info_type", activity.cureSchemes.get(position-1).getInfo_type());
        intent.putExtra("cure_type", activity.cureSchemes.get(position-1).getCure_type());
        intent.putExtra("thisflag", activity.selectedTab);
        intent.putExtra("orderId", activity.cureSchemes.get(position - 1).getOrder_id());
        intent.putExtra("isShowRightCureFromDrug",1);
        activity.startActivity(intent);
    }
}
