/*
 * Shows the crash toast on a thread that prepares its own Looper, using the context that
 * CrashHandler stored in init.
 */
package com.jalrovex.ecm.application;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread{
	final CrashHandler handler;
	CrashToastThread(CrashHandler crashHandler) {
		this.handler = crashHandler;
	}
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(handler.context, "很抱歉,程序出现异常", Toast.LENGTH_LONG).show();		
		Looper.loop();
	}
	
}
