package com.jalrovex.ecm.view.recordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.jalrovex.ecm.config.Config;

import java.io.File;

/**
 * Press and hold to record through the AudioRecorder into the voice folder, release to end. A
 * recording of at least one second is handed to the RecordListener with its path and its length
 * in seconds as a decimal string; a shorter one, or a touch that is cancelled, is discarded.
 */
public class RecordButton extends Button {

	private static final long MIN_LENGTH = 1000;

	public interface RecordListener {
		void recordEnd(String voicePath, String voiceDuration);
	}

	private AudioRecorder audioRecorder;
	private RecordListener recordListener;
	private boolean recording;

	public RecordButton(Context context) {
		super(context);
	}

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecordButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAudioRecord(AudioRecorder audioRecorder) {
		this.audioRecorder = audioRecorder;
	}

	public void setRecordListener(RecordListener listener) {
		this.recordListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			startRecord();
			return true;
		case MotionEvent.ACTION_UP:
			setPressed(false);
			finishRecord();
			return true;
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			if (recording) {
				recording = false;
				audioRecorder.cancel();
			}
			return true;
		default:
			return true;
		}
	}

	private void startRecord() {
		if (audioRecorder == null || recording) {
			return;
		}
		File folder = Config.FILE_VOICE != null ? Config.FILE_VOICE
				: new File(getContext().getFilesDir(), "voice");
		folder.mkdirs();
		File file = new File(folder, System.currentTimeMillis() + ".amr");
		recording = audioRecorder.start(file.getPath());
	}

	private void finishRecord() {
		if (!recording) {
			return;
		}
		recording = false;
		long length = audioRecorder.stop();
		if (length < MIN_LENGTH) {
			audioRecorder.cancel();
			return;
		}
		if (recordListener != null) {
			recordListener.recordEnd(audioRecorder.getFilePath(), String.valueOf(length / 1000.0));
		}
	}
}
