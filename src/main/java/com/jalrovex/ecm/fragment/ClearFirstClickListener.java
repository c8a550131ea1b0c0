/*
 * Click handler that empties the given container, hides the fragment's guide layout and records a
 * preference flag so the dismissal is remembered.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class ClearFirstClickListener implements View.OnClickListener {
    final MyDoctorFragment fragment;
    private final RelativeLayout container;

    ClearFirstClickListener(MyDoctorFragment fragment, RelativeLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        container.removeAllViews();
        fragment.guideLayout.setVisibility(View.GONE);
        // Stores "1" under SP_MYDOCTOR_FIRST through the activity on every tap, so repeated taps
        // rewrite the same value.
        SharedPreferencesUtil.setPrefString(fragment.getActivity(), Config.SP_MYDOCTOR_FIRST, "1");
    }
}
