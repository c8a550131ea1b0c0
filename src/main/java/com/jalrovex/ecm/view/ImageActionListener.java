package com.jalrovex.ecm.view;

/**
 * Callbacks for clicking or deleting an image, given its path.
 */
public interface ImageActionListener {
	void onImageClick(String path);

	void onImageDelete(String path);
}
