/*
 * Jumps the welcome ViewPager to the page stored in the tapped indicator's tag. The tag must be an
 * Integer; for example, tag 2 selects the third page.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

class WelcomeIndicatorClickListener implements View.OnClickListener {
    WelcomeIndicatorClickListener(WelcomeActivity activity){
        this.activity = activity;
    }

    final WelcomeActivity activity;
    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem((Integer)view.getTag());
    }
}
