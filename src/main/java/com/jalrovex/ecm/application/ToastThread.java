/*
 * Shows a long toast with a fixed message on its own thread, using the CrashHandler's context.
 */
package com.jalrovex.ecm.application;

import android.os.Looper;
import android.widget.Toast;

class ToastThread extends Thread {
	final CrashHandler handler;

	ToastThread(CrashHandler h) {
		handler = h;
	}

	@Override
	public void run() {
		// Toast needs a Looper on this thread, and loop() keeps it running so the toast can
		// display.
		Looper.prepare();
		Toast.makeText(handler.context, "很抱歉,程序出现异常",
				Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
