package com.jalrovex.ecm.utils;

import java.io.File;

/**
 * Told by Luban when a compression starts, what file it produced, or why it failed.
 */
public interface OnCompressListener {
	void onStart();

	void onSuccess(File file);

	void onError(Throwable e);
}
