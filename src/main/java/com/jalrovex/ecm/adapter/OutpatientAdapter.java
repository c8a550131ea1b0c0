/*
 * Binds a list of outpatient appointment records to card rows in an Android list, each card
 * showing a doctor, a countdown clock, the venue, prices and an order progress bar. The
 * constructor stores the records together with two lists of times that line up with them by
 * position, then starts the countdown by handing the adapter to OutpatientCountdownThread. getView
 * reuses each row's view holder and fills the card from the record at that position; rows without
 * a doctor id collapse to a single line of text. The clickEnabled flag decides whether the doctor
 * avatar opens OutpatientDoctorClickListener, and each clock reports to OutpatientCallbacks.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.view.CustomDigitalClock;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OutpatientAdapter extends BaseAdapter {

	Context context;
	private List<OutPatientInfo2_0> outpatients = new ArrayList<OutPatientInfo2_0>();
	/**
	 * Per-row values read by position in getView; each must have an entry for every index of
	 * outpatients that has a doctor id, or get throws IndexOutOfBoundsException.
	 */
	List<Long> intervals = new ArrayList<Long>();
	List<Long> baseTimes = new ArrayList<Long>();
	private boolean clickEnabled = true;

	public OutpatientAdapter(Context context,
			List<OutPatientInfo2_0> outpatients, List<Long> intervals,
			List<Long> baseTimes) {
		this.context = context;
		this.outpatients = outpatients;
		this.intervals = intervals;
		this.baseTimes = baseTimes;
		// The countdown is started only once, here, after all three lists are assigned, because
		// OutpatientCountdownThread receives this adapter.
		startCountdown();
	}

	Handler handler;
	Runnable refreshTask;

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {

		OutpatientCountdownThread countdownThread = new OutpatientCountdownThread(
				this);
		// run() is called as a plain method, so whatever it does happens on the constructor's
		// thread before the constructor returns.
		countdownThread.run();
	}

	/**
	 * Only rows bound after this call are affected; rows already on screen keep their listener
	 * until getView binds them again.
	 */
	public void setClickEnabled(boolean clickEnabled) {
		this.clickEnabled = clickEnabled;
	}

	@Override
	public int getCount() {
		return outpatients.size();
	}

	@Override
	public Object getItem(int position) {
		return outpatients.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutpatientCardViewHolder appHolder = null;

		// The holder keeps the looked-up child views in the row's tag, so findViewById runs only
		// when a row is first inflated.
		if (convertView == null) {
			appHolder = new OutpatientCardViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_outpatient_card, null);
			appHolder.headView = (MyHeadView) convertView
					.findViewById(R.id.doctor_imageview);
			appHolder.nameText = (TextView) convertView
					.findViewById(R.id.doctor_name_text);
			appHolder.deptText = (TextView) convertView
					.findViewById(R.id.doctor_level_text);
			appHolder.clockView = (CustomDigitalClock) convertView
					.findViewById(R.id.left_clock_text);
			appHolder.timeText = (TextView) convertView
					.findViewById(R.id.origin_value_text);
			appHolder.statusText = (TextView) convertView
					.findViewById(R.id.doctor_dept_text);
			appHolder.priceText = (TextView) convertView
					.findViewById(R.id.origin_text);
			appHolder.countText = (TextView) convertView
					.findViewById(R.id.supply_text);
			appHolder.typeText = (TextView) convertView
					.findViewById(R.id.time_type_text);
			appHolder.tagText = (TextView) convertView
					.findViewById(R.id.mode_text);
			appHolder.noteText = (TextView) convertView
					.findViewById(R.id.fee_text);
			appHolder.feeText = (TextView) convertView
					.findViewById(R.id.dot_text);
			appHolder.amountText = (TextView) convertView
					.findViewById(R.id.amount_text);
			appHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.charity_progress_bar);
			appHolder.dateText = (TextView) convertView
					.findViewById(R.id.outpatient_address_text);
			appHolder.addressText = (TextView) convertView
					.findViewById(R.id.add_address_text);
			appHolder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.progress_layout);
			appHolder.bottomLayout = (LinearLayout) convertView
					.findViewById(R.id.content_layout);
			appHolder.listView = (NestListView) convertView
					.findViewById(R.id.lv_illness_doctor_tags);
			appHolder.moreText = (TextView) convertView
					.findViewById(R.id.more_text);
			appHolder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.footer_layout);
			convertView.setTag(appHolder);
		} else {
			appHolder = (OutpatientCardViewHolder) convertView.getTag();
		}
		// A missing or empty doctor id turns the card into a one-line row showing the drug shop
		// name, with the whole footer hidden.
		if (outpatients.get(position).getDoctorId() == null
				|| outpatients.get(position).getDoctorId().equals("")) {
			appHolder.footerLayout.setVisibility(View.GONE);
			appHolder.moreText.setVisibility(View.VISIBLE);
			appHolder.moreText.setText(outpatients.get(position)
					.getDrugshopName());
		} else {

			// Both visibilities are reset on every bind because a recycled row may last have been
			// used for a record without a doctor.
			appHolder.footerLayout.setVisibility(View.VISIBLE);
			appHolder.moreText.setVisibility(View.GONE);
			appHolder.headView.setTag(position);
			if (appHolder.headView.getTag().equals(position)) {

				appHolder.headView.setOutColor(0xffe2caab);
				appHolder.headView.setImageUrl(SendConfig.IMAGE_OSS
						+ outpatients.get(position).getDoctorIcon());

				String doctorId = outpatients.get(position).getDoctorId();
				String doctorSid = outpatients.get(position).getDoctorSid()
						+ "";
				if (clickEnabled) {
					appHolder.headView
							.setOnClickListener(new OutpatientDoctorClickListener(
									this, doctorId, doctorSid));
				} else {
					// Setting clickable to false is needed as well as clearing the listener, since
					// setOnClickListener(listener) alone leaves the view clickable.
					appHolder.headView.setOnClickListener(null);
					appHolder.headView.setClickable(false);
				}

			}
			appHolder.nameText.setText(outpatients.get(position).getName());
			appHolder.deptText.setText(outpatients.get(position)
					.getJobPosition());
			appHolder.clockView.setTag(position);
			appHolder.clockView.setIndex(outpatients.get(position).getSid());

			if (appHolder.clockView.getTag().equals(position)
					&& (appHolder.clockView.getIndex() == outpatients.get(
							position).getSid())) {

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");

				// With a positive start interval the clock's second argument is that row's
				// interval plus its base time, e.g. 600 and 1000 give 1600; otherwise the base
				// time fills both slots.
				if (Long.valueOf(outpatients.get(position).getStartInterval()) > 0) {
					Long intervalTime = intervals.get(position);
					intervalTime += baseTimes.get(position);
					// 设置间隔倒计时
					appHolder.clockView.setTimeInfo(
							simpleDateFormat.format(outpatients.get(position)
									.getStartDate()), intervalTime,
							baseTimes.get(position), 0);
				} else {
					// 设置间隔倒计时
					appHolder.clockView.setTimeInfo(
							simpleDateFormat.format(outpatients.get(position)
									.getStartDate()), baseTimes.get(position),
							baseTimes.get(position), 0);
				}

				// A new OutpatientCallbacks is attached on every bind, replacing any listener left
				// on a recycled clock.
				appHolder.clockView
						.setClockListener(new OutpatientCallbacks(this));
			}
			// An absent distance shows a fixed placeholder string instead of "<null km".
			if (outpatients.get(position).getDistance() == null
					|| outpatients.get(position).getDistance().equals("")) {
				appHolder.timeText.setText("距离无");
			} else {
				appHolder.timeText.setText("<"
						+ outpatients.get(position).getDistance() + "km");
			}
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
			appHolder.statusText.setText(outpatients.get(position)
					.getOfficeHospital());
			// A non-empty medicare code appends the "(医保)" marker to the venue line; the shop name
			// is shown either way.
			if (outpatients.get(position).getMedicareCode() == null
					|| outpatients.get(position).getMedicareCode().equals("")) {
				appHolder.dateText.setText("出诊地点:  "
						+ outpatients.get(position).getDrugshopName());
			} else {
				appHolder.dateText.setText("出诊地点:  "
						+ outpatients.get(position).getDrugshopName() + "(医保)");
			}
			appHolder.priceText.setText(outpatients.get(position)
					.getSpecialDes()
					+ "");
			// With a date the time goes on its own text view after four spaces of padding; without
			// one, countText is cleared so a recycled row shows no stale date.
			if (outpatients.get(position).getOutpatientDate() != null) {

				appHolder.countText.setText(simpleDate.format(outpatients
						.get(position).getOutpatientDate()));
				appHolder.typeText.setText("    "
						+ outpatients.get(position).getOutpatientTime());
			} else {
				appHolder.countText.setText("");
				appHolder.typeText.setText(outpatients.get(position)
						.getOutpatientTime());
			}
			appHolder.tagText.setText(MyCommonUtils
					.StrToString(outpatients.get(position).getPrice()
							+ ""));
			appHolder.noteText.setTextSize(14);
			appHolder.noteText.setTextColor(0xFF9F928C);

			appHolder.noteText.setText("原价 ¥"
					+ MyCommonUtils.StrToString(outpatients.get(position)
							.getOriginalPrice()
							+ ""));
			MyLog.i("TAG",
					"=-=-=" + outpatients.get(position).getOriginalPrice());

			// setFlags replaces the paint's flags with just strike-through, so the original price
			// appears crossed out next to the current price in tagText.
			appHolder.noteText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);

			appHolder.feeText.setText((outpatients.get(position).getOrderNum())
					+ "");

			appHolder.amountText.setText(outpatients.get(position).getMinNum()
					+ "");

			// Once orders reach the maximum, the bottom layout is swapped for addressText; the
			// progress bar stays visible in both branches.
			if (outpatients.get(position).getOrderNum() >= outpatients.get(
					position).getMaxNum()) {
				appHolder.bottomLayout.setVisibility(View.GONE);
				appHolder.progressBar.setVisibility(View.VISIBLE);
				appHolder.addressText.setVisibility(View.VISIBLE);
			} else {
				appHolder.bottomLayout.setVisibility(View.VISIBLE);
				appHolder.progressBar.setVisibility(View.VISIBLE);
				appHolder.addressText.setVisibility(View.GONE);
			}
			// Progress is orderNum / minNum as a percentage. For 3 / 8 = 0.375, half-even rounding
			// at two places gives 0.38, and times 100 gives 38.00. A minNum of 0 is met already, so
			// the bar is full.
			BigDecimal b1 = new BigDecimal(outpatients.get(position)
					.getOrderNum() + "");
			BigDecimal b2 = new BigDecimal(outpatients.get(position)
					.getMinNum() + "");
			// The zero check comes before divide, which would throw ArithmeticException on a zero
			// divisor; ONE times 100 then gives 100.
			BigDecimal b3 = b2.signum() == 0 ? BigDecimal.ONE : b1.divide(b2, 2, BigDecimal.ROUND_HALF_EVEN);
			BigDecimal b4 = new BigDecimal(100);
			b3 = b3.multiply(b4);
			appHolder.progressBar.setProgress(Integer
					.valueOf(MyCommonUtils.StrToString(b3 + "")));

			appHolder.listView.setTag(position);
			// A new IllnessDoctorTagAdapter is built on each bind, so the nested tag list always
			// matches the current record even in a recycled row.
			if (appHolder.listView.getTag().equals(position)) {
				if (outpatients.get(position).getDoctorTagsList() != null
						&& outpatients.get(position).getDoctorTagsList().size() > 0) {
					appHolder.listView.setVisibility(View.VISIBLE);
					IllnessDoctorTagAdapter tagAdapter = new IllnessDoctorTagAdapter(
							context, outpatients.get(position)
									.getDoctorTagsList());
					appHolder.listView.setAdapter(tagAdapter);
				} else {
					// Records with a null or empty tag list hide the nested list rather than keep
					// the tags from the row's previous record.
					appHolder.listView.setVisibility(View.GONE);
				}
			}

		}
		return convertView;
	}

}
