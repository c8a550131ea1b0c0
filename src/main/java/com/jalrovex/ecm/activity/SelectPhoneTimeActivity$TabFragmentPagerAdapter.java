/*
 * Feeds the phone-time ViewPager with one PhoneTimeFragment per tab. Each fragment is built from
 * the activity's timeBeans entry at the same position and from the activity's "issyn" and
 * "orderId" extras. The page count is the size of the static tabTitle, so timeBeans must hold at
 * least that many entries.
 */
package com.jalrovex.ecm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrovex.ecm.bean.DoctorPhoneTimeBean;
import com.jalrovex.ecm.fragment.PhoneTimeFragment;

import java.util.ArrayList;
import java.util.List;

// fragmentPaperAdapter
    // 用来创建对应的fragment
    class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    	final SelectPhoneTimeActivity activity;
        public TabFragmentPagerAdapter(SelectPhoneTimeActivity ac,FragmentManager fm) {
            super(fm);
            activity = ac;
        }

        @Override
        public Fragment getItem(int position) {
        	List<DoctorPhoneTimeBean> beans = new ArrayList<DoctorPhoneTimeBean>();
        	// Takes the detail list of the entry at this page's position.
        	beans = activity.timeBeans.get(position).getDetaileInfosList();
            Fragment fragment = new PhoneTimeFragment(beans, activity.getIntent().getStringExtra("issyn"), activity.getIntent().getStringExtra("orderId"));
            Bundle args = new Bundle();
            // The tab title at the same index is passed under ARGUMENTS_NAME.
            args.putString(SelectPhoneTimeActivity.ARGUMENTS_NAME, SelectPhoneTimeActivity.tabTitle.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Read from the static list, so it follows the last list stored there by any instance.
            return SelectPhoneTimeActivity.tabTitle.size();
        }

    }
