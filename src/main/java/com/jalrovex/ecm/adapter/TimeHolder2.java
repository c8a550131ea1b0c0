package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

// 门诊时间
public class TimeHolder2 {
    /**
     * Views of one time-slot row; rootLayout's background shows selection.
     */
    RelativeLayout rootLayout;
    TextView timeText;
    TextView remainText;
    TextView priceText;
    TextView statusText;
}
