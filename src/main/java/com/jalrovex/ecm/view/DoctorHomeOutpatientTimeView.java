/*
 * Shows a block of outpatient time slots: a title row, a detail row with shop name and price, and
 * a horizontal strip of slot views. At construction the scroll view is bound to the strip and two
 * arrow images, which needs the context to be an Activity. updateData sets title, icon and
 * description by type, sets visibility from two flags, shows the first entry's shop and price, and
 * rebuilds the strip with one OutpatientTimeSelectView per entry. The tab click listeners and each
 * row's SelectItemListener receive this view.
 */
package com.jalrovex.ecm.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.view.refreshhsv.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生个人详情中的哪个门诊通道一栏
 * 
 */
public class DoctorHomeOutpatientTimeView extends LinearLayout {
	private LinearLayout container;
	
	private SyncHorizontalScrollView scrollView;
	private ImageView leftArrow;
	private ImageView rightArrow;
	
	
	private ImageView iconView;
	private TextView titleText;

	private TextView shopNameText;
	private TextView priceText;

	private RelativeLayout detailLayout;
	private View dividerView;
	private View lineView;
	private RelativeLayout firstTabLayout;
	private RelativeLayout secondTabLayout;

	Context context;
	List<OutPatientInfo2_0> timeList = new ArrayList<OutPatientInfo2_0>();
	String description = "";

	public DoctorHomeOutpatientTimeView(Context context) {
		this(context, null);
		this.context = context;
	}

	public DoctorHomeOutpatientTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// attachToRoot true adds the inflated layout as children of this view, so the lookups in
		// initViews find its widgets.
		LayoutInflater.from(context).inflate(R.layout.doctorhome_outptienttime, this, true);
		initViews();
	}

	private void initViews() {
		container = (LinearLayout) findViewById(R.id.ll_chooselayout);

		titleText = (TextView) findViewById(R.id.tv_firstTiltle);

		shopNameText = (TextView) findViewById(R.id.tv_hospitname);
		priceText = (TextView) findViewById(R.id.tv_price);

		detailLayout = (RelativeLayout) findViewById(R.id.rl_divideline);
		dividerView = findViewById(R.id.v_linetitle);
		lineView = findViewById(R.id.v_divideline);

		secondTabLayout = (RelativeLayout) findViewById(R.id.rl_tabtwo);
		iconView = (ImageView) findViewById(R.id.iv_vip);
		firstTabLayout = (RelativeLayout) findViewById(R.id.rl_tabone);

		firstTabLayout.setOnClickListener(new FirstTabClickListener(this));
		secondTabLayout.setOnClickListener(new SecondTabClickListener(this));

		// 给scrollview设置其他的参数
		scrollView = (SyncHorizontalScrollView) findViewById(R.id.activity_main_sv4);
		leftArrow = (ImageView) findViewById(R.id.iv_leftarrow);
		rightArrow = (ImageView) findViewById(R.id.iv_rightarrow);
		// The cast requires an Activity context; any other Context throws ClassCastException here.
		scrollView.bindViews(container, leftArrow, rightArrow, (Activity) context);
	}
	
	
	public void updateData(int type, List<OutPatientInfo2_0> timeList,
			boolean showDetail, boolean blShowline) {
		this.timeList = timeList;
		
		// A null or empty list only replaces the timeList field; the widgets keep what an earlier
		// call showed.
		if (timeList!=null&&timeList.size()>0) {

			// 主要实现两个tab的不同
			if (type == 1) { 
				titleText.setText("名医出诊");
				iconView.setImageResource(R.drawable.clinic);
				description = "名医出诊是E中医重磅推出的中医就诊服务，我们联合知名专家与知名医院，"
						+ "通过E中医APP，为您提供VIP线下就诊，远程病例管理，远程复诊等一系列优质中医服务。";
			} else {
				titleText.setText("合作医院门诊预约");
				iconView.setImageResource(R.drawable.ic_gate_tube);
				description = "门诊预约是E中医为方便广大用户，通过app快速预约E中医合作医疗机构医生门诊的服务。";
			}

			// When showDetail is true, all three views are shown. When it is false, the detail row
			// and divider are hidden and lineView follows blShowline.
			if (showDetail) {
				detailLayout.setVisibility(View.VISIBLE);
				dividerView.setVisibility(View.VISIBLE);
				lineView.setVisibility(View.VISIBLE);
			} else {
				detailLayout.setVisibility(View.GONE);
				dividerView.setVisibility(View.GONE);
				if (blShowline) {
					lineView.setVisibility(View.VISIBLE);
				} else {
					lineView.setVisibility(View.GONE);
				}
					
			}

			// Only entry 0 supplies the shop name and price, e.g. a price of 50 shows as ￥50.
			shopNameText.setText(timeList.get(0).getDrugshopName());
			priceText.setText("￥" + timeList.get(0).getPrice());

			// Rows from earlier calls are removed first, then one row per entry is appended to
			// container.
			container.removeAllViews();
			for (int i = 0; i < timeList.size(); i++) {
				// Each row gets its own SelectItemListener wrapping this view and is filled from
				// its entry.
				OutpatientTimeSelectView selectView = new OutpatientTimeSelectView(context);
				// 设置单项点击
				selectView.setSelectItemListener(new SelectItemListener(this));

				// 对该控件本身数据进行赋值
				selectView.setDate(timeList.get(i));
				container.addView(selectView);
			}
			
		}
		
	}


	OutpatientSelectListener childSelectListener;

	public void setChildSelectListener(OutpatientSelectListener listener) {
		this.childSelectListener = listener;
	}

}
