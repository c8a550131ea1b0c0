/*
 * Shows one outpatient slot as a month-and-day date, a time text and a booked count. setDate fills
 * all three from an OutPatientInfo2_0 and makes the whole view clickable through a helper
 * constructed with this view. setSelectItemListener stores the listener alongside the info.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;

import java.text.SimpleDateFormat;

/**
 * 显示门诊日期、门诊时间和已预约人数
 * @ClassName: OutpatientTimeSelectView 
 */
public class OutpatientTimeSelectView extends LinearLayout {
	private TextView timeText;
	private TextView dateText;
	private TextView orderNumText;
	
	
	Context context;
	
	OutPatientInfo2_0 outpatientInfo;
	
	public OutpatientTimeSelectView(Context context) {
        // Delegates so that the layout is inflated and the text views are found for either
        // constructor.
        this(context, null);
        this.context = context;
	}
	
	 public OutpatientTimeSelectView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        this.context = context;
	        LayoutInflater.from(context).inflate(R.layout.my_outpatient_time_select_view, this, true);
	        initViews();
	}
	 
	 private void initViews() {
		 this.dateText = (TextView)findViewById(R.id.outpatient_date_text);
		 this.timeText = (TextView)findViewById(R.id.outpatient_time_text);
		 this.orderNumText = (TextView)findViewById(R.id.order_num_text);
	 }
	
	 public void setDate(OutPatientInfo2_0 outpatientInfo2_0){
		 // A null argument leaves the previous contents and the click handler unchanged.
		 if (outpatientInfo2_0 == null) {
			 return;
		}
		 this.outpatientInfo = outpatientInfo2_0;
		 SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		 // Formats the date as yyyy-MM-dd and splits it on '-' to take the month and day, keeping
		 // their leading zeros; for example, month 3 and day 7 become "03月07日".
		 String date = (new StringBuilder().append(simpleDateFormat.format(outpatientInfo2_0.getOutpatientDate()).split("-")[1])).append("月")
				 .append(simpleDateFormat.format(outpatientInfo2_0.getOutpatientDate()).split("-")[2]).append("日").toString();
		 this.dateText.setText(date);
		 this.timeText.setText(outpatientInfo2_0.getOutpatientTime());
		 // Puts the order count between fixed prefix and suffix text.
		 this.orderNumText.setText("已预约"+outpatientInfo2_0.getOrderNum()+"人");
		 // Every call installs a new click helper on the whole view, replacing the previous one.
		 setOnClickListener(new TimeSelectClickListener(this));

		 
	 }
	 
	 
	 TimeSelectListener selectItemListener;
	 
	 
	 /**
	  * The listener is stored only; nothing in this class calls it.
	  */
	 public void setSelectItemListener(TimeSelectListener selectItemListener){
		 this.selectItemListener = selectItemListener;
	 }

}
