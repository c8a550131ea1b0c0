/*
 * Shows a detail page for one service, chosen by the "title" extra. The title is placed in the
 * action bar and compared against six known names. Each known name loads its own image, heading
 * and body text from resources. The action bar's left button closes the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class HomeServiceActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	private ImageView imageView;
	private TextView textTitle;
	private TextView textDesc;
	private String title;

	@Override
	public void onClick(View v) {
		// Only the back button in the action bar is handled, and it closes the page.
		switch (v.getId()) {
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
		setContentView(R.layout.activity_homeservice);
		MyActivityUtils.getInstance().addActivity(this);
		setupContent();
	}

	/**
	 * 初始化对象和数据
	 */
	private void setupContent() {
		// Callers must supply this extra, since the comparisons below call equals on it directly.
		title = getIntent().getStringExtra("title");
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setLeftRes(R.drawable.icon_back);
		// Clicks on the action bar reach onClick, which closes the page for left_button.
		actionBar.setOnClickListener(this);
		actionBar.setCenterStr(title);

		textTitle = (TextView) findViewById(R.id.text_title);
		textDesc = (TextView) findViewById(R.id.text_content);
		imageView = (ImageView) findViewById(R.id.imageview);
		// A title matching none of the six names leaves the image and texts as the layout defines
		// them.
		if (title.equals("足疗")) {
			imageView.setImageResource(R.drawable.bitmap_foot);
			textTitle.setText(getResources().getString(R.string.title_foot));
			textDesc.setText(getResources().getString(R.string.content_foot));
		} else if (title.equals("美容")) {
			imageView.setImageResource(R.drawable.bitmap_makeup);
			textTitle.setText(getResources().getString(R.string.title_makeup));
			textDesc.setText(getResources().getString(R.string.content_makeup));
		} else if (title.equals("灸法")) {
			imageView.setImageResource(R.drawable.bitmap_moxibustion);
			textTitle.setText(getResources().getString(R.string.title_moxibustion));
			textDesc.setText(getResources().getString(R.string.content_moxibustion));
		} else if (title.equals("减肥")) {
			imageView.setImageResource(R.drawable.bitmap_slim);
			textTitle.setText(getResources().getString(R.string.title_slim));
			textDesc.setText(getResources().getString(R.string.content_slim));
		} else if (title.equals("养生茶")) {
			imageView.setImageResource(R.drawable.bitmap_tea);
			textTitle.setText(getResources().getString(R.string.title_tea));
			textDesc.setText(getResources().getString(R.string.content_tea));
		} else if (title.equals("产后调理")) {
			imageView.setImageResource(R.drawable.bitmap_postpartum);
			textTitle.setText(getResources().getString(R.string.title_postpartum));
			textDesc.setText(getResources().getString(R.string.content_postpartum));
		}
	}
}
