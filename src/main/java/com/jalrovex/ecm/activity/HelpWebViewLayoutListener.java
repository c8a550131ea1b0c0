package com.jalrovex.ecm.activity;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the help page's content, with its WebView, inside the visible part of the window: when
 * the soft keyboard takes part of the screen the content shrinks to the rest, and it grows back
 * when the keyboard goes.
 */
class HelpWebViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HelpActivity activity;
    private int lastVisibleHeight;

    HelpWebViewLayoutListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activity.contentLayout.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom - visible.top;
        if (visibleHeight <= 0 || visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int[] location = new int[2];
        activity.contentLayout.getLocationInWindow(location);
        int available = visible.bottom - location[1];
        ViewGroup.LayoutParams params = activity.contentLayout.getLayoutParams();
        if (params != null && available > 0 && params.height != available) {
            params.height = available;
            activity.contentLayout.requestLayout();
        }
    }
}
