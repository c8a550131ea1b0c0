/*
 * Binds each free-ask question to a card row, reusing row views through a DoctorCardViewHolder
 * stored as the row's tag. For each position it reads one FreeAskBean3_0 and decides which parts
 * of the card show. These are a reply badge from replyMap, marks for the signed-in user's own
 * questions, the answering doctor or a waiting state, a progress label, a masked asker name and up
 * to three recommendation links. The signed-in user id is read from shared preferences on every
 * bind. Click listeners for the links are created on each bind with this adapter and the row
 * position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.FreeAskBean3_0;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeAskItemAdapter extends BaseAdapter{

	/**
	 * Replaced by the constructor's list; every bind reads fields from its entry, so entries must
	 * not be null.
	 */
	List<FreeAskBean3_0> askList = new ArrayList<FreeAskBean3_0>();
	Context context;
	/**
	 * Maps an ask id, as a string, to the text for the action badge; when the map itself is null,
	 * no badge shows.
	 */
	private HashMap<String,String> replyMap = new HashMap<String,String>();
	public FreeAskItemAdapter(Context context,List<FreeAskBean3_0> askList, HashMap<String,String> replyMap){
		this.context = context;
		this.askList = askList;
		this.replyMap = replyMap;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorCardViewHolder cardHolder = null;
		// A new row inflates the layout and caches its views in the holder; a reused row takes the
		// holder back from its tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.freeask_item_layout, null);
			cardHolder = new DoctorCardViewHolder();
			cardHolder.headIcon = (MyHeadView)convertView.findViewById(R.id.freeask_item_doctor_icon);
			cardHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.freeask_item_drug_and_info_layout);
			cardHolder.drugLayout = (RelativeLayout) convertView.findViewById(R.id.freeask_item_drug_layout);
			cardHolder.phoneLayout = (RelativeLayout) convertView.findViewById(R.id.freeask_item_phone_layout);
			cardHolder.nameText = (TextView)convertView.findViewById(R.id.freeask_item_doctor_name);
			cardHolder.askLayout = (RelativeLayout)convertView.findViewById(R.id.freeask_item_ask_layout);
			cardHolder.contentText = (TextView)convertView.findViewById(R.id.freeask_item_chat_content);
			cardHolder.timeText = (TextView)convertView.findViewById(R.id.freeask_item_chat_isreply);
			cardHolder.priceText  = (TextView)convertView.findViewById(R.id.freeask_item_chat_user_illness);
			cardHolder.countText  = (TextView)convertView.findViewById(R.id.freeask_item_chat_time);
			cardHolder.statusText  = (TextView)convertView.findViewById(R.id.freeask_item_chat_name);
			cardHolder.infoLayout = (LinearLayout)convertView.findViewById(R.id.freeask_item_drug_and_info);
			cardHolder.tagText1 = (TextView)convertView.findViewById(R.id.freeask_item_tips_tag1);
			// tagText2 is bound to the tag3 view and tagText3 to the tag2 view, so tagText3 shows
			// the doctor name and tagText2 the article count.
			cardHolder.tagText2 = (TextView)convertView.findViewById(R.id.freeask_item_tips_tag3);
			cardHolder.tagText3 = (TextView)convertView.findViewById(R.id.freeask_item_tips_tag2);
			cardHolder.tagText4 = (TextView)convertView.findViewById(R.id.freeask_item_public_tips);
			cardHolder.imageView = (ImageView)convertView.findViewById(R.id.freeask_item_login_user_sign_image);
			cardHolder.actionText = (TextView)convertView.findViewById(R.id.freeask_item_status);
			cardHolder.divider1 = (View)convertView.findViewById(R.id.divider1);
			cardHolder.divider2 = (View)convertView.findViewById(R.id.divider2);
			convertView.setTag(cardHolder);
		}else{
			cardHolder = (DoctorCardViewHolder) convertView.getTag();
		}
		
		if(replyMap != null){
			// The badge shows only for a mapped value other than "0". For example, with replyMap
			// {"17": "3"}, ask 17 shows "3", while a value of "0" or a missing key hides it. Every
			// branch sets visibility, so a reused row does not keep an old badge.
			if(replyMap.get(askList.get(position).getAskInfoId().toString()) != null && !replyMap.get(askList.get(position).getAskInfoId().toString()).equals("0")){
				
				cardHolder.actionText.setVisibility(View.VISIBLE);
				cardHolder.actionText.setText(replyMap.get(askList.get(position).getAskInfoId().toString()));
			}else{
				cardHolder.actionText.setVisibility(View.GONE);
			}
		}else{
			cardHolder.actionText.setVisibility(View.GONE);
		}
		
		String  loginuserid = SharedPreferencesUtil.getPrefString(context, Config.SP_USERID, "");
		// With no stored user id, both own-question marks are hidden.
		if(loginuserid!=null && !loginuserid.equals("")){
			// Only the asker's own question shows the sign image, plus the tagText4 mark when
			// getPublics() is 0.
			if(askList.get(position).getUserInfoId().equals(loginuserid)){
				cardHolder.imageView.setVisibility(View.VISIBLE);
				if(askList.get(position).getPublics() == 0)
				{
					cardHolder.tagText4.setVisibility(View.VISIBLE);
				}else{
					cardHolder.tagText4.setVisibility(View.GONE);
				}
				
			}else{
				cardHolder.tagText4.setVisibility(View.GONE);
				cardHolder.imageView.setVisibility(View.GONE);
			}
		}else{
			cardHolder.tagText4.setVisibility(View.GONE);
			cardHolder.imageView.setVisibility(View.GONE);
		}
		
		// infoState 1 shows the doctor's head and name in askLayout and hides nameText; any other
		// value hides askLayout and shows nameText with the waiting label.
		if(askList.get(position).getInfoState() == 1){
			cardHolder.nameText.setVisibility(View.GONE);
			cardHolder.askLayout.setVisibility(View.VISIBLE);
			cardHolder.headIcon.setOutColor(Color.WHITE);
			cardHolder.headIcon.setTag(position);
			if(cardHolder.headIcon.getTag().equals(position)){
				// The icon is requested only for a non-empty path, which is appended to
				// SendConfig.IMAGE_OSS; otherwise the default head replaces a reused row's.
				if(askList.get(position).getDoctorIcon() != null
						&& !askList.get(position).getDoctorIcon().equals("")){
					cardHolder.headIcon.setImageUrl(SendConfig.IMAGE_OSS+askList.get(position).getDoctorIcon());
				} else {
					cardHolder.headIcon.setImageRes(R.drawable.sliding_header_defualt);
				}
			}
			cardHolder.contentText.setText(askList.get(position).getDoctorName());
			
		}else{
			cardHolder.nameText.setVisibility(View.VISIBLE);
			cardHolder.askLayout.setVisibility(View.GONE);
			cardHolder.timeText.setText("等待中...");
		}
		
		
		// Runs after the block above, so for infoFinish 0 or 1 this label replaces the waiting
		// text; with 1 the label depends on getIsevaluate(), where 0 gives the awaiting-review
		// text.
		if(askList.get(position).getInfoFinish() == 0){
			cardHolder.timeText.setText("进行中...");
		}else if(askList.get(position).getInfoFinish() == 1){
			if(askList.get(position).getIsevaluate() == 0){
				cardHolder.timeText.setText("待评价...");
			}else{
				cardHolder.timeText.setText("已评价");
			}
		}
		
		cardHolder.priceText.setText(askList.get(position).getUserIllnessContent());
		// Formats the question time with this pattern in the default time zone; a new formatter is
		// made on each bind.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		cardHolder.countText.setText(simpleDateFormat.format(
				askList.get(position).getInfoDate()));
		String userName = askList.get(position).getUserName();
		// Only the first character of the user name is kept, followed by "**", so "abc" shows as
		// "a**"; the name must be non-empty, since substring(0, 1) throws otherwise.
		String star = userName.substring(0,1);
		cardHolder.statusText.setText((star)+"**");
		// The recommendation area hides only when the doctor sid and keywords are both null and
		// both counts are 0; otherwise each link below shows or hides on its own field.
		if(askList.get(position).getRcDoctorSid()==null &&askList.get(position).getRcKeywords()==null &&askList.get(position).getRcCountArticles()==0 && askList.get(position).getRcCountDoctors()==0)
		{
			cardHolder.infoLayout.setVisibility(View.GONE);
		}else{
			cardHolder.infoLayout.setVisibility(View.VISIBLE);
			// The doctor link and its divider show whenever getRcDoctorSid() is non-null, labelled
			// with the outside doctor's name plus the "医生" suffix.
			if(askList.get(position).getRcDoctorSid()!=null )
			{
				cardHolder.tagText3.setText(askList.get(position).getOutDoctorName()+"医生");
				cardHolder.rootLayout.setVisibility(View.VISIBLE);
				cardHolder.divider1.setVisibility(View.VISIBLE);
			}else{
				cardHolder.rootLayout.setVisibility(View.GONE);
				cardHolder.divider1.setVisibility(View.GONE);
				
			}
			if(askList.get(position).getRcCountArticles()!=0 )
			{
				cardHolder.tagText2.setText(askList.get(position).getRcCountArticles()+"");
				cardHolder.phoneLayout.setVisibility(View.VISIBLE);
			}else{
				cardHolder.phoneLayout.setVisibility(View.GONE);
			}
			if(askList.get(position).getRcCountDoctors()!=0 )
			{
				cardHolder.tagText1.setText(askList.get(position).getRcCountDoctors()+"");
				cardHolder.drugLayout.setVisibility(View.VISIBLE);
				cardHolder.divider2.setVisibility(View.VISIBLE);
			}else{
				cardHolder.drugLayout.setVisibility(View.GONE);
				cardHolder.divider2.setVisibility(View.GONE);
			}
		}
		
		
		// Listeners are rebuilt on each bind, so a reused row always reports its current position.
		cardHolder.rootLayout.setOnClickListener(new DoctorHomeClickListener(this, position));
		cardHolder.drugLayout.setOnClickListener(new SearchResultClickListener(this, position));
		cardHolder.phoneLayout.setOnClickListener(new FreeAskMoreClickListener(this, position));
		return convertView;
	}

}
