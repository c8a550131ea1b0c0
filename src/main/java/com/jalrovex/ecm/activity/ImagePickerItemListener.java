/*
 * Handles a tap in ChatActivity's add-more grid: it hides the grid, then item 0 opens the camera
 * with request code 100, writing to a new timestamp-named file, and any other item opens the
 * gallery with request code 200.
 */
package com.jalrovex.ecm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.config.Config;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片发送的监听
 */
class ImagePickerItemListener implements AdapterView.OnItemClickListener {

	final ChatActivity activity;

	ImagePickerItemListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, long id) {
		activity.addOtherGrid.setVisibility(View.GONE);

		if (position == 0) {
			// The target directory and file are kept in static Config fields rather than on the
			// activity.
			Config.FILE_IMAGE = new File(Environment
					.getExternalStorageDirectory() + "/ECM/Image");

			Date date1 = new Date(System.currentTimeMillis());
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
			Config.FILE_IMAGE_DETAIL = new File(Config.FILE_IMAGE,
					simpleDateFormat.format(date1) + ".jpg");
			try {
				// An IOException here is only printed; the camera is still launched.
				Config.FILE_IMAGE_DETAIL.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The name is formatted again from the same Date, so cameraFileName matches the
			// created file even if the clock has moved on.
			activity.cameraFileName = simpleDateFormat.format(date1) + ".jpg";
			Intent iImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			iImage.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
			iImage.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(Config.FILE_IMAGE_DETAIL));
			activity.startActivityForResult(iImage, 100);
		} else {
			Intent iPick = new Intent(Intent.ACTION_PICK, null);
			iPick.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(iPick, 200);
		}
	}
}
