package com.jalrovex.ecm.view.recordview;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an AMR file with MediaRecorder.
 */
public class AudioRecorder {

	private MediaRecorder recorder;
	private String filePath;
	private long startTime;

	public AudioRecorder() {
	}

	/** Starts recording into the given file; returns false when the recorder cannot start. */
	boolean start(String path) {
		stopRecorder();
		filePath = path;
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return false;
		}
		startTime = System.currentTimeMillis();
		return true;
	}

	/** Stops recording and returns its length in milliseconds (0 when nothing was recording). */
	long stop() {
		if (recorder == null) {
			return 0;
		}
		long length = System.currentTimeMillis() - startTime;
		stopRecorder();
		return length;
	}

	/** Stops recording and deletes the file. */
	void cancel() {
		stopRecorder();
		if (filePath != null) {
			new File(filePath).delete();
		}
	}

	String getFilePath() {
		return filePath;
	}

	private void stopRecorder() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// stop() throws when no valid audio was captured yet.
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
		}
	}
}
