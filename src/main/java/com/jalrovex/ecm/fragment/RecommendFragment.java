/*
 * Shows the recommended doctors from the hosting HomeActivity's doctorrecommendlist as ViewPager
 * pages, one DoctorRecommendView per doctor. initPager builds the views, starts the pager at a
 * multiple of the list size, and sets a touch listener on the surrounding container.
 * onPageSelected marks the current page's icon and attaches that page's click listener. The host
 * must be a HomeActivity, because both onCreate and initPager cast to it.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.adapter.DoctorRecommendAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.view.DoctorRecommendView;
import com.jalrovex.ecm.view.MyNormalActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页点击推荐后，主界面。
 * 针对推荐的Fragment，具有ViewPager浏览推荐医生。
 */
public class RecommendFragment extends Fragment implements ViewPager.OnPageChangeListener,View.OnClickListener{
	
	private MyNormalActionBar actionBar;
	 ViewPager viewPager;//推荐名医页面
	private RelativeLayout pagerContainer;
	private DoctorRecommendAdapter adapter;

	List<DoctorRecommendView> recommendViews=new ArrayList<DoctorRecommendView>();
	List<DoctorInfoBeanOld> doctors=new ArrayList<DoctorInfoBeanOld>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.activity_recommend, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view){
		actionBar=(MyNormalActionBar)view.findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("名医推荐");
		actionBar.setOnClickListener(this);
		pagerContainer=(RelativeLayout) view.findViewById(R.id.rl_recommend_item_pager_container);
		viewPager=(ViewPager) view.findViewById(R.id.vp_recommend_item_pager);
		initPager();
	}
	
	private void initPager(){
		doctors = new ArrayList<DoctorInfoBeanOld>();
		// The field now refers to the activity's own list, not a copy.
		doctors=((HomeActivity)getActivity()).doctorrecommendlist;
		recommendViews=new ArrayList<DoctorRecommendView>();
		if (doctors !=null) {
			for (int i = 0; i < doctors.size(); i++) {
				DoctorRecommendView view=new DoctorRecommendView(getActivity());
				view.setDoctorImage(doctors.get(i).getDoctor_photo());
				// The name is wrapped in 【】, and the introduction is trimmed and then indented by
				// eight spaces.
				view.setDoctorName("【"+doctors.get(i).getName()+"】");
				view.setDoctorHospital(doctors.get(i).getJob_position());
				view.setDoctorIntor("        "+doctors.get(i).getSpecial_des().trim());
				recommendViews.add(view);
			}
		}
		adapter=new DoctorRecommendAdapter(getActivity(), recommendViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The start index is size×100, which maps back to the first doctor: with 5 doctors the
		// pager starts at 500, and 500 % 5 = 0.
		viewPager.setCurrentItem(doctors != null ? doctors.size()*100 : 0);
		viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp8));
		pagerContainer.setOnTouchListener(new RecommendTouchListener(this));
		
        adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 设置在横竖屏切换时不摧毁数据
		setRetainInstance(true);
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Redraws the container on every scroll step.
		if (pagerContainer!=null) {
		    pagerContainer.invalidate();
		}
	}

	@Override
	public void onPageSelected(int index) {
        // Hides the icon on every view, then shows it on the page index modulo the view count;
        // with 5 views, page 503 marks view 3. The click listener receives the raw page index, not
        // the reduced one.
        for (int i = 0; i < recommendViews.size(); i++) {
			recommendViews.get(i).setIconIsShow(false);
		}
        recommendViews.get(index%recommendViews.size()).setIconIsShow(true);
        recommendViews.get(index%recommendViews.size()).setOnClickListener(new RecommendDoctorClickListener(this,index));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initPager, which runs later from onCreateView, assigns the list again.
		doctors = new ArrayList<DoctorInfoBeanOld>();
		doctors=((HomeActivity)getActivity()).doctorrecommendlist;
		recommendViews=new ArrayList<DoctorRecommendView>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.center_text:
			// A tap on the action bar's center text only shows a toast.
			Toast.makeText(getActivity(), "点击了名医推荐", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
}
