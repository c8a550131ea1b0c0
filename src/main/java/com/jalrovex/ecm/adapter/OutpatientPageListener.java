/*
 * Implements ClockEventListener for an OutpatientAdapter with empty start, finish and retry
 * handlers, so clock events cause no action.
 */
package com.jalrovex.ecm.adapter;

import com.jalrovex.ecm.view.ClockEventListener;

class OutpatientPageListener implements ClockEventListener{
	
	final OutpatientAdapter adapter;
	
	OutpatientPageListener(OutpatientAdapter adapter){
		this.adapter=adapter;
	}

	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onFinish() {
		
	}
	
	@Override
	public void onRetry() {
		
	}
}
