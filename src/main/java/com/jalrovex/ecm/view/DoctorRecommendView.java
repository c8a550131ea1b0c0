/*
 * Shows a doctor summary: avatar, name, hospital, intro text and four badge images. The avatar is
 * sized to a square 7/24 of the display width, which needs the context to be an Activity.
 * setDoctorImage loads a file named by path from the static Config.FILE_RES directory. If that
 * directory reference is unset, it first points it at ECM/Res under external storage.
 * setIconIsShow toggles the badges and intro text together.
 */
package com.jalrovex.ecm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.io.File;

/**
 * 医生推荐top
 * 
 */
public class DoctorRecommendView extends LinearLayout {
	private MyHeadView avatarView;
	private TextView nameText;
	private TextView hospitalText;
	private TextView introText;

	private ImageView badgeIcon1;
	private ImageView badgeIcon2;
	private ImageView badgeIcon3;
	private ImageView badgeIcon4;
	
	private Context context;

	public DoctorRecommendView(Context context) {
		this(context, null);
		this.context = context;
	}

	public DoctorRecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.doctor_recommend, this, true);

		initViews();
	}

	private void initViews() {
		avatarView = (MyHeadView) findViewById(R.id.iv_headimg); // 需做处理，需要描边。
		avatarView.setOutColor(0xffe2caab);
		
		// 设置本头像的大小 7/24
		int desity = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		// Multiplying before dividing keeps precision, e.g. a 1080 px wide display gives 1080 * 7
		// / 24 = 315 px on each side.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(desity*7/24, desity*7/24);
		avatarView.setLayoutParams(layoutParams);
		
		nameText = (TextView) findViewById(R.id.tv_doctorName);
		hospitalText = (TextView) findViewById(R.id.tv_hospitalname);
		introText = (TextView) findViewById(R.id.tv_truename);
		badgeIcon1 = (ImageView) findViewById(R.id.iv_vipimg);
		badgeIcon2 = (ImageView) findViewById(R.id.iv_lightimg);
		badgeIcon3 = (ImageView) findViewById(R.id.iv_padimg);
		badgeIcon4 = (ImageView) findViewById(R.id.iv_heartimg);
	}

	public void setDoctorHospital(String hospitalName) {
		hospitalText.setText(hospitalName);
	}

	public void setDoctorImage(String path) {
		// null, the literal text "null" or an empty path leave the current avatar unchanged.
		if (path != null) {
			if (!path.equals("null") && !path.equals("")) {
				// 判断static字段
				if (Config.FILE_RES == null || Config.FILE_RES.getPath() == null
						|| Config.FILE_RES.getPath().equals("")) {
					// The directory reference is stored in a static field, so later calls in the
					// app take the else branch. Both branches build the same file path.
					Config.FILE_RES = new File(Environment.getExternalStorageDirectory()
							+ "/ECM/Res");
					String path_icon = Config.FILE_RES.getPath() + "/" + path;
					File file = new File(path_icon);
					// A missing file leaves the avatar unchanged; an existing file is decoded at
					// full resolution.
					if (file.exists()) {
						Bitmap bitmap = BitmapFactory.decodeFile(path_icon);
						avatarView.setImageBitmap(bitmap);
					}
				} else {
					String path_icon = Config.FILE_RES.getPath() + "/" + path;
					File file = new File(path_icon);
					if (file.exists()) {
						Bitmap bitmap = BitmapFactory.decodeFile(path_icon);
						avatarView.setImageBitmap(bitmap);
					}
				}
			}
		}

	}

	public void setDoctorIntor(String doctorIntro) {
		introText.setText(doctorIntro);
	}

	public void setDoctorName(String doctorName) {
		nameText.setText(doctorName);
	}

	public void setIconIsShow(boolean isShow) {
		// One flag sets all four badges and the intro text together; GONE also removes them from
		// the layout.
		if (isShow) {
			badgeIcon1.setVisibility(View.VISIBLE);
			badgeIcon2.setVisibility(View.VISIBLE);
			badgeIcon3.setVisibility(View.VISIBLE);
			badgeIcon4.setVisibility(View.VISIBLE);
			introText.setVisibility(View.VISIBLE);
		} else {
			badgeIcon1.setVisibility(View.GONE);
			badgeIcon2.setVisibility(View.GONE);
			badgeIcon3.setVisibility(View.GONE);
			badgeIcon4.setVisibility(View.GONE);
			introText.setVisibility(View.GONE);
		}
	}
}
