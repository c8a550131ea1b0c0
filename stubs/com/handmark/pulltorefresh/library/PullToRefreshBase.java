// Stand-in for the Handmark pull-to-refresh library's PullToRefreshBase: a layout that holds one refreshable
// child view. Dragging down while the child is at its start starts a refresh and calls the listener's
// onPullDownToRefresh(); dragging up while it is at its end calls onPullUpToRefresh(). While one runs no other
// starts; onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The two-way refresh listener: tells a pull down from a pull up. */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int pullThreshold;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private boolean pulled;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the child shows its first items, so a pull down may start a refresh. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the child shows its last items, so a pull up may start loading more. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    private void begin(boolean pullDown) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (listener != null) {
            if (pullDown) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackPull(event);
        return true;
    }

    private boolean trackPull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulled = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pulled || refreshing) {
                    return pulled;
                }
                float dy = event.getY() - downY;
                if (dy > pullThreshold && isReadyForPullStart()) {
                    pulled = true;
                    begin(true);
                } else if (-dy > pullThreshold && isReadyForPullEnd()) {
                    pulled = true;
                    begin(false);
                }
                return pulled;
            default:
                boolean wasPulled = pulled;
                pulled = false;
                return wasPulled;
        }
    }
}
