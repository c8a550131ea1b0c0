package com.jalrovex.ecm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalrovex.ecm.config.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class ImageSourceChoiceListener implements ChoiceDialogListener {
	final ImageScanClickListener owner;

	ImageSourceChoiceListener(ImageScanClickListener view) {
		this.owner = view;
	}

	/**
	 * which 1 opens the camera and which 0 opens the gallery. Any other value only dismisses the
	 * dialog. The view's request codes (camera selectRequestCode, gallery takePhotoRequestCode; 100 and 200 unless setType
	 * changed them) tell the two results apart. context must be an Activity.
	 */
	public void onChoose(Dialog dialog, int which) {
		dialog.dismiss();

		if (which == 1) {
			Config.FILE_IMAGE = new File(Environment.getExternalStorageDirectory()
					+ "/ECM/Image");
			if (!Config.FILE_IMAGE.exists()) {
				Config.FILE_IMAGE.mkdirs();
			}
			Date date = new Date(System.currentTimeMillis());
			// Names are timestamped to the second, so two shots in the same second get the same
			// file name.
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"'IMG'_yyyyMMdd_HHmmss");

			// 图片名称 时间命名
			File out = new File(Config.FILE_IMAGE,
					dateFormat.format(date) + ".jpg");

			// 存储地址
			this.owner.owner.thisImageFilePath = out.getPath();
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

			// 拍照文件按上面名称存储
			intent.putExtra("output", Uri.fromFile(out));
			((Activity) this.owner.owner.context).startActivityForResult(
					intent, this.owner.owner.selectRequestCode);
		} else if (which == 0) {
			// 相册
			Intent intent = new Intent("android.intent.action.PICK", null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			((Activity) this.owner.owner.context).startActivityForResult(
					intent, this.owner.owner.takePhotoRequestCode);
		}
	}
}
