/*
 * Draws a timeline of one doctor's consultation records (RepeatAskBean); RepeatAskItemAdapter uses
 * it as the inner list of each doctor row. infoType selects one of four color schemes, a type
 * label and icon, and whether the state text and details link or the registration layout is shown.
 * infoFinish picks the state message. Each row also shows the record's date and time, hides the
 * connecting vertical line on the last row, and shows a remark read from AskRecordStore by askId.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.db.AskRecordStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RepeatAskDetaileItemAdapter extends BaseAdapter {
	List<RepeatAskBean> askList=new ArrayList<RepeatAskBean>();
	Context context;
	/**
	 * Created from the adapter's context in the constructor; loadRemarks reads remarks from it.
	 */
	private AskRecordStore askDb;
	/**
	 * Maps askId to the remark string returned by the store. loadRemarks rebuilds it from scratch.
	 */
	private HashMap<String,String> askRemarks=new HashMap<String, String>();
	public RepeatAskDetaileItemAdapter(Context context,List<RepeatAskBean> askList){
		this.context=context;
		this.askList=askList;
		askDb=new AskRecordStore(context);
	}
	//读取备注
	private void loadRemarks() {
		// A new map on each call means remarks no longer in the store do not linger. Each call
		// runs one query per record, and getView calls it for every row it binds. For example, 5
		// records shown once cost 25 queries.
		askRemarks=new HashMap<String, String>();
		//loadDB
		for (int i = 0; i < askList.size(); i++) {
			// Records sharing an askId produce a single map entry, and the last query for that id
			// wins.
			askRemarks.put(askList.get(i).getAskId(), askDb.queryByAskId(askList.get(i).getAskId()));
		}		
	}
	@Override
	public int getCount() {
		return askList.size();
	}

	@Override
	public Object getItem(int position) {
		return askList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RepeatAskDetailHolder detailHolder;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.repeat_ask_details_item, null);
			detailHolder=new RepeatAskDetailHolder();
			detailHolder.verticalLine=(ImageView)convertView.findViewById(R.id.iv_vertical_line);
			detailHolder.circleView=convertView.findViewById(R.id.iv_circular);
			detailHolder.contentLayout=(LinearLayout)convertView.findViewById(R.id.ll_content);
			detailHolder.dateText=(TextView)convertView.findViewById(R.id.tv_ask_date);
			detailHolder.typeText=(TextView)convertView.findViewById(R.id.tv_ask_type);
			detailHolder.lineView=convertView.findViewById(R.id.v_line);
			detailHolder.stateText=(TextView)convertView.findViewById(R.id.tv_ask_state);
			detailHolder.detailsText=(TextView)convertView.findViewById(R.id.tv_look_details);
			detailHolder.typeImage=(ImageView)convertView.findViewById(R.id.img_ask_type);
			detailHolder.remarkText=(TextView)convertView.findViewById(R.id.tv_remark);
			detailHolder.registerLayout=(RelativeLayout)convertView.findViewById(R.id.rl_baohao);
			convertView.setTag(detailHolder);
		}else{
			detailHolder=(RepeatAskDetailHolder)convertView.getTag();
		}
		// setFlags replaces the paint's flags with the underline flag alone. It runs on every
		// bind, including recycled views.
		detailHolder.detailsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		 /*InfoType=1：线上咨询;InfoType=2:电话问诊;InfoType=4名医出诊预约;InfoType=5：预约挂号*/
		if(askList.get(position).getInfoType().equals("1")){
			detailHolder.registerLayout.setVisibility(View.GONE);
			detailHolder.stateText.setVisibility(View.VISIBLE);
			detailHolder.detailsText.setVisibility(View.VISIBLE);
			detailHolder.circleView.setBackgroundColor(0xFFCE9DA0);
			detailHolder.contentLayout.setBackgroundColor(0xFFF9F3F3);
			detailHolder.dateText.setTextColor(0xFFD098A5);
			detailHolder.typeText.setText("在线咨询");
			detailHolder.typeText.setTextColor(0xFFD098A5);
			detailHolder.lineView.setBackgroundColor(0xFFB3A7A7);
			detailHolder.typeImage.setImageResource(R.drawable.iv_zx);
			// For online consultations, 1 means ended and -1 means waiting for the doctor's reply.
			// Any other value hides the details link and shows askContent itself as the state
			// text.
			if(askList.get(position).getInfoFinish()==1){
				detailHolder.stateText.setText("本次在线咨询已结束");
			}else if(askList.get(position).getInfoFinish()==-1){
				detailHolder.stateText.setText("本次在线咨询等待医生答复");
			}else{
				detailHolder.detailsText.setVisibility(View.GONE);
				detailHolder.stateText.setText(askList.get(position).getAskContent());
			}
		}else if(askList.get(position).getInfoType().equals("2")){
			detailHolder.registerLayout.setVisibility(View.GONE);
			detailHolder.stateText.setVisibility(View.VISIBLE);
			detailHolder.detailsText.setVisibility(View.VISIBLE);
			detailHolder.circleView.setBackgroundColor(0xFFEAB857);
			detailHolder.contentLayout.setBackgroundColor(0xFFFCF6E8);
			detailHolder.dateText.setTextColor(0xFFD6B266);
			detailHolder.typeText.setText("电话咨询");
			detailHolder.typeText.setTextColor(0xFFD6B266);
			detailHolder.lineView.setBackgroundColor(0xFFD2B979);
			detailHolder.typeImage.setImageResource(R.drawable.iv_dh);
			// For phone consultations, any value other than 1 is shown as in progress.
			if(askList.get(position).getInfoFinish()==1){
				detailHolder.stateText.setText("本次电话咨询已结束");
			}else{
				detailHolder.stateText.setText("本次电话咨询正在进行");
			}
		}else if(askList.get(position).getInfoType().equals("4")){//名医出诊
			// Non-blank askContent shows the state text and details link. Null or blank content
			// shows the registration layout instead, whose click listener is attached further
			// down.
			if(askList.get(position).getAskContent()!=null&&!askList.get(position).getAskContent().trim().equals("")){
				detailHolder.registerLayout.setVisibility(View.GONE);
				detailHolder.stateText.setVisibility(View.VISIBLE);
				detailHolder.detailsText.setVisibility(View.VISIBLE);
			}else{
				detailHolder.registerLayout.setVisibility(View.VISIBLE);
				detailHolder.stateText.setVisibility(View.GONE);
				detailHolder.detailsText.setVisibility(View.GONE);
			}
			
			detailHolder.circleView.setBackgroundColor(0xFF72C887);
			detailHolder.contentLayout.setBackgroundColor(0xFFEDF9EF);
			detailHolder.dateText.setTextColor(0xFF88BD8F);
			detailHolder.typeText.setText("名医出诊");
			detailHolder.typeText.setTextColor(0xFF88BD8F);
			detailHolder.lineView.setBackgroundColor(0xFF84BA9A);
			detailHolder.typeImage.setImageResource(R.drawable.iv_mysic);	
			 // Values 2 through 7 each have a message. Any other value, e.g. 0 or 1, leaves
			 // stateText with whatever text it already had.
			 if(askList.get(position).getInfoFinish()==2){
				detailHolder.stateText.setText("本次名医出诊已支付");
			}else if(askList.get(position).getInfoFinish()==3){
				detailHolder.stateText.setText("本次名医出诊已结束");
			}else if(askList.get(position).getInfoFinish()==4){
				detailHolder.stateText.setText("本次名医出诊已退款");
			}else if(askList.get(position).getInfoFinish()==5){
				detailHolder.stateText.setText("本次名医出诊未到达医院");
			}else if(askList.get(position).getInfoFinish()==6){
				detailHolder.stateText.setText("本次名医出诊无故违约");
			}else if(askList.get(position).getInfoFinish()==7){
				detailHolder.stateText.setText("本次名医出诊到院支付");
			}
			
		}else if(askList.get(position).getInfoType().equals("5")){//普通预约
			// Same visibility rule as type "4": blank or null content switches to the registration
			// layout.
			if(askList.get(position).getAskContent()!=null&&!askList.get(position).getAskContent().trim().equals("")){
				detailHolder.registerLayout.setVisibility(View.GONE);
				detailHolder.stateText.setVisibility(View.VISIBLE);
				detailHolder.detailsText.setVisibility(View.VISIBLE);
			}else{
				detailHolder.registerLayout.setVisibility(View.VISIBLE);
				detailHolder.stateText.setVisibility(View.GONE);
				detailHolder.detailsText.setVisibility(View.GONE);
			}
			detailHolder.circleView.setBackgroundColor(0xFF71A7F1);
			detailHolder.contentLayout.setBackgroundColor(0xFFECF5FE);
			detailHolder.dateText.setTextColor(0xFF72A6EF);
			detailHolder.typeText.setText("预约挂号");
			detailHolder.typeText.setTextColor(0xFF72A6EF);
			detailHolder.lineView.setBackgroundColor(0xFF71A7F1);
			detailHolder.typeImage.setImageResource(R.drawable.iv_yygh);
			// Same 2-7 mapping as type "4", using the appointment-registration wording.
			if(askList.get(position).getInfoFinish()==2){
				detailHolder.stateText.setText("本次预约挂号已支付");
			}else if(askList.get(position).getInfoFinish()==3){
				detailHolder.stateText.setText("本次预约挂号已结束");
			}else if(askList.get(position).getInfoFinish()==4){
				detailHolder.stateText.setText("本次预约挂号已退款");
			}else if(askList.get(position).getInfoFinish()==5){
				detailHolder.stateText.setText("本次预约挂号未到达医院");
			}else if(askList.get(position).getInfoFinish()==6){
				detailHolder.stateText.setText("本次预约挂号无故违约");
			}else if(askList.get(position).getInfoFinish()==7){
				detailHolder.stateText.setText("本次预约挂号到院支付");
			}
		}
		// The vertical line links a record to the next one, so it is hidden on the final row. A
		// single record is that same case, since position 0 is also the last. With 3 records, rows
		// 0 and 1 show the line and row 2 hides it.
		if(askList.size()==1){
			detailHolder.verticalLine.setVisibility(View.GONE);
		}else if(position==askList.size()-1){
			detailHolder.verticalLine.setVisibility(View.GONE);
		}else{
			detailHolder.verticalLine.setVisibility(View.VISIBLE);
		}
		
		//获取信息详情
		detailHolder.registerLayout.setOnClickListener(new RepeatAskDetailClickListener(RepeatAskDetaileItemAdapter.this, position));
		// The pattern gives the year-month-day date with the 24-hour time to the second.
		SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		detailHolder.dateText.setText(sd.format(askList.get(position).getInfoDate()));
		//备注
		loadRemarks();
		if(askRemarks!=null){
			// A remark is shown only when one exists and is not the string "0"; a stored "0" is
			// treated as no remark.
			if(askRemarks.get(askList.get(position).getAskId().toString())!=null&&
					!askRemarks.get(askList.get(position).getAskId().toString()).equals("0")){
				detailHolder.remarkText.setVisibility(View.VISIBLE);
				detailHolder.remarkText.setText(askRemarks.get(askList.get(position).getAskId().toString()));
			}else{
				detailHolder.remarkText.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
