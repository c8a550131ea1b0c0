/*
 * Builds the rows of a doctor list for one illness: row 0 describes the illness, row 1 is a
 * section heading, and each later row is a doctor card. Every row inflates the same layout and
 * shows or hides its blocks by position. listType picks the heading text and, together with
 * moreItemPosition, decides where a second heading falls among the doctor rows. The setters only
 * store values, so the caller must refresh the list to see them. The status icons at the end of
 * getView are bound at every position, so the doctor list must hold an entry for each row,
 * including rows 0 and 1.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class IllNessDoctorAdapter extends BaseAdapter {

	private Context context;
	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
	/**
	 * Position of the second heading row; it is read only when listType is not 0, 1 or 2. The
	 * default of 0 never matches, because that branch starts at position 2.
	 */
	private int moreItemPosition;
	private IllnessBean illness;
	/**
	 * Defaults to 100, which falls into the catch-all branches: the row 1 heading uses the same
	 * text as listType 1, and the moreItemPosition split is active.
	 */
	private int listType=100;

	public IllNessDoctorAdapter(Context context, List<DoctorInfoBean> doctors, IllnessBean illness) {
		this.context = context;
		this.doctors = doctors;
		this.illness = illness;
	}

	public int getListType() {
		return listType;
	}

	public void setMoreItemPosition(int moreItemPosition) {
		this.moreItemPosition = moreItemPosition;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder caches every sub-view once per inflated row, and recycled rows get it back
		// from the view tag.
		ExpandedMessageHolder holder = null;
		if(convertView == null){
			holder = new ExpandedMessageHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_doctor, null);
			holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
			holder.llLeft = (LinearLayout) convertView.findViewById(R.id.ll_left);
			holder.llRight = (LinearLayout) convertView.findViewById(R.id.ll_right);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_section_title);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_summary);

			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date_label);
			holder.llBottomLeft = (LinearLayout) convertView.findViewById(R.id.ll_bottom_left);
			holder.llBottomRight = (LinearLayout) convertView.findViewById(R.id.ll_bottom_right);

			holder.rlBottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);

			holder.dividerTop = convertView.findViewById(R.id.view_divider_top);
			holder.headView = (MyHeadView) convertView.findViewById(R.id.expand_headcontent);
			holder.nestListView = (NestListView) convertView.findViewById(R.id.nlv_refresh);
			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
			holder.tvExtra1 = (TextView) convertView.findViewById(R.id.tv_extra_1);
			holder.tvExtra2 = (TextView) convertView.findViewById(R.id.tv_extra_2);
			holder.tvExtra3 = (TextView) convertView.findViewById(R.id.tv_trend_office);
			holder.tvExtra4 = (TextView) convertView.findViewById(R.id.tv_trend_fans);
			holder.tvExtra5 = (TextView) convertView.findViewById(R.id.tv_trend_admire);
			holder.divider = convertView.findViewById(R.id.view_divider);
			holder.ivIcon1 = (ImageView) convertView.findViewById(R.id.iv_icon_1);
			holder.ivIcon2 = (ImageView) convertView.findViewById(R.id.iv_icon_2);
			holder.ivIcon3 = (ImageView) convertView.findViewById(R.id.iv_icon_3);
			holder.ivIcon4 = (ImageView) convertView.findViewById(R.id.iv_icon_4);
			holder.ivIcon5 = (ImageView) convertView.findViewById(R.id.iv_icon_5);
			convertView.setTag(holder);
		}else{
			holder = (ExpandedMessageHolder) convertView.getTag();
		}

		// Row 0 shows only the illness container and hides both ll_left and ll_right.
		if (position == 0) {
			holder.llContainer.setVisibility(View.VISIBLE);
			holder.llLeft.setVisibility(View.GONE);
			holder.llRight.setVisibility(View.GONE);
			// Illness name and summary must be non-null, because trim is called on both.
			holder.tvDate.setText(illness.getIllnessName().trim()+"");
			holder.tvContent.setText(illness.getSummary().trim()+"");
		}else if(position == 1){
			holder.llContainer.setVisibility(View.GONE);
			holder.llLeft.setVisibility(View.VISIBLE);
			holder.llRight.setVisibility(View.GONE);
			if (listType == 1) {
				holder.tvTitle.setText("名医推荐");
				holder.tvTime.setText("在线尽享E中医提供的优质服务");
			}else if(listType == 2){
				holder.tvTitle.setText("更多知名中医");
				holder.tvTime.setText("您可以全面掌握医生的动态信息");
			}else if(listType == 0){
				holder.tvTitle.setText("暂无医生资源");
				holder.tvTime.setText("您可以尝试别的相关疾病");
			}else{
				holder.tvTitle.setText("名医推荐");
				holder.tvTime.setText("在线尽享E中医提供的优质服务");
			}
		}else{
			// From row 2 on, the illness block is hidden and the doctor fields below are bound.
			// With listType 0 the visibility of ll_left, ll_right and the divider is not set here,
			// so a recycled row keeps whatever it had before.
			holder.llContainer.setVisibility(View.GONE);
			if (listType != 0) {
				if(listType == 1){
					holder.divider.setVisibility(View.VISIBLE);
					holder.llRight.setVisibility(View.VISIBLE);
					holder.llLeft.setVisibility(View.GONE);
					// The first doctor row, at position 2, hides the divider. listType 1 and 2
					// give every doctor row the same layout.
					if(position == 2){
						holder.divider.setVisibility(View.GONE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}else{
						holder.divider.setVisibility(View.VISIBLE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}
				}else if(listType == 2){
					holder.divider.setVisibility(View.VISIBLE);
					holder.llRight.setVisibility(View.VISIBLE);
					holder.llLeft.setVisibility(View.GONE);

					if(position == 2){
						holder.divider.setVisibility(View.GONE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}else{
						holder.divider.setVisibility(View.VISIBLE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}
				}else{
					holder.divider.setVisibility(View.VISIBLE);
					holder.llRight.setVisibility(View.VISIBLE);
					holder.llLeft.setVisibility(View.GONE);
					// Worked example with moreItemPosition 5: row 2 shows ll_right with no
					// divider, and rows 3 and 4 show it with a divider. Row 5 switches to ll_left
					// with the second heading, row 6 starts the next group with no divider, and
					// row 7 onward has the divider again. The heading row still binds the doctor
					// fields below, even though ll_right is hidden.
					if(position == 2){
						holder.divider.setVisibility(View.GONE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}else if (position == moreItemPosition) {
						holder.llLeft.setVisibility(View.VISIBLE);
						holder.llRight.setVisibility(View.GONE);
						holder.tvTitle.setText("更多知名中医");
						holder.tvTime.setText("您可以全面掌握医生的动态信息");
					}else if (position == moreItemPosition+1) {
						holder.divider.setVisibility(View.GONE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}else{
						holder.divider.setVisibility(View.VISIBLE);
						holder.llLeft.setVisibility(View.GONE);
						holder.llRight.setVisibility(View.VISIBLE);
					}
				}
			}


			holder.headView.setTag(Integer.valueOf(position));
			if (holder.headView.getTag().equals(position)) {
				// The head view gets a fixed color and an avatar URL built from the image host
				// prefix and the doctor's icon path.
				holder.headView.setOutColor(0xffe2caab);
				holder.headView.setImageUrl(SendConfig.IMAGE_OSS + doctors.get(position).getDoctorIcon());
			}
			// Null text fields are cleared to empty, so a recycled row never shows a value left
			// over from another doctor.
			if (doctors.get(position).getName() != null) {
				holder.tvCount.setText(doctors.get(position).getName()+"");
			}else {
				holder.tvCount.setText("");
			}
			if (doctors.get(position).getJobPosition() != null) {
				holder.tvExtra1.setText(doctors.get(position).getJobPosition()+"");
			}else {
				holder.tvExtra1.setText("");
			}
			if (doctors.get(position).getOfficeHospital() != null) {
				holder.tvExtra2.setText(doctors.get(position).getOfficeHospital()+"");
			}else {
				holder.tvExtra2.setText("");
			}
			if (doctors.get(position).getOrderNum() != null) {
				// The order count is shown with the 次 suffix appended.
				holder.tvExtra3.setText(doctors.get(position).getOrderNum()+"次");
			}else {
				holder.tvExtra3.setText("");
			}
			holder.tvExtra4.setText(doctors.get(position).getServiceTime()+"");
			// Attending is left blank when it is null, empty or the literal text "null".
			if (doctors.get(position).getAttending() != null
					&& !doctors.get(position).getAttending().equals("")
					&& !doctors.get(position).getAttending().equals("null")) {
				holder.tvExtra5.setText(doctors.get(position).getAttending());
			}else {
				holder.tvExtra5.setText("");
			}
			// Membership 1 or 2 shows the tag list and the bottom bars; any other value hides all
			// of them.
			if (doctors.get(position).getMembership() == 1 || doctors.get(position).getMembership() == 2) {
				holder.nestListView.setVisibility(View.VISIBLE);
				holder.llBottomLeft.setVisibility(View.VISIBLE);
				holder.llBottomRight.setVisibility(View.VISIBLE);
				holder.dividerTop.setVisibility(View.VISIBLE);
				holder.rlBottom.setVisibility(View.VISIBLE);
				holder.nestListView.setTag(Integer.valueOf(position));
				if (holder.nestListView.getTag().equals(position)) {
					// A new tag adapter is built on every bind from the doctor's tag list. A null
					// or empty list hides only the tag view, while the bottom bars stay visible.
					if (doctors.get(position).getDoctorTagsList() != null && doctors.get(position).getDoctorTagsList().size()>0){
						holder.nestListView.setVisibility(View.VISIBLE);
						IllnessDoctorTagAdapter tagAdapter = new IllnessDoctorTagAdapter(context, doctors.get(position).getDoctorTagsList());
						holder.nestListView.setAdapter(tagAdapter);
					}else {
						holder.nestListView.setVisibility(View.GONE);
					}
				}
			}else {
				holder.nestListView.setVisibility(View.GONE);
				holder.llBottomLeft.setVisibility(View.GONE);
				holder.llBottomRight.setVisibility(View.GONE);
				holder.dividerTop.setVisibility(View.GONE);
				holder.rlBottom.setVisibility(View.GONE);
			}
		}

		// These five icons read the doctor at every position, rows 0 and 1 included. A state equal
		// to 1 picks the colored drawable, and any other value picks the gray one.
		if (doctors.get(position).getOnlineState() == 1) {
			holder.ivIcon1.setImageResource(R.drawable.state_green);
		}else {
			holder.ivIcon1.setImageResource(R.drawable.state_gray);
		}
		if (doctors.get(position).getPhoneState() == 1) {
			holder.ivIcon2.setImageResource(R.drawable.phone_blue);
		}else {
			holder.ivIcon2.setImageResource(R.drawable.phone_gray);
		}
		if (doctors.get(position).getGuahaoState() == 1) {
			holder.ivIcon3.setImageResource(R.drawable.register_orange);
		}else {
			holder.ivIcon3.setImageResource(R.drawable.register_gray);
		}
		if (doctors.get(position).getAddnumState() == 1) {
			holder.ivIcon4.setImageResource(R.drawable.addnum_green);
		}else {
			holder.ivIcon4.setImageResource(R.drawable.addnum_gray);
		}
		if (doctors.get(position).getOutpatientState() == 1) {
			holder.ivIcon5.setImageResource(R.drawable.admire_red);
		}else {
			holder.ivIcon5.setImageResource(R.drawable.admire_gray);
		}
		return convertView;
	}
}
