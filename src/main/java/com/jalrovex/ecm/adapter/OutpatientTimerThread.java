/*
 * Gives OutpatientAdapter a main-looper Handler and a CountdownRunnable, then runs the first tick
 * on this thread. Later ticks are posted to the main thread.
 */
package com.jalrovex.ecm.adapter;

import android.os.Handler;
import android.os.Looper;

class OutpatientTimerThread extends Thread {
	
	final OutpatientAdapter adapter;
	
	OutpatientTimerThread(OutpatientAdapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public void run(){
	    adapter.handler = new Handler(Looper.getMainLooper());
	    adapter.timerRunnable = new CountdownRunnable(this);
	    adapter.timerRunnable.run();
	}
}
