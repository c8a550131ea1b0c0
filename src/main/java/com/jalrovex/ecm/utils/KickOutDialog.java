package com.jalrovex.ecm.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.jalrovex.ecm.activity.LoginActivity;


/**
 * Told by the server that the session has ended: the account is forgotten and a dialog offers
 * to log in again.
 */
public class KickOutDialog {

	public static void exitFromServer(final Context context) {
		MyCommonUtils.cleanLocalData(context);
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage("登录已失效，请重新登录")
				.setCancelable(false)
				.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent(context, LoginActivity.class);
						if (!(context instanceof Activity)) {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						context.startActivity(intent);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
