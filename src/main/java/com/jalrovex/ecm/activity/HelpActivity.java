/*
 * Shows a help screen: onCreate inflates the layout, then initView sets up the action bar's title
 * and back icon, finds the WebView and content layout, and attaches a global layout listener to
 * the content layout. Back-button clicks close the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.view.MyNormalActionBar;

public class HelpActivity extends Activity implements OnClickListener {

    private MyNormalActionBar actionBar;
    WebView webView;
    LinearLayout contentLayout;

    /**
     * Must run after setContentView, because findViewById returns null before the layout is
     * inflated.
     */
    private void initView() {
        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
        actionBar.setCenterStr("帮助");
        actionBar.setLeftRes(R.drawable.message_helpback_normal);
        actionBar.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.help_webview_webView);
        contentLayout = (LinearLayout) findViewById(R.id.help_content_ll);
        addLayoutListener();
    }

    private void addLayoutListener() {
        // This activity is handed to the listener, and nothing here ever removes the listener.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HelpWebViewLayoutListener(HelpActivity.this)

        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initView();
        MyActivityUtils.getInstance().addActivity(HelpActivity.this);
    }

    @Override
    public void onClick(View arg0) {
        // Only the left_button id is handled; any other id is ignored.
        switch (arg0.getId()) {
            case R.id.left_button:
                finish();
                break;
        }
    }

}
