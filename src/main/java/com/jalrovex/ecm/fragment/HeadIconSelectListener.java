package com.jalrovex.ecm.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.view.DateSelectListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Head image choice: 0 picks from the album (request 200), 1 takes a photo into
 * Config.FILE_IMAGE under photoFileName (request 100), 2 cancels. MyFragment.onActivityResult
 * handles both requests.
 */
class HeadIconSelectListener implements DateSelectListener {
	final MyFragment fragment;

	HeadIconSelectListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(Dialog dialog, int position) {
		dialog.dismiss();
		if (position == 0) {
			Intent pick = new Intent(Intent.ACTION_PICK, null);
			pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			fragment.startActivityForResult(pick, 200);
		} else if (position == 1) {
			Config.FILE_IMAGE = new File(Environment.getExternalStorageDirectory() + "/ECM/Image");
			Config.FILE_IMAGE.mkdirs();
			SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
			fragment.photoFileName = format.format(new Date(System.currentTimeMillis())) + ".jpg";
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Config.FILE_IMAGE, fragment.photoFileName)));
			fragment.startActivityForResult(camera, 100);
		}
	}
}
