/*
 * Caps the evaluation text at 50, as measured by the activity's calculateByteLength, by cutting
 * characters before the cursor after each edit, then refreshes the word count. Only
 * afterTextChanged does any work.
 */
package com.jalrovex.ecm.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EvaluateTextWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	final EvaluateForDoctorActivity activity;
	EvaluateTextWatcher(EvaluateForDoctorActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The cursor span is read before trimming, so the deletion removes the characters just
		// typed at the cursor.
		selectionStart = activity.evaluateEdit.getSelectionStart();
		selectionEnd = activity.evaluateEdit.getSelectionEnd();

		// Detaching the watcher and pausing the edit's own watching stops setText in the loop from
		// re-entering this method; both are restored after the loop.
		activity.evaluateEdit.pauseWatching();
		activity.evaluateEdit.removeTextChangedListener(activity.textWatcher);
		// trim characters before the cursor until the text fits the length limit
		while (activity.calculateByteLength(s.toString()) > 50) {
			// Each pass deletes from one before the start to the end, then moves both indices back
			// by one. Example: a cursor at 30..30 deletes index 29 and becomes 29..29.
			s.delete(selectionStart - 1, selectionEnd);
			selectionStart--;
			selectionEnd--;
			activity.evaluateEdit.setText(s);
		}
		activity.evaluateEdit.setSelection(selectionStart);

		activity.evaluateEdit.resumeWatching();
		activity.evaluateEdit.addTextChangedListener(activity.textWatcher);
		if (s.equals("")) {
			activity.evaluateEdit.setHint("给医生捎个评价");
		}
		activity.updateWordCount();
	}

}
