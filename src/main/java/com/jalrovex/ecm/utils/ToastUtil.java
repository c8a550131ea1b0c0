package com.jalrovex.ecm.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/** Shows text as a short toast; one toast is reused so quick repeats replace each other. */
	private static Toast toast;

	public static void getShortToastByString(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}
}
