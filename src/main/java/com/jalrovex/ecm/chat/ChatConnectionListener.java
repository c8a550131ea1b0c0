/*
 * Turns Easemob disconnect events into a "hx.changereceive" broadcast. Its "error" extra is "1"
 * for code -1023 and "2" for -1014. Any other code gives "3" when the device has a network and "4"
 * when it has none. Connect events are ignored.
 */
package com.jalrovex.ecm.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMConnectionListener;
import com.easemob.util.NetUtils;

public class ChatConnectionListener implements EMConnectionListener {

	private Context context;

	public ChatConnectionListener(Context c) {
		this.context = c;
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(int error) {
		Intent intent = new Intent("hx.changereceive");
		if (error == -1023) {

			intent.putExtra("error", "1");
			context.sendBroadcast(intent);

		} else if (error == -1014) {
			intent.putExtra("error", "2");
			context.sendBroadcast(intent);
		} else {
			if (NetUtils.hasNetwork(context)) {
				intent.putExtra("error", "3");
				context.sendBroadcast(intent);
			} else {
				intent.putExtra("error", "4");
				context.sendBroadcast(intent);
			}
		}
	}

}
