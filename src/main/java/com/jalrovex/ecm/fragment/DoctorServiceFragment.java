/*
 * Lets the user pick at most one of three consultation options, then opens the matching consult
 * screen from a single button. Each option is a row that swaps its detail panel for an extra panel
 * when chosen. Row taps go through onClick, which either collapses the chosen row or calls
 * selectOption to make it the only selection. updateConsultButton then recomputes the button
 * colour and consultEnabled from the three selected flags. The consult button reads selectedOption
 * only while consultEnabled is set.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.DoctorServiceDetailActivity;
import com.jalrovex.ecm.activity.OnLineReferActivity;
import com.jalrovex.ecm.activity.OnPoneReferActivity;
import com.jalrovex.ecm.activity.OnRegistrationReferActivity;
import com.jalrovex.ecm.utils.MyCommonUtils;

public class DoctorServiceFragment extends Fragment implements OnClickListener{
	private Button consultButton;
	private RelativeLayout option1Layout,option2Layout,option3Layout;
	private ImageView option1Icon,option2Icon,option3Icon;
	private LinearLayout option1Detail,option2Detail,option3Detail;
	private LinearLayout option1Extra,option2Extra,option3Extra;
	/**
	 * Per-row selection state. selectOption keeps at most one of these true, and hasSelection
	 * reads all three.
	 */
	private boolean option1Selected,option2Selected,option3Selected;
	private TextView option1Text,option2Text,option3Text;
	private TextView option1Price,option2Price,option3Price;
	/**
	 * Set only by updateConsultButton. It gates the consult button, so a stale selectedOption is
	 * ignored once every row is deselected.
	 */
	private boolean consultEnabled = false;
	private int selectedOption = 0;//1：在线  2：电话  3：挂号
	/**
	 * Resets every row to its unchecked icon, visible detail panel and hidden extra panel, then
	 * checks the requested row. For example, selectOption(2) leaves only row 2 checked, shows its
	 * extra panel and sets selectedOption to 2. A type outside 1 to 3 clears all rows and leaves
	 * selectedOption unchanged.
	 */
	private void selectOption(int type){
		
		//reset
		option1Icon.setImageResource(R.drawable.doctor_service_option1_unchecked);
		option1Detail.setVisibility(View.VISIBLE);
		option1Extra.setVisibility(View.GONE);
		
		option2Icon.setImageResource(R.drawable.doctor_service_option2_unchecked);
		option2Detail.setVisibility(View.VISIBLE);
		option2Extra.setVisibility(View.GONE);
		
		option3Icon.setImageResource(R.drawable.doctor_service_option3_unchecked);
		option3Detail.setVisibility(View.VISIBLE);
		option3Extra.setVisibility(View.GONE);
		
		option1Selected=false;
		option2Selected=false;
		option3Selected=false;
		
		if(type == 1){
			option1Icon.setImageResource(R.drawable.doctor_service_option1_checked);
			option1Detail.setVisibility(View.GONE);
			option1Extra.setVisibility(View.VISIBLE);
			option1Selected=true;
			selectedOption = 1;
		}else if(type == 2){
			option2Icon.setImageResource(R.drawable.doctor_service_option2_checked);
			option2Detail.setVisibility(View.GONE);
			option2Extra.setVisibility(View.VISIBLE);
			selectedOption = 2;
			option2Selected=true;
		}else if(type == 3){
			option3Icon.setImageResource(R.drawable.doctor_service_option3_checked);
			option3Detail.setVisibility(View.GONE);
			option3Extra.setVisibility(View.VISIBLE);
			selectedOption = 3;
			option3Selected=true;
		}
	}
	
	private void initViews(View v) {
		// Flags start false so the first tap on a row selects it rather than collapsing it.
		option1Selected=false;
		option2Selected=false;
		option3Selected=false;
		
		consultButton = (Button) v.findViewById(R.id.doctor_service_consult_button);
		consultButton.setOnClickListener(this);
		
		option1Layout = (RelativeLayout) v.findViewById(R.id.doctor_service_option1_layout);
		option2Layout = (RelativeLayout) v.findViewById(R.id.doctor_service_option2_layout);
		option3Layout = (RelativeLayout) v.findViewById(R.id.doctor_service_option3_layout);
		
		option1Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		
		option1Icon = (ImageView) v.findViewById(R.id.doctor_service_option1_icon);
		option2Icon = (ImageView) v.findViewById(R.id.doctor_service_option2_icon);
		option3Icon = (ImageView) v.findViewById(R.id.doctor_service_option3_icon);
		
		option1Detail = (LinearLayout) v.findViewById(R.id.doctor_service_option1_detail_layout);
		option2Detail = (LinearLayout) v.findViewById(R.id.doctor_service_option2_detail_layout);
		option3Detail = (LinearLayout) v.findViewById(R.id.doctor_service_option3_detail_layout);
		
		option1Extra = (LinearLayout) v.findViewById(R.id.doctor_service_option1_detail_extra_layout);
		option2Extra = (LinearLayout) v.findViewById(R.id.doctor_service_option2_detail_extra_layout);
		option3Extra = (LinearLayout) v.findViewById(R.id.doctor_service_option3_detail_extra_layout);
		
		// The detail panels have their own listener, so tapping one opens the detail screen
		// instead of toggling its row.
		option1Detail.setOnClickListener(this);
		option2Detail.setOnClickListener(this);
		option3Detail.setOnClickListener(this);
		
		option1Text = (TextView) v.findViewById(R.id.doctor_service_option1_text);
		option2Text = (TextView) v.findViewById(R.id.doctor_service_option2_text);
		option3Text = (TextView) v.findViewById(R.id.doctor_service_option3_text);
		
		option3Price = (TextView) v.findViewById(R.id.doctor_service_option3_price);
		option2Price = (TextView) v.findViewById(R.id.doctor_service_option2_price);
		option1Price = (TextView) v.findViewById(R.id.doctor_service_option1_price);
	}
	
	/**
	 * True when any of the three flags is set; the double negation is equivalent to
	 * option1Selected || option2Selected || option3Selected.
	 */
	private boolean hasSelection(){
		return !(!option1Selected && !option2Selected && !option3Selected );
	}
	
	/**
	 * Called after every row toggle, so the highlight colour and the enabled flag always change
	 * together.
	 */
	private void updateConsultButton(){
		if(hasSelection()){
			consultButton.setTextColor(0xFFFECD66);
			consultEnabled=true;
		}else{
			consultButton.setTextColor(0xFFFFFFFF);
			consultEnabled=false;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doctor_service_option1_layout:
			// Deselecting collapses only this row back to its unchecked state. selectedOption
			// keeps its old value, but updateConsultButton then clears consultEnabled because no
			// flag remains true.
			if(option1Selected){
				option1Icon.setImageResource(R.drawable.doctor_service_option1_unchecked);
				option1Detail.setVisibility(View.VISIBLE);
				option1Extra.setVisibility(View.GONE);
				option1Selected=false;
			}else{
				selectOption(1);
			}
			updateConsultButton();
			break;
		case R.id.doctor_service_option2_layout:
			if(option2Selected){
				option2Icon.setImageResource(R.drawable.doctor_service_option2_unchecked);
				option2Detail.setVisibility(View.VISIBLE);
				option2Extra.setVisibility(View.GONE);
				option2Selected=false;
			}else{
				selectOption(2);
			}
			updateConsultButton();
			break;
		case R.id.doctor_service_option3_layout:
			if(option3Selected){
				option3Icon.setImageResource(R.drawable.doctor_service_option3_unchecked);
				option3Detail.setVisibility(View.VISIBLE);
				option3Extra.setVisibility(View.GONE);
				option3Selected=false;
			}else{
				selectOption(3);
			}
			updateConsultButton();
			break;
		// All three detail panels open the same DoctorServiceDetailActivity; nothing passed along
		// identifies which option was tapped.
		case R.id.doctor_service_option1_detail_layout:
			MyCommonUtils.createIntent(getActivity(), DoctorServiceDetailActivity.class, false);
			break;
		case R.id.doctor_service_option2_detail_layout:
			MyCommonUtils.createIntent(getActivity(), DoctorServiceDetailActivity.class, false);
			break;
		case R.id.doctor_service_option3_detail_layout:
			MyCommonUtils.createIntent(getActivity(), DoctorServiceDetailActivity.class, false);
			break;
		case R.id.doctor_service_consult_button:
			// consultEnabled being true means some row flag is set. Only selectOption sets a flag
			// to true, and it sets selectedOption to that same row, so the branch below matches
			// the visible choice.
			if(consultEnabled){
				if(selectedOption==1){
					MyCommonUtils.createIntent(getActivity(), OnLineReferActivity.class, false);
				}else if(selectedOption==2){
					MyCommonUtils.createIntent(getActivity(), OnPoneReferActivity.class, false);
				}else if(selectedOption==3){
					MyCommonUtils.createIntent(getActivity(), OnRegistrationReferActivity.class, false);
				}
			}else{
				// With no row selected, a short toast is shown instead of navigating.
				Toast.makeText(getActivity(), "请选择咨询方式", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_doctor_service_availble,container,false);
		initViews(view);
		return view;
	}
}
