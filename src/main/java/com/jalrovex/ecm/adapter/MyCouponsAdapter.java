/*
 * Renders each CouponsBean as a coupon card whose layout depends on getConponsType. Type 0 shows a
 * doctor avatar and the bracketed doctor name. Type 1 hides those views and shows the coupon's
 * worth and start date instead. Within either type, getServiceType picks the title, the source
 * label, the bottom background and one text color shared by the card's text views. Views are
 * reused through a CouponHolder kept as the row tag, so each branch sets the visibility of the
 * views it shows or hides.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.bean.CouponsBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class MyCouponsAdapter extends BaseAdapter {

	private Context context;
	private List<CouponsBean> coupons;

	public MyCouponsAdapter(Context context, List<CouponsBean> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CouponHolder holder;
		// Only a new row inflates the layout and looks up all twelve holder views; recycled rows
		// reuse them from the tag.
		if (view == null) {
			holder = new CouponHolder(this);
			view = LayoutInflater.from(context).inflate(2130903066,
					null);
			holder.title = (TextView) view.findViewById(2131099799);
			holder.amount = (TextView) view.findViewById(2131099800);
			holder.validity = (TextView) view.findViewById(2131099802);
			holder.status = (TextView) view.findViewById(2131099803);
			holder.rule = (TextView) view.findViewById(2131099801);
			holder.source = (TextView) view.findViewById(2131099804);
			holder.avatar = (CircleImageView) view.findViewById(2131099805);
			holder.doctorName = (TextView) view.findViewById(2131099806);
			holder.hospital = (TextView) view.findViewById(2131099809);
			holder.department = (TextView) view.findViewById(2131099808);
			holder.bottomLayout = (RelativeLayout) view
					.findViewById(2131099717);
			holder.remark = (TextView) view.findViewById(2131099810);
			view.setTag(holder);
		} else {
			holder = (CouponHolder) view.getTag();
		}
		// The end date is written before the type branch, so both coupon types show it.
		holder.status.setText(coupons.get(position).getEndDate());
		// Type 0 uses the amount view for a fixed caption and blanks rule. Hospital and department
		// are hidden because type 1 uses them.
		if (coupons.get(position).getConponsType() == 0) {
			holder.avatar.setVisibility(View.VISIBLE);
			holder.doctorName.setVisibility(View.VISIBLE);
			holder.hospital.setVisibility(View.GONE);
			holder.department.setVisibility(View.GONE);
			holder.rule.setText("");
			holder.amount.setText("有效期");
			holder.title.setText("名医体验券");
			holder.doctorName.setText("【" + coupons.get(position).getName()
					+ "】");
			holder.avatar.setTag(position);
			if (holder.avatar.getTag().equals(position)) {
				// An image loads only for a non-null, non-empty icon. Otherwise the avatar is
				// cleared.
				if (coupons.get(position).getDoctorIcon() != null
						&& !coupons.get(position).getDoctorIcon().equals("")) {
					holder.avatar.setBorderWidth(4);
					holder.avatar.setBorderColor(Color.WHITE);
					// The bean's icon value is a path appended to SendConfig.IMAGE_OSS to form the
					// full image address.
					ImageLoader.getInstance().displayImage(
							SendConfig.IMAGE_OSS
									+ coupons.get(position).getDoctorIcon(),
							holder.avatar);
				} else {
					// Cancelling any pending load before clearing the drawable stops a recycled
					// avatar from later receiving an image that was requested for an earlier row.
					ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
					holder.avatar.setImageDrawable(null);
				}
			}
			// Service types 1 to 3 each set their own background and one color for title, source,
			// amount, validity and status. Any other value changes none of these.
			switch (coupons.get(position).getServiceType()) {
			case 1:
				holder.title.setTextColor(0xFFB4480F);
				holder.source.setText("在线咨询");
				holder.bottomLayout.setBackgroundResource(2130837541);
				holder.source.setTextColor(0xFFB4480F);
				holder.amount.setTextColor(0xFFB4480F);
				holder.validity.setTextColor(0xFFB4480F);
				holder.status.setTextColor(0xFFB4480F);
				break;
			case 2:
				holder.title.setTextColor(0xFF8F6A01);
				holder.source.setText("电话咨询");
				holder.bottomLayout.setBackgroundResource(2130837558);
				holder.source.setTextColor(0xFF8F6A01);
				holder.amount.setTextColor(0xFF8F6A01);
				holder.validity.setTextColor(0xFF8F6A01);
				holder.status.setTextColor(0xFF8F6A01);
				break;
			case 3:
				holder.title.setTextColor(0xFF43616B);
				holder.source.setText("门诊咨询");
				holder.bottomLayout.setBackgroundResource(2130837544);
				holder.source.setTextColor(0xFF43616B);
				holder.amount.setTextColor(0xFF43616B);
				holder.validity.setTextColor(0xFF43616B);
				holder.status.setTextColor(0xFF43616B);
				break;
			}

		} else if (coupons.get(position).getConponsType() == 1) {
			holder.avatar.setVisibility(View.GONE);
			holder.doctorName.setVisibility(View.GONE);
			holder.hospital.setVisibility(View.VISIBLE);
			holder.department.setVisibility(View.VISIBLE);
			holder.rule.setVisibility(View.VISIBLE);
			holder.amount.setText("");
			// intValue truncates rather than rounds, so a worth of 12.8 shows as "12".
			holder.hospital
					.setText(new BigDecimal(coupons.get(position).getWorthValue()).intValue()
							+ "");
			holder.rule.setText(coupons.get(position).getStartDate());
			// In this branch the title text depends on the service type, and hospital, rule and
			// department are colored as well because they are visible here. Service type 4 is
			// handled only for type-1 coupons.
			switch (coupons.get(position).getServiceType()) {
			case 1:
				holder.title.setText("在线问询券");
				holder.source.setText("在线咨询");
				holder.title.setTextColor(0xFFB4480F);
				holder.bottomLayout.setBackgroundResource(2130837542);
				holder.validity.setTextColor(0xFFB4480F);
				holder.status.setTextColor(0xFFB4480F);
				holder.hospital.setTextColor(0xFFB4480F);
				holder.source.setTextColor(0xFFB4480F);
				holder.rule.setTextColor(0xFFB4480F);
				holder.department.setTextColor(0xFFB4480F);
				break;
			case 2:
				holder.title.setText("电话问询券");
				holder.source.setText("电话咨询");
				holder.bottomLayout.setBackgroundResource(2130837559);
				holder.title.setTextColor(0xFF8F6A01);
				holder.validity.setTextColor(0xFF8F6A01);
				holder.status.setTextColor(0xFF8F6A01);
				holder.hospital.setTextColor(0xFF8F6A01);
				holder.source.setTextColor(0xFF8F6A01);
				holder.rule.setTextColor(0xFF8F6A01);
				holder.department.setTextColor(0xFF8F6A01);
				break;
			case 3:
				holder.title.setText("门诊问询券");
				holder.source.setText("门诊咨询");
				holder.bottomLayout.setBackgroundResource(2130837545);
				holder.title.setTextColor(0xFF43616B);
				holder.validity.setTextColor(0xFF43616B);
				holder.status.setTextColor(0xFF43616B);
				holder.hospital.setTextColor(0xFF43616B);
				holder.source.setTextColor(0xFF43616B);
				holder.rule.setTextColor(0xFF43616B);
				holder.department.setTextColor(0xFF43616B);
				break;
			case 4:
				holder.title.setText("名医出诊券");
				holder.source.setText("名医出诊");
				holder.bottomLayout.setBackgroundResource(2130837519);
				holder.title.setTextColor(0xFFD98403);
				holder.validity.setTextColor(0xFFD78402);
				holder.status.setTextColor(0xFFD78402);
				holder.hospital.setTextColor(0xFFD78402);
				holder.source.setTextColor(0xFFD78402);
				holder.rule.setTextColor(0xFFD78402);
				holder.department.setTextColor(0xFFD78402);
				break;
			}
		}

		return view;
	}
}
