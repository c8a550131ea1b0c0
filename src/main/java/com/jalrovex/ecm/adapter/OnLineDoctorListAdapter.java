/*
 * Fills a sectioned doctor list: row 0 is a header card for the service type, row 1 is a section
 * title, and each row from 2 on shows one doctor. Rows 0 and 1 never read the doctors list, but
 * getCount still counts them, so entries 0 and 1 of the list are not shown. tabType, set from
 * outside, picks the row 1 title and the divider pattern. With its default value, the row at
 * moreItemIndex turns into a second section title. All row kinds share one layout and one
 * ConsultationDetailHolder, so each branch sets the visibility of the parts it uses, because a
 * recycled view keeps its previous row's state.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class OnLineDoctorListAdapter extends BaseAdapter {

	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
	private Context context;
	/**
	 * Starts at 100, which matches none of the 0, 1 or 2 branches in getView. Until setTabType is
	 * called, rows from 2 on take the last branch, which uses moreItemIndex, and row 1 keeps
	 * whatever title text its view already had.
	 */
	private int tabType = 100;// 0,1,2
	private String serviceType;
	/**
	 * Defaults to 0. getView checks it only for positions 2 and up, so a value of 0 or 1 makes no
	 * row into the extra title. For example, with 5, row 5 shows the title and row 6 starts the
	 * next group without a divider.
	 */
	private int moreItemIndex;

	/**
	 * The list and service type are kept by reference; serviceType must not be null because row 0
	 * calls equals on it.
	 */
	public OnLineDoctorListAdapter(Context context,
			List<DoctorInfoBean> doctors, String serviceType) {
		this.context = context;
		this.doctors = doctors;
		this.serviceType = serviceType;
	}

	public int getTabType() {
		return tabType;
	}

	/**
	 * Only rows bound after this call use the new index; rows already on screen change when the
	 * list rebinds them.
	 */
	public void setMoreItemIndex(int moreItemIndex) {
		this.moreItemIndex = moreItemIndex;
	}

	/**
	 * Rows already on screen keep their old titles and dividers until the list rebinds them.
	 */
	public void setTabType(int tabType) {
		this.tabType = tabType;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ConsultationDetailHolder holder;
		// All views are found once at inflation and kept in the holder on the view's tag; later
		// binds of a recycled view only read the tag.
		if (convertView == null) {
			holder = new ConsultationDetailHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_doctor_online, null);
			holder.headerLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_service);
			holder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_more);
			holder.bottomLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_bottom);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.hospital = (TextView) convertView
					.findViewById(R.id.tv_hospital);
			holder.department = (TextView) convertView
					.findViewById(R.id.tv_department);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.avatar = (MyHeadView) convertView
					.findViewById(R.id.iv_avatar_doctor);
			holder.nestList = (NestListView) convertView
					.findViewById(R.id.listView1);
			holder.status = (TextView) convertView
					.findViewById(R.id.text_doctor_status);
			holder.count = (TextView) convertView
					.findViewById(R.id.text_doctor_patientCount);
			holder.fee = (TextView) convertView
					.findViewById(R.id.text_doctor_onlinetime);
			holder.amount = (TextView) convertView
					.findViewById(R.id.text_doctor_medicalFee);
			holder.label = (TextView) convertView.findViewById(R.id.tv_label);
			holder.remark = (TextView) convertView.findViewById(R.id.tv_remark);
			holder.divider = (View) convertView.findViewById(R.id.include1);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.item_one);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.item_two);
			holder.phoneIcon = (ImageView) convertView
					.findViewById(R.id.item_three);
			holder.videoIcon = (ImageView) convertView
					.findViewById(R.id.item_four);
			holder.moreIcon = (ImageView) convertView
					.findViewById(R.id.item_five);
			holder.badgeIcon = (ImageView) convertView
					.findViewById(R.id.iv_badge);
			convertView.setTag(holder);
		} else {
			holder = (ConsultationDetailHolder) convertView.getTag();
		}
		// Row 0 shows only the header card. Each of the three known service type strings sets a
		// badge, a heading and a description. Any other string sets only the department text and
		// leaves the badge and texts the view had before.
		if (position == 0) {
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.infoLayout.setVisibility(View.GONE);
			holder.bottomLayout.setVisibility(View.GONE);
			holder.department.setText(serviceType);
			if (serviceType.equals("在线咨询")) {
				holder.badgeIcon
						.setImageResource(R.drawable.consultation_badge_online);
				holder.time.setText("在线图文语音咨询");
				holder.hospital
						.setText("用户通过悦康App及时与选择的医生进行一对一的线上图文语音咨询。通过在线咨询可以同时获取到不同城市、不同医院权威专家的咨询建议，高效的帮您获取到相对客观的建议。");
			} else if (serviceType.equals("电话咨询")) {
				holder.badgeIcon
						.setImageResource(R.drawable.consultation_badge_telephone);
				holder.time.setText("一刻钟专属电话咨询");
				holder.hospital
						.setText("用户通过悦康App可预约医生进行一对一的电话咨询。通过电话咨询可以同时获取到不同城市、不同医院权威专家的咨询建议，高效的帮您获取到相对客观的建议。");
			} else if (serviceType.equals("门诊加号")) {
				holder.badgeIcon
						.setImageResource(R.drawable.consultation_badge_number);
				holder.time.setText("门诊加号绿色加号");
				holder.hospital
						.setText("用户通过悦康App可预约医生所在医院的门诊加号。用户在选定的时间，到达的医生指定医院进行就诊。");
			}
			holder.department.setTextColor(Color.WHITE);

		} else if (position == 1) {
			// Row 1 shows only the section title; tabType 1, 2 and 0 each give a title and
			// subtitle, and any other value leaves the text unchanged.
			holder.headerLayout.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.bottomLayout.setVisibility(View.GONE);
			if (this.tabType == 1) {
				holder.name.setText("名医推荐");
				holder.title.setText("在线尽享悦康提供的优质服务");
			} else if (this.tabType == 2) {
				holder.name.setText("更多知名中医");
				holder.title.setText("您可以全面掌握医生的动态信息");
			} else if (this.tabType == 0) {
				holder.name.setText("暂无医生资源");
				holder.title.setText("您可以尝试别的相关疾病");
			}
		} else {
			// Rows from 2 on are doctor rows. The header card is hidden for every tab type, and
			// the doctor fields below are filled in every case, including the moreItemIndex row.
			holder.headerLayout.setVisibility(View.GONE);
			if (this.tabType == 0) {
				// no doctors: the section layouts are left as they are
			} else if (this.tabType == 1) {
				// These settings are the default for a doctor row; position 2, the first doctor,
				// then drops the divider so the group starts without one.
				holder.divider.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.infoLayout.setVisibility(View.GONE);
				if (position == 2) {
					holder.divider.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				}
			} else if (this.tabType == 2) {
				// Same pattern as tab 1: every doctor row shows the divider except position 2.
				holder.divider.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.infoLayout.setVisibility(View.GONE);
				if (position == 2) {
					holder.divider.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				}
			} else {
				// Any other tab type gives two doctor groups. Position 2 and the row right after
				// moreItemIndex each start a group without a divider, and the moreItemIndex row
				// swaps its doctor block for a section title. For example, with moreItemIndex 5,
				// rows 2 and 6 have no divider, row 5 shows the title, and rows 3, 4, 7 and on
				// show the divider.
				holder.divider.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.infoLayout.setVisibility(View.GONE);
				if (position == 2) {
					holder.divider.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				} else if (position == moreItemIndex) {
					holder.infoLayout.setVisibility(View.VISIBLE);
					holder.bottomLayout.setVisibility(View.GONE);
					holder.name.setText("更多知名中医");
					holder.title.setText("您可以全面掌握医生的动态信息");
				} else if (position == moreItemIndex + 1) {
					holder.divider.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
					holder.infoLayout.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
				}
			}

			// The tag is set to this position just before the check, so the check passes. The
			// avatar then gets an opaque ARGB outer color and a URL built from the IMAGE_OSS
			// prefix plus the doctor's icon path.
			holder.avatar.setTag(position);
			if (holder.avatar.getTag().equals(position)) {
				holder.avatar.setOutColor(0xffe2caab);
				holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
						+ doctors.get(position).getDoctorIcon());
			}
			// These null checks clear the field instead of leaving the previous doctor's text on a
			// recycled row; the order count gets a 次 suffix, so 12 shows as 12次.
			if (doctors.get(position).getName() != null)
				holder.status.setText(doctors.get(position).getName() + "");
			else
				holder.status.setText("");
			if (doctors.get(position).getJobPosition() != null)
				holder.count.setText(doctors.get(position).getJobPosition()
						+ "");
			else
				holder.count.setText("");
			if (doctors.get(position).getOfficeHospital() != null)
				holder.fee.setText(doctors.get(position).getOfficeHospital()
						+ "");
			else
				holder.fee.setText("");
			if (doctors.get(position).getOrderNum() != null)
				holder.amount.setText(doctors.get(position).getOrderNum() + "次");
			else
				holder.amount.setText("");
			holder.label
					.setText(doctors.get(position).getServiceTime() + "");
			// The attending text is left blank when it is null, empty, or the literal string null.
			if (doctors.get(position).getAttending() == null
					|| doctors.get(position).getAttending().equals("")
					|| doctors.get(position).getAttending().equals("null"))
				holder.remark.setText("");
			else
				holder.remark.setText(doctors.get(position).getAttending());

			// The tag list gets a new IllnessDoctorTagAdapter on each bind and is hidden when the
			// doctor's tag list is null or empty, so it takes no space.
			holder.nestList.setTag(position);
			if (holder.nestList.getTag().equals(position)) {
				if (doctors.get(position).getDoctorTagsList() != null
						&& doctors.get(position).getDoctorTagsList().size() > 0) {
					holder.nestList.setVisibility(View.VISIBLE);
					IllnessDoctorTagAdapter adapter = new IllnessDoctorTagAdapter(
							context, doctors.get(position).getDoctorTagsList());
					holder.nestList.setAdapter(adapter);
				} else {
					holder.nestList.setVisibility(View.GONE);
				}
			}
			// Each state shows its active drawable only when the value is exactly 1; any other
			// value shows the inactive one. The online state drives arrowIcon, the phone state
			// statusIcon, the guahao state phoneIcon, the addnum state videoIcon and the
			// outpatient state moreIcon.
			if (doctors.get(position).getOnlineState() == 1) {
				holder.arrowIcon.setImageResource(R.drawable.consultation_online_active);
			} else {
				holder.arrowIcon.setImageResource(R.drawable.consultation_online_disactive);
			}
			if (doctors.get(position).getPhoneState() == 1) {
				holder.statusIcon.setImageResource(R.drawable.consultation_telephone_active);
			} else {
				holder.statusIcon.setImageResource(R.drawable.consultation_telephone_disactive);
			}
			if (doctors.get(position).getGuahaoState() == 1) {
				holder.phoneIcon.setImageResource(R.drawable.consultation_appointment_active);
			} else {
				holder.phoneIcon.setImageResource(R.drawable.consultation_appointment_disactive);
			}
			if (doctors.get(position).getAddnumState() == 1) {
				holder.videoIcon.setImageResource(R.drawable.consultation_video_active);
			} else {
				holder.videoIcon.setImageResource(R.drawable.consultation_video_disactive);
			}
			if (doctors.get(position).getOutpatientState() == 1) {
				holder.moreIcon.setImageResource(R.drawable.consultation_register_active);
			} else {
				holder.moreIcon.setImageResource(R.drawable.consultation_register_disactive);
			}

		}

		return convertView;
	}

}
