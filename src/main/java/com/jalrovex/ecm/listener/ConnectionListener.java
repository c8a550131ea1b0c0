package com.jalrovex.ecm.listener;

import android.content.Context;

import com.jalrovex.ecm.chat.ChatConnectionListener;

/**
 * The chat connection listener MyApplication registers: a lost connection is broadcast to the
 * app as ChatConnectionListener does ("hx.changereceive" with the reason).
 */
public class ConnectionListener extends ChatConnectionListener {

	public ConnectionListener(Context context) {
		super(context);
	}
}
