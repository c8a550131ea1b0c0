/*
 * Passes RecordButton's recording result to a RecordTwoListener by wrapping it in the single
 * RecordListener the parent keeps, with path and length string unchanged.
 */
package com.jalrovex.ecm.view.recordview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat screen's record button: records like RecordButton and hands the result to a
 * RecordTwoListener.
 */
public class RecordButtonTwo extends RecordButton {

	public interface RecordTwoListener {
		void recordEnd(String filePath, String time);
	}

	public RecordButtonTwo(Context context) {
		super(context);
	}

	public RecordButtonTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecordButtonTwo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setRecordTwoListener(final RecordTwoListener listener) {
		// Replaces any RecordListener set earlier; a later setRecordListener call would drop this
		// wrapper in turn.
		setRecordListener(new RecordListener() {
			@Override
			public void recordEnd(String voicePath, String voiceDuration) {
				listener.recordEnd(voicePath, voiceDuration);
			}
		});
	}
}
