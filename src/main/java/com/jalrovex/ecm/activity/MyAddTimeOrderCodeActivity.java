/*
 * Shows one code image for an order. initView decodes the logo drawable and asks
 * MyCommonUtils.getTwoCode for a code bitmap built from MyCommonUtils.getGUID() at a 250 dp square
 * size. It then paints the logo over the centre of a new bitmap and puts that bitmap in the image
 * view. The back button finishes the activity, and onPause and onResume report the session to
 * Umeng analytics.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.umeng.analytics.MobclickAgent;

public class MyAddTimeOrderCodeActivity extends Activity implements OnClickListener{
	private Bitmap qrCode;
	private Bitmap logo;
	private ImageView qrCodeView;
	private MyNormalActionBar actionBar;
	private void initView(){
		actionBar=(MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("订单信息");
		actionBar.setLeftRes(R.drawable.action_bar_back);
		actionBar.setOnClickListener(this);
		
		qrCodeView=(ImageView) findViewById(R.id.my_add_time_order_code_image);
		
		logo = BitmapFactory.decodeResource(super.getResources(), R.drawable.logo);
		try {
			
			// Sizes pass through dip2px, so the image keeps the same physical size at any screen
			// density; 52 dp is passed as getTwoCode's fourth argument, and getGUID is called
			// again each time initView runs.
			qrCode=MyCommonUtils.getTwoCode(MyCommonUtils.getGUID(), MyCommonUtils.dip2px(MyAddTimeOrderCodeActivity.this, 250.0F), MyCommonUtils.dip2px(MyAddTimeOrderCodeActivity.this, 250.0F), MyCommonUtils.dip2px(MyAddTimeOrderCodeActivity.this, 52.0F));
			
			// Draw the logo centered over the QR code
			Bitmap bitmap = Bitmap.createBitmap(qrCode.getWidth(), qrCode.getHeight(),    
	                qrCode.getConfig());       
	        Canvas canvas = new Canvas(bitmap);       
	        canvas.drawBitmap(qrCode, 0, 0, null);       
	        // Integer division centres the logo: a 600 px code and a 120 px logo give a left edge
	        // of 300 - 60 = 240.
	        canvas.drawBitmap(logo, qrCode.getWidth() / 2 - logo.getWidth() / 2,       
	                qrCode.getHeight() / 2 - logo.getHeight() / 2, null);       
	  
			qrCodeView.setImageBitmap(bitmap);
		} catch (WriterException e) {
			// If encoding throws, only the stack trace is printed and no bitmap is set on the
			// image view.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_add_time_order_code);
		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
}
