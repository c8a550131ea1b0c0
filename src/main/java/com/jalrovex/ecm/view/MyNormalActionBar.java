/*
 * Builds an action bar from a layout with left and right buttons, a centre title, several images,
 * a reminder text and a progress bar, and each setter changes the content or visibility of one of
 * these children. Clicks on the left button, right button, centre text and right image all arrive
 * at this view's onClick. That method forwards the tapped child to the single listener passed
 * through setOnClickListener, so callers tell the children apart by view id.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrovex.ecm.R;

public class MyNormalActionBar extends LinearLayout implements
		android.view.View.OnClickListener {
	private Context context;
	private Button rightButton;
	private Button leftButton;
	private TextView centerText;
	private ImageView centerImage;
	private ImageView rightImage;
	private ImageView centerRightImage;
	private ImageView centerRemindImage;
	private TextView rightRemindText;
	private ProgressBar progressBar;
	private OnClickListener clickListener;

	public MyNormalActionBar(Context context) {
		// Delegates so that either constructor inflates the layout and looks up the children.
		this(context, null);
	}

	public MyNormalActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.normal_action_bar, this,
				true);
		initViews();
	}

	private void initViews() {
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		centerText = (TextView) findViewById(R.id.center_text);
		centerImage = (ImageView) findViewById(R.id.center_image);
		centerRightImage = (ImageView) findViewById(R.id.center_right_image);
		rightImage = (ImageView) findViewById(R.id.right_image);
		centerRemindImage = (ImageView) findViewById(R.id.center_remind_image);
		rightRemindText = (TextView) findViewById(R.id.right_remind_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// Only these four children forward taps; the centre images, the reminder views and the
		// progress bar do not.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		centerText.setOnClickListener(this);
		rightImage.setOnClickListener(this);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		this.clickListener = l;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, taps on the wired children are ignored.
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}

	public void setLeftRes(int res) {
		leftButton.setBackgroundResource(res);
		// Clears the text so that only the background resource shows.
		leftButton.setText("");
	}

	public void setRightRes(int res) {
		rightButton.setBackgroundResource(res);
	}

	public void setCenterRes(int res) {
		centerText.setBackgroundResource(res);
	}

	public void setImageRes(int res) {
		centerImage.setImageResource(res);
	}

	public void setRightRemind(String text) {
		rightRemindText.setText(text);
		rightRemindText.setVisibility(View.VISIBLE);
	}

	public void hideRightRemind() {
		// GONE also frees the text's layout space; setRightRemind makes it visible again.
		rightRemindText.setVisibility(View.GONE);
	}

	public void setCenterRemindRED(boolean show) {
		if (show) {
			centerRemindImage.setVisibility(View.VISIBLE);
		} else {
			centerRemindImage.setVisibility(View.GONE);
		}
	}

	public void setCenterRight(int res) {
		// Made visible here, and no method in this class hides it again; setRightIvRes behaves the
		// same way.
		centerRightImage.setVisibility(View.VISIBLE);
		centerRightImage.setImageResource(res);
	}

	public void setCenterStr(String text) {
		centerText.setText(text);
	}

	public void setLeftStr(String text) {
		leftButton.setText(text);
		// An alpha byte of 0x00 makes the button background fully transparent, leaving only the
		// text.
		leftButton.setBackgroundColor(0x00ffffff);
	}

	public void setRightStr(String text) {
		rightButton.setText(text);
		// Also applies a fixed ARGB text colour; calling setRightStrColor afterwards overrides it.
		rightButton.setTextColor(0xffdcbb85);
	}

	public void setProgressBar(boolean show) {
		if (show) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void setRightIvRes(int res) {
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageResource(res);
	}

	public void setRightStrColor(int color) {
		rightButton.setTextColor(color);
	}
}
