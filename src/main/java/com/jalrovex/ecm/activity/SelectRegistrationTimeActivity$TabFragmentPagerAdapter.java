/*
 * Supplies the tab pages of the registration-time screen, building one AddTimeFragment per entry
 * of the activity's static tabTitle list. The page count comes from tabTitle, and each page's time
 * slots come from the activity's allTimeBeans at the same index, so both lists must line up.
 */
package com.jalrovex.ecm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalrovex.ecm.bean.DoctorAddTimeBean;
import com.jalrovex.ecm.fragment.AddTimeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * tab适配器
 */
public class SelectRegistrationTimeActivity$TabFragmentPagerAdapter extends FragmentPagerAdapter {

		final SelectRegistrationTimeActivity activity;

		public SelectRegistrationTimeActivity$TabFragmentPagerAdapter(SelectRegistrationTimeActivity activity,
				FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		/** 获取Fragment的总数，也就是ViewPager的总数 **/
		@Override
		public int getCount() {
			// Reads the static list on every call, so it picks up the new list that loadWorkTime
			// assigns.
			return SelectRegistrationTimeActivity.tabTitle.size();
		}

		/** 获取当前要显示的Fragment **/
		@Override
		public Fragment getItem(int position) {
			List<String> weenList = new ArrayList<String>();
			// Position i takes slot details from allTimeBeans.get(i); a shorter allTimeBeans than
			// tabTitle throws here.
			List<DoctorAddTimeBean> timeBeans = activity.allTimeBeans.get(
					position).getDetaileInfosList();
			// Slots go in through the constructor; the tab title goes in through the arguments
			// bundle under ARGUMENTS_NAME.
			Fragment fragment = new AddTimeFragment(timeBeans);
			Bundle bundle = new Bundle();
			bundle.putString(SelectRegistrationTimeActivity.ARGUMENTS_NAME,
					SelectRegistrationTimeActivity.tabTitle.get(position));
			fragment.setArguments(bundle);
			return fragment;
		}
	}
