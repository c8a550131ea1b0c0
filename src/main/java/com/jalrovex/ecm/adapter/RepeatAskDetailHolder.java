/*
 * Holds the views of one follow-up entry: date, type and state texts, a vertical line and circle
 * view, a content layout, and detail and remark texts. It has no behavior.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

// 患者-复诊信息
public class RepeatAskDetailHolder {
    RelativeLayout registerLayout;
    ImageView verticalLine;
    TextView dateText;
    TextView typeText;
    ImageView typeImage;
    View circleView;
    TextView stateText;
    LinearLayout contentLayout;
    View lineView;
    TextView detailsText;
    TextView remarkText;
}
