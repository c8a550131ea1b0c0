package com.jalrovex.ecm.view;

import android.app.Dialog;

/**
 * Receives the three fields of a HospitalApplyDialog form (name, phone, description) with the
 * shown dialog. The dialog calls onSubmit; implementors override onSubmit, submitApply or onApply,
 * which the former ones forward to.
 */
public interface ApplyCallback {
	default void onSubmit(Dialog dialog, String name, String phone, String description) {
		submitApply(dialog, name, phone, description);
	}

	default void submitApply(Dialog dialog, String name, String phone, String description) {
		onApply(dialog, name, phone, description);
	}

	default void onApply(Dialog dialog, String name, String phone, String description) {
	}
}
