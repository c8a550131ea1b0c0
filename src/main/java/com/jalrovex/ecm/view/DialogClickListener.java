package com.jalrovex.ecm.view;

import android.app.Dialog;

/**
 * The two buttons of a MyRemindDialog; each gets the shown dialog, which the listener dismisses.
 */
public interface DialogClickListener {
	void sureListener(Dialog dialog);

	void cancleListener(Dialog dialog);
}
