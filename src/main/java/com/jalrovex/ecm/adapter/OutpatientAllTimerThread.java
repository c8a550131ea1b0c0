package com.jalrovex.ecm.adapter;

import android.os.Handler;

class OutpatientAllTimerThread extends Thread {
	
	final OutpatientAllAdapter adapter;
	
	OutpatientAllTimerThread(OutpatientAllAdapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public void run(){
		adapter.handler = new Handler();
		adapter.timerRunnable = new OutpatientAllCountdownRunnable(this);
	    // Same start-up as OutpatientTimerThread, with OutpatientAllCountdownRunnable running the
	    // first tick directly.
	    adapter.timerRunnable.run();
	}
}
