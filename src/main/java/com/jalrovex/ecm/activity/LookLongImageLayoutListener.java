/*
 * Shows an image in the activity's WebView, sized to the screen, once the container has been laid
 * out. It measures the display in pixels and converts both sides to dp. It then wraps imageUrl in
 * an HTML img tag with that width and height and loads it with zoom turned off.
 */
package com.jalrovex.ecm.activity;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;

class LookLongImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LookLongImageActivity activity;

    LookLongImageLayoutListener(LookLongImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the layout callback run once, not on every later layout
        // pass.
        activity.container.getViewTreeObserver().removeGlobalOnLayoutListener(
                this);
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        MyLog.e("ssssssssss", width + "------" + height);
        // 将屏幕尺寸转为dp
        height = MyCommonUtils.px2dip(activity, height);
        width = MyCommonUtils.px2dip(activity, width);
        String html = "<HTML><IMG src=\"" + activity.imageUrl + "\"width=" + width
                + "height=" + height + "/>";
        // imageUrl also serves as the base URL for resolving the page.
        activity.webView.loadDataWithBaseURL(activity.imageUrl, html, "text/html", "utf-8",
                null);
        activity.webView.getSettings().setBuiltInZoomControls(false);// 不能缩放放大
        activity.webView.getSettings().setSupportZoom(false);// 不能zoom的页面缩放
        activity.webView.setSaveEnabled(true);
    }
}
