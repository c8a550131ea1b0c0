/*
 * Shows adapter items side by side in a horizontally scrolling strip, creating views only for
 * items that fall inside the visible width and reusing views that scroll off. Flings and scrollTo
 * drive a Scroller, and every pass through onLayout turns the scroller's position into currentX
 * and clamps it to the range 0 to maxX. The pass then shifts by the difference from the previous
 * position (displayOffset): it drops children that left the screen, adds adapter views on either
 * side, and lays the children out again. While the scroller is still moving, onLayout posts
 * another layout request, so each animation frame is one layout pass.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {

    public boolean mAlwaysOverrideTouch = true;
    protected ListAdapter adapter;
    protected int currentX;
    protected int displayOffset;
    protected Scroller scroller;
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    /**
     * Adapter position of the next item to add on the left; -1 means the first item is already
     * shown.
     */
    int leftViewIndex = -1;
    /**
     * Adapter position of the next item to add on the right; it equals getCount() once the last
     * item has been added.
     */
    private int rightViewIndex = 0;
    /**
     * Largest allowed scroll position. It stays Integer.MAX_VALUE until fillRight has measured the
     * last adapter item, so scrolling right is unbounded until then.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * X position of the first child, kept in the previous pass's coordinates until
     * positionChildren adds the current offset.
     */
    private int leftOffset = 0;
    private GestureDetector gestureDetector;
    /**
     * Removed children queue here and go back to the adapter as the convertView argument.
     */
    private Queue<View> recycledViews = new LinkedList<View>();
    boolean needsReset = false;
    private DataSetObserver dataObserver = new ListDataObserver(this);
    private GestureDetector.OnGestureListener gestureListener = new HorizontalGestureListener(this);

    public HorizontalListView(Context context, AttributeSet attr) {
        super(context, attr);
        resetState();
    }

    /**
     * Restores every scroll and index field to its starting value and replaces the Scroller and
     * GestureDetector, which drops any fling in progress.
     */
    private synchronized void resetState() {
        this.leftViewIndex = -1;
        this.rightViewIndex = 0;
        this.leftOffset = 0;
        this.displayOffset = 0;
        this.currentX = 0;
        this.maxX = Integer.MAX_VALUE;
        this.scroller = new Scroller(getContext());
        this.gestureDetector = new GestureDetector(getContext(), this.gestureListener);
    }

    /**
     * On an empty view getChildAt returns null, so both fills start from x = 0. The right fill
     * starts at the last child's right edge and the left fill at the first child's left edge.
     */
    private void fillBothSides(int offset) {
        View localView = getChildAt(getChildCount() - 1);
        fillRight((localView != null) ? localView.getRight() : 0, offset);
        localView = getChildAt(0);
        fillLeft((localView != null) ? localView.getLeft() : 0, offset);
    }

    /**
     * Appends views while the next left edge, shifted by offset, is still inside the width.
     * Example: width 500, items 200 wide, 4 items, and children 0 to 2 ending at 600. Scrolling to
     * currentX 150 gives offset -150, and 600 - 150 = 450 < 500, so item 3 is added and left
     * becomes 800. Item 3 is the last item, so maxX = 0 + 800 - 500 = 300.
     */
    private void fillRight(int left, int offset) {
        while ((left + offset < getWidth()) && (this.rightViewIndex < this.adapter.getCount())) {
            View localView = this.adapter.getView(this.rightViewIndex, recycledViews.poll(), this);
            addAndMeasure(localView, -1);
            left += localView.getMeasuredWidth();
            if (this.rightViewIndex == this.adapter.getCount() - 1) {
                // displayOffset has not been updated for this pass yet, so displayOffset + left is
                // the content width in scroll coordinates.
                this.maxX = (this.displayOffset + left - getWidth());
            }
            // Content narrower than the view gives a negative value, which is clamped so the strip
            // cannot scroll at all.
            if (this.maxX < 0) {
                this.maxX = 0;
            }
            ++this.rightViewIndex;
        }
    }

    /**
     * Position -1 appends and 0 prepends. Children without layout params fill the parent, and each
     * child is measured with at most the strip's own width and height.
     */
    private void addAndMeasure(View localView, int position) {
        ViewGroup.LayoutParams lp = localView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(localView, position, lp, true);
        localView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    /**
     * Clears all scroll state and children and schedules a fresh layout. setAdapter calls it.
     */
    final synchronized void resetView() {
        resetState();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * A child leaving on the left adds its width to leftOffset, so the next child becomes the
     * first at the correct x, and leftViewIndex moves right. A child leaving on the right only
     * moves rightViewIndex back so it will be fetched again later.
     */
    private void removeOffscreen(int offset) {
        View localView = getChildAt(0);
        while ((localView != null) && (localView.getRight() + offset <= 0)) {
            leftOffset += localView.getMeasuredWidth();
            recycledViews.offer(localView);
            removeViewInLayout(localView);
            ++this.leftViewIndex;
            localView = getChildAt(0);
        }

        localView = getChildAt(getChildCount() - 1);
        while ((localView != null) && (localView.getLeft() + offset >= getWidth())) {
            recycledViews.offer(localView);
            removeViewInLayout(localView);
            --this.rightViewIndex;
            localView = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Prepends earlier items until the left edge reaches 0 or position 0 has been added.
     * leftOffset drops by each width so it still marks the first child's x.
     */
    private void fillLeft(int left, int offset) {
        while ((left + offset) > 0 && (this.leftViewIndex >= 0)) {
            View localView = this.adapter.getView(this.leftViewIndex, recycledViews.poll(), this);
            addAndMeasure(localView, 0);
            left -= localView.getMeasuredWidth();
            --this.leftViewIndex;
            this.leftOffset -= localView.getMeasuredWidth();
        }
    }

    /**
     * Lays the children out in a row from leftOffset, with each child's right padding added as
     * extra space before the next child.
     */
    private void positionChildren(int offset) {
        int childCount = getChildCount();
        if (childCount > 0) {
            this.leftOffset += offset;
            int left = this.leftOffset;
            for (int i = 0; i < childCount; i++) {
                View localView = getChildAt(i);
                int cw = localView.getMeasuredWidth();
                localView.layout(left, 0, left + cw, localView.getMeasuredHeight());
                left += cw + localView.getPaddingRight();
            }
        }
    }

    protected boolean onDown(MotionEvent paramMotionEvent) {
        // Stops a running fling as soon as a finger touches down. Returning true lets the detector
        // go on to report scrolls and flings.
        this.scroller.forceFinished(true);
        return true;
    }

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (HorizontalListView.this) {
            // The velocity is negated because a leftward swipe (negative velocityX) must move
            // currentX forward. The fling is bounded to 0 to maxX.
            this.scroller.fling(this.currentX, 0, (int) -velocityX, 0, 0, this.maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector also sees every event so the
        // strip can scroll even when a child handles the touch.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    @Override
    public ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }

        // Rebuilds all children from the adapter but keeps the current scroll position by
        // restoring displayOffset into currentX after the reset.
        if (this.needsReset) {
            int tempOffset = this.displayOffset;
            resetState();
            removeAllViewsInLayout();
            this.currentX = tempOffset;
            this.needsReset = false;
        }

        if (this.scroller.computeScrollOffset()) {
            this.currentX = scroller.getCurrX();
        }

        // Clamping stops the scroller at either end so the strip cannot overshoot 0 or maxX.
        if (this.currentX <= 0) {
            this.currentX = 0;
            this.scroller.forceFinished(true);
        }
        if (this.currentX >= this.maxX) {
            this.currentX = this.maxX;
            this.scroller.forceFinished(true);
        }

        // Example: displayOffset 100 and currentX 130 give offset -30, which moves every child 30
        // pixels left.
        int offset = this.displayOffset - this.currentX;
        removeOffscreen(offset);
        fillBothSides(offset);
        positionChildren(offset);

        // Recording the new position here makes the next pass's offset relative to this frame.
        this.displayOffset = this.currentX;
        if (!this.scroller.isFinished()) {
            // An unfinished scroll needs more frames, so another layout is posted to run on the UI
            // thread.
            post(new LayoutRequestRunnable(this));
        }
    }

    public synchronized void scrollTo(int x) {
        // Animates from the current position to x. Each frame is applied by onLayout through the
        // requested layout.
        scroller.startScroll(this.currentX, 0, x - this.currentX, 0);
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches the observer from the old adapter before the new one is attached.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(this.dataObserver);
        resetView();
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener paramOnItemSelectedListener) {
        this.onItemSelectedListener = paramOnItemSelectedListener;
    }

    @Override
    public void setSelection(int position) {
    }
}
