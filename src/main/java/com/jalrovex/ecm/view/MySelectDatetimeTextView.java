/*
 * Wraps a single text view inflated from a layout, and switches it between two fixed colour
 * schemes for the selected and unselected states.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;

public class MySelectDatetimeTextView extends LinearLayout {
	
	private Context context;
	private TextView textView;
	
	public MySelectDatetimeTextView(Context context) {
        // Delegates so that the layout is inflated whichever constructor is used.
        this(context, null);
    }
	public MySelectDatetimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.my_select_datetime_textview, this, true);
        initViews();
    }
	
	
	private void initViews() {
		textView = (TextView)findViewById(R.id.mysyobdw_day);
		
	}
	
	
	
	
	public void setSelectedStyle(){
		// Opaque white text on a fixed opaque background; setUnselectedStyle applies the other
		// colour pair.
		this.textView.setTextColor(0xffffffff);
		this.textView.setBackgroundColor(0xffa57f5f);
	}
	
	
	public void setUnselectedStyle(){
		this.textView.setTextColor(0xff967d70);
		this.textView.setBackgroundColor(0xfff2eee7);
	}
	
	public void setText(String str){
		this.textView.setText(str);
	}
}
