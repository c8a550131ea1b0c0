/*
 * Opens HospitalDrugDetaileActivity for the tapped drug and passes its sid as a string. The grid
 * position indexes drugs directly.
 */
package com.jalrovex.ecm.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.activity.HospitalDrugDetaileActivity;

class HospitalStoreDrugClickListener implements AdapterView.OnItemClickListener {
    final HospitalStoreFragment hospitalStoreFragment;

    HospitalStoreDrugClickListener(HospitalStoreFragment fragment) {
        hospitalStoreFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent drugIntent = new Intent();
        drugIntent.setClass(hospitalStoreFragment.getActivity(), HospitalDrugDetaileActivity.class);
        // The store response callback replaces drugs as a whole and builds the adapter over it, so
        // grid positions line up with this list.
        drugIntent.putExtra("drugSid",""+ hospitalStoreFragment.drugs.get(position).getSid());
        hospitalStoreFragment.startActivity(drugIntent);
    }
}
