/*
 * Binds outpatient records to list rows and picks one of three layouts from the row's position and
 * data. The constructor takes the records and two lists of start offsets and durations that are
 * read at the same indexes. It then runs a countdown runnable once on the calling thread. getView
 * inflates each row once and caches its child views in a holder stored as the view's tag. On every
 * bind it sets each visibility the chosen branch needs. Doctor rows drive a digital clock from the
 * offset and duration lists, send clock and head-click events to helper classes that hold this
 * adapter, and show order progress.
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

public class OutpatientAllAdapter extends BaseAdapter {
	
	private List<OutPatientInfo2_0> infos = new ArrayList<OutPatientInfo2_0>();
	/**
	 * startOffsets and durations are read at the same position as infos, so for every doctor row
	 * both lists must hold at least position+1 entries, or get throws.
	 */
	List<Long> startOffsets = new ArrayList<Long>();
	List<Long> durations = new ArrayList<Long>();
	Context context;
	Runnable refreshRunnable;
    Handler handler;
    /**
     * When false, getView attaches no click listener to the head view; the change only affects
     * rows bound after it is made.
     */
    private boolean clickEnabled=true;
	public OutpatientAllAdapter(Context context, List<OutPatientInfo2_0> infos,
			List<Long> startOffsets,List<Long> durations)
	{
		this.context = context;
		// The three lists are kept by reference, not copied, so changes the caller makes to them
		// show on the next bind.
		this.infos = infos;
		this.startOffsets = startOffsets;
		this.durations = durations;
		startRefresh();
	}
	private void startRefresh()
    {
        // The local runnable gets this adapter and its run() is called directly, so it runs
        // synchronously inside the constructor rather than on another thread.
        OutpatientAllCountdownThread refreshRunnable = new OutpatientAllCountdownThread(this);
        refreshRunnable.run();
    }
	
	public void setClickEnabled(boolean clickEnabled){
		this.clickEnabled=clickEnabled;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever items are added or removed before a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutpatientAllCardViewHolder holder = null;
		// Inflation and the findViewById lookups happen only for a fresh row; recycled rows reuse
		// the holder stored as their tag.
		if (convertView == null)
		{
			holder = new OutpatientAllCardViewHolder();
			convertView = LayoutInflater.from(context).inflate(2130903171, null);
			holder.headView = (MyHeadView) convertView.findViewById(2131361944);
			holder.nameText = (TextView) convertView.findViewById(2131361945);
			holder.deptText = (TextView) convertView.findViewById(2131361946);
			holder.clockView = (CustomDigitalClock) convertView.findViewById(R.id.textview_tag);
			holder.timeText = (TextView) convertView.findViewById(R.id.outpatient_time);
			holder.statusText = (TextView) convertView.findViewById(R.id.textview_title_content);
            holder.priceText=(TextView)convertView.findViewById(R.id.outpatient_price);
			holder.countText = (TextView) convertView.findViewById(R.id.textview_content);
			holder.typeText = (TextView) convertView.findViewById(R.id.textview_title_ques_content);
			holder.tagText = (TextView) convertView.findViewById(R.id.textview_price);
			holder.noteText = (TextView) convertView.findViewById(R.id.textview_note);
			holder.feeText = (TextView) convertView.findViewById(R.id.textview_fee);
			holder.amountText = (TextView) convertView.findViewById(R.id.textview_amount);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
			holder.dateText = (TextView) convertView.findViewById(2131362382);
			holder.addressText = (TextView) convertView.findViewById(R.id.textview_address);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.relativelayout_content);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottom);
			holder.listView = (NestListView) convertView.findViewById(2131362381);
			holder.moreText = (TextView) convertView.findViewById(R.id.more);
			holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.layout_footer);
			holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extra_layout);
			holder.extraLayout2 = (LinearLayout) convertView.findViewById(R.id.more_layout);
			convertView.setTag(holder);
		} else
		{
			holder = (OutpatientAllCardViewHolder) convertView.getTag();
		}
		// Positions 0 and 1 get fixed layouts whatever their data. From position 2 on, the doctor
		// id decides the layout. Each branch sets every visibility it depends on, because a
		// recycled view keeps the state of its previous item.
		if (position == 0)
		{
			holder.footerLayout.setVisibility(View.GONE);
			holder.moreText.setVisibility(View.GONE);
			holder.extraLayout.setVisibility(View.VISIBLE);
			holder.extraLayout2.setVisibility(View.GONE);
		} else if (position == 1)
		{
			holder.footerLayout.setVisibility(View.GONE);
			holder.moreText.setVisibility(View.VISIBLE);
			holder.extraLayout2.setVisibility(View.VISIBLE);
			holder.moreText.setText(infos.get(position).getDrugshopName());
			holder.extraLayout.setVisibility(View.GONE);
		} else
		{
			holder.extraLayout.setVisibility(View.GONE);
			// A null or empty doctor id falls to the else branch, which renders the row like
			// position 1, with the shop name in the more text.
			if (infos.get(position).getDoctorId() != null && !infos.get(position).getDoctorId().equals(""))
			{
				holder.footerLayout.setVisibility(View.VISIBLE);
				holder.moreText.setVisibility(View.GONE);
				holder.extraLayout2.setVisibility(View.GONE);
				holder.headView.setTag(position);
				if(holder.headView.getTag().equals(position)){
					holder.headView.setOutColor(0xffe2caab);
					holder.headView.setImageUrl(SendConfig.IMAGE_OSS + infos.get(position).getDoctorIcon());
					String userSid=infos.get(position).getDoctorId();
					String doctorSid=infos.get(position).getDoctorSid()+"";
					if(clickEnabled){
						holder.headView.setOnClickListener(new OutpatientAllDoctorClickListener(this, userSid, doctorSid));
					}
				}
				holder.nameText.setText(infos.get(position).getName());
				holder.deptText.setText(infos.get(position).getJobPosition());
				holder.clockView.setTag(position);
				holder.clockView.setIndex(infos.get(position).getSid());
				holder.clockView.setIsRun(true);
				long startOffset;
				if(holder.clockView.getTag().equals(position)&&holder.clockView.getIndex()==infos.get(position).getSid()){
					SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				    // With a positive start interval, the clock's end value is the stored offset
				    // plus the duration; offset 5000 and duration 60000 give 65000. Otherwise the
				    // duration alone is passed as the end value.
				    if(Long.valueOf(infos.get(position).getStartInterval())>0){
				    	startOffset=startOffsets.get(position);
				    	Long endTime=startOffset+durations.get(position);
				    	holder.clockView.setTimeInfo(simple.format(infos.get(position).getStartDate()), endTime, durations.get(position), 0);
				    }else{
				    	holder.clockView.setTimeInfo(simple.format(infos.get(position).getStartDate()), durations.get(position), durations.get(position), 0);
				    }
				    // A new clock listener is made on each bind, so the latest bind of a recycled
				    // clock view decides which listener it reports to.
				    holder.clockView.setClockListener(new OutpatientAllCallbacks(this));
				}
				// A distance of "2.5" shows as "<2.5km"; a null or empty distance shows the fixed
				// no-distance text.
				if (infos.get(position).getDistance() != null && !infos.get(position).getDistance().equals(""))
				{
					holder.timeText.setText("<" + infos.get(position).getDistance() + "km");
				} else
				{
					holder.timeText.setText("距离无");
				}
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                holder.statusText.setText(infos.get(position).getOfficeHospital());
                // A non-empty medicare code appends "(医保)" after the shop name in the location
                // text.
                if(infos.get(position).getMedicareCode()!=null&&!infos.get(position).getMedicareCode().equals("")){
                	holder.dateText.setText("出诊地点:"+"  "+infos.get(position).getDrugshopName() + "(医保)");
                }else{
                	holder.dateText.setText("出诊地点:"+"  "+infos.get(position).getDrugshopName());
                }
                holder.priceText.setText(infos.get(position).getSpecialDes()+"");
                // With a date, the date shows as yyyy-MM-dd and the time is indented by four
                // spaces. Without one, the date text is cleared so a recycled row doesn't keep the
                // previous item's date.
                if(infos.get(position).getOutpatientDate()!=null){
                	holder.countText.setText(sdf.format(infos.get(position).getOutpatientDate()));
                	holder.typeText.setText("    "+infos.get(position).getOutpatientTime());
                }else{
                	holder.countText.setText("");
                	holder.typeText.setText(infos.get(position).getOutpatientTime());
                }
				holder.tagText.setText(MyCommonUtils.StrToString(infos.get(position).getPrice() + ""));
				holder.noteText.setTextSize(14);
				holder.noteText.setTextColor(0xff9f928c);
				holder.noteText.setText("原价 ¥" + MyCommonUtils.StrToString(infos.get(position).getOriginalPrice() + ""));
				MyLog.i("TAG", "=-=-=" + infos.get(position).getOriginalPrice());
				// setFlags replaces the paint's whole flag set with strike-through alone, and the
				// reused view keeps this paint on later binds.
				holder.noteText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				holder.feeText.setText(infos.get(position).getOrderNum() + "人");
				holder.amountText.setText(infos.get(position).getMinNum() + "");

				// Once orderNum reaches maxNum, the bottom layout is hidden and the address text
				// shown; the progress bar stays visible in both cases.
				if (infos.get(position).getOrderNum() >= infos.get(position).getMaxNum())
				{
					holder.bottomLayout.setVisibility(View.GONE);
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.addressText.setVisibility(View.VISIBLE);
				} else
				{
					holder.bottomLayout.setVisibility(View.VISIBLE);
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.addressText.setVisibility(View.GONE);
				}
				// Progress is orderNum/minNum to two decimals, rounded half-even, then times 100.
				// For example, 3/8 = 0.375 gives 0.38, then 38.00. The result can pass 100 when
				// orderNum exceeds minNum. A minNum of 0 is met already, so the bar is full.
				BigDecimal bd1 = new BigDecimal(infos.get(position).getOrderNum() + "");
				BigDecimal bd2 = new BigDecimal(infos.get(position).getMinNum() + "");
				BigDecimal bd3 = bd2.signum() == 0 ? BigDecimal.ONE : bd1.divide(bd2, 2, BigDecimal.ROUND_HALF_EVEN);
				BigDecimal bd4 = new BigDecimal(100);
				bd3 = bd3.multiply(bd4);
				// The scaled decimal is turned into text, passed through StrToString and parsed
				// with Integer.valueOf. ProgressBar clamps values above its maximum, so an
				// over-100 result draws as a full bar.
				holder.progressBar.setProgress(Integer.valueOf(MyCommonUtils.StrToString(bd3 + "")));
				holder.listView.setTag(position);
				if(holder.listView.getTag().equals(position)){
					// Each bind builds a new tag adapter for the nested list; a null or empty tag
					// list hides the list instead.
					if(infos.get(position).getDoctorTagsList()!=null&&infos.get(position).getDoctorTagsList().size()>0){
						holder.listView.setVisibility(View.VISIBLE);
						IllnessDoctorTagAdapter illnessAdapter=new IllnessDoctorTagAdapter(context, infos.get(position).getDoctorTagsList());
						holder.listView.setAdapter(illnessAdapter);
					}else{
						holder.listView.setVisibility(View.GONE);
					}
				}
			} else
			{
				holder.footerLayout.setVisibility(View.GONE);
				holder.moreText.setVisibility(View.VISIBLE);
				holder.extraLayout2.setVisibility(View.VISIBLE);
				holder.moreText.setText(infos.get(position).getDrugshopName());
			}
		}
		return convertView;
	}
}
