/*
 * On its own thread, gives OutpatientAllAdapter a Handler bound to the main looper and an
 * OutpatientAllCountdownRunnable as its timer. It then runs that runnable once directly on this
 * thread.
 */
package com.jalrovex.ecm.adapter;

import android.os.Handler;
import android.os.Looper;

class OutpatientAllTimerThread extends Thread {
	
	final OutpatientAllAdapter adapter;
	
	OutpatientAllTimerThread(OutpatientAllAdapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public void run(){
		adapter.handler = new Handler(Looper.getMainLooper());
		adapter.timerRunnable = new OutpatientAllCountdownRunnable(this);
	    adapter.timerRunnable.run();
	}
}
