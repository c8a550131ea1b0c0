/*
 * On click, shows a HospitalApplyDialog for the hospital at the captured row position. A
 * NoCooperationApplyCallback bound to the same position submits the form.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;

import com.jalrovex.ecm.view.HospitalApplyDialog;

class NoCooperationApplyClickListener implements View.OnClickListener{
	
	final NoCooperationAdapter adapter;
	
	private final int position;
	
	NoCooperationApplyClickListener(NoCooperationAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		new HospitalApplyDialog(adapter.context).showApplyDialog(adapter.hospitals.get(position), new NoCooperationApplyCallback(this,this.position));
	}

}
