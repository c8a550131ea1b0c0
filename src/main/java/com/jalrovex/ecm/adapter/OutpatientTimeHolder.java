package com.jalrovex.ecm.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

// 门诊时间
public class OutpatientTimeHolder {
    /**
     * Views of one time-slot row; timeLayout's background shows selection.
     */
    RelativeLayout timeLayout;
    TextView dateText;
    TextView weekText;
    TextView timeText;
    TextView countText;
}
