package com.jalrovex.ecm.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.receiver.HXAccountChangeReceive;
import com.jalrovex.ecm.receiver.NewMessageBroadcastReceiver;
import com.jalrovex.ecm.receiver.OffLineMessageBroadcastReceiver;

/**
 * Runs for the life of the app (MyApplication starts it) and listens for the chat service's
 * broadcasts: a new message (NewMessageBroadcastReceiver stores it, counts it unread and tells the
 * user), messages that arrived while offline (OffLineMessageBroadcastReceiver) and the loss of
 * the chat login ("hx.changereceive", HXAccountChangeReceive).
 */
public class MyMessageService extends Service {
	/** Ahead of other receivers of the ordered new-message broadcast, which it ends. */
	private static final int NEW_MESSAGE_PRIORITY = 3;

	private BroadcastReceiver newMessageReceiver;
	private BroadcastReceiver offlineMessageReceiver;
	private BroadcastReceiver accountChangeReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter newMessageFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		newMessageFilter.setPriority(NEW_MESSAGE_PRIORITY);
		newMessageReceiver = new NewMessageBroadcastReceiver();
		register(newMessageReceiver, newMessageFilter);

		offlineMessageReceiver = new OffLineMessageBroadcastReceiver();
		register(offlineMessageReceiver, new IntentFilter(EMChatManager.getInstance().getOfflineMessageBroadcastAction()));

		accountChangeReceiver = new HXAccountChangeReceive();
		register(accountChangeReceiver, new IntentFilter("hx.changereceive"));
	}

	private void register(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(newMessageReceiver);
		unregisterReceiver(offlineMessageReceiver);
		unregisterReceiver(accountChangeReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
