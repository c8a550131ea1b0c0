/*
 * Expandable list that paints a pinned copy of the top group's header over its upper edge and can
 * animate groups open and shut. The adapter must implement HeaderAdapter and extend
 * AnimatedExpandableListAdapter. On every scroll and layout, the top flat position is unpacked to
 * a group/child pair, HeaderAdapter picks gone, visible or pushed-up, and updateHeader places and
 * fades headerView, which dispatchDraw paints over the rows. Tapping the pinned header toggles its
 * group. For animation, the adapter swaps a group's children for one container that
 * GroupHeightAnimation resizes, and the end listeners then finish the real expand or collapse.
 */
package com.jalrovex.ecm.view.expandablelv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
	private HeaderAdapter headerAdapter;
	private AnimatedExpandableListAdapter animatedAdapter;
	private int headerWidth;
	private int headerHeight;
	private View headerView;
	/**
	 * The touch-down point, compared on ACTION_UP to tell a tap on the header from a drag.
	 */
	private float downX;
	private float downY;
	/**
	 * Starts at -1, outside the three HeaderAdapter constants, so the first onLayout that sees one
	 * of them lays out the header.
	 */
	private int headerState = -1;
	/**
	 * Set by updateHeader. dispatchDraw reads it to paint the header, and onTouchEvent reads it to
	 * capture taps on the header.
	 */
	private boolean headerVisible;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
		initListeners();
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListeners();
	}

	/** 初始化监听 */
	private void initListeners() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	/**
	 * Toggles the group whose row is at the top, which is the group the pinned header shows. It
	 * decides from the adapter's click status (1 open, 0 closed) rather than the list's own
	 * expanded state, and writes the new status back so the two stay in step.
	 */
	private void toggleGroup() {
		int position = PinnedHeaderExpandableListView.this.getFirstVisiblePosition();
		long pos = PinnedHeaderExpandableListView.this.getExpandableListPosition(position);
		int groupPos = ExpandableListView.getPackedPositionGroup(pos);
		int groupClickState = headerAdapter.getGroupClickStatus(groupPos);
		if (groupClickState == 1) {// 如果是展开状态，则收缩
			this.collapseGroup(groupPos);
			headerAdapter.setGroupClickStatus(groupPos, 0);
		} else {// 如果是收缩状态，则展开
			this.expandGroup(groupPos);
			headerAdapter.setGroupClickStatus(groupPos, 1);
		}
		// 需要设置为groupPos否则在有滑动时先收缩组会出现跳动
		this.setSelectedGroup(groupPos);
	}

	/** 更新头部view,即将消失的头部，或者用户定义的悬浮部分 */
	public void updateHeader(int firstVisibleGroupPos, int firstVisibleChildPos) {
		// 空对象或者代理为空（未设置代理）
		if (headerView == null || headerAdapter == null || ((ExpandableListAdapter) headerAdapter).getGroupCount() == 0) {
			// With no header, no adapter or no groups there is nothing to pin, so headerVisible
			// keeps its last value.
			return;
		}
		// 调用adapter类获取是否是悬浮头部
		int state = headerAdapter.getHeaderState(firstVisibleGroupPos, firstVisibleChildPos);
		// GONE only stops the drawing. VISIBLE pins the header flush at the top, fully opaque.
		// PUSHED_UP slides the header up and fades it. A state outside the three constants leaves
		// headerVisible as it was.
		switch (state) {
		case HeaderAdapter.PINNED_HEADER_GONE:// 无效
			headerVisible = false;
			break;
		case HeaderAdapter.PINNED_HEADER_VISIBLE:// 悬浮头部，将其准备好在需要绘制的地方
			headerAdapter.configureHeader(headerView, firstVisibleGroupPos, firstVisibleChildPos, 255);
			// 重新布局
			if (headerView.getTop() != 0) {
				// The header is laid out only when it has moved, so repeated scroll callbacks with
				// the header already at the top cause no layout pass.
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case HeaderAdapter.PINNED_HEADER_PUSHED_UP:// 头部滚化效果：增加滚动动画（就地取材，现成的）
			int bottom = getChildAt(0).getBottom();
			// This local shadows the field. It holds the header's current laid-out height, while
			// the layout call below uses the measured field through this.headerHeight.
			int headerHeight = headerView.getHeight();
			int y;
			int alpha;
			// Example: with a 60 px header and the first row's bottom at 45, y = -15 and alpha =
			// 255 * 45 / 60 = 191, so the header sits 15 px above the top at about three-quarters
			// opacity. At a bottom of 0 it is fully off screen and alpha is 0.
			if (bottom < headerHeight) {// 头部滚动情况
				y = (bottom - headerHeight);
				alpha = 255 * (headerHeight + y) / headerHeight;
			} else {// 正常情况
				y = 0;
				alpha = 255;
			}
			// 更新view的view的alpha透明度
			headerAdapter.configureHeader(headerView, firstVisibleGroupPos, firstVisibleChildPos, alpha);
			if (headerView.getTop() != y) {// 清除原有布局，换成当前状态布局
				headerView.layout(0, y, headerWidth, this.headerHeight + y);
			}
			headerVisible = true;
			break;
		}
	}

	/** Expands the group with animation, as animateExpandGroup. */
	public boolean openGroup(int group) {
		return animateExpandGroup(group);
	}

	/** Collapses the group with animation, as animateCollapseGroup. */
	public boolean closeGroup(int group) {
		return animateCollapseGroup(group);
	}

	/** Expands the group at once, without animation, as the initially open one. */
	public void setDefaultGroup(int group) {
		// Does nothing when no adapter is set or when group is not below the group count.
		if (getExpandableListAdapter() != null && group < getExpandableListAdapter().getGroupCount()) {
			expandGroup(group);
		}
	}

	/** 收缩组 */
	public boolean animateCollapseGroup(int group) {
		// 收缩整组
		int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(group));
		// 判断当前组是否是可见的项
		if (groupFlatPos != -1) {
			// The group row's index among the on-screen child views, found by subtracting the
			// first visible flat position.
			int childIndex = groupFlatPos - getFirstVisiblePosition();
			// A group row scrolled out of the visible children, or one at or below the list's
			// bottom, is collapsed at once without animation.
			if (childIndex >= 0 && childIndex < getChildCount()) {
				if (getChildAt(childIndex).getBottom() >= getBottom()) {// pinned.
					return this.collapseGroup(group);
				}
			} else {
				return this.collapseGroup(group);
			}
		}
		// Otherwise the animation starts at the first visible child when that child belongs to
		// this group, so rows above the screen are not animated. Example: if the top row is child
		// 4 of this group, startChild is 4; if the top row is the group row itself, the child is
		// -1 and startChild stays 0.
		long pos = getExpandableListPosition(getFirstVisiblePosition());
		int firstGroup = ExpandableListView.getPackedPositionGroup(pos);
		int firstChild = ExpandableListView.getPackedPositionChild(pos);

		int startChild = 0;

		if (firstChild != -1 && firstGroup == group) {
			startChild = firstChild;
		}
		// The group is only marked here. The next getChildView builds the shrinking container, and
		// CollapseEndListener calls collapseGroup later, so the value returned reflects the state
		// before the animation.
		animatedAdapter.markCollapsing(group, startChild);
		animatedAdapter.notifyDataSetChanged();
		return this.isGroupExpanded(group);

	}

	/**
	 * 展开组
	 */
	@SuppressLint("NewApi")
	public boolean animateExpandGroup(int group) {

		boolean isLastGroup = group == animatedAdapter.getGroupCount() - 1;

		// For the last group on API 14 or higher, the platform's own animated expandGroup overload
		// is used instead of the adapter's container animation.
		if (isLastGroup && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 最后一组且Ice Cream Sandwich以上：带动画展开
			return this.expandGroup(group, true);
		} else {
			int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(group));
			if (groupFlatPos != -1) {
				// 显示了才继续判断
				int childIndex = groupFlatPos - getFirstVisiblePosition();
				// A negative childIndex, meaning the group is above the screen, passes this test.
				// getChildAt then returns null, which the next check handles.
				if (childIndex < getChildCount()) {// 在显示项范围内
					View v = getChildAt(childIndex);
					// A group row already at the list's bottom would show none of its children, so
					// its saved height is cleared and it expands at once.
					if (v != null && v.getBottom() >= getBottom()) {// 这组最后的内容不能够全部显示
						animatedAdapter.resetChildHeight(group);// 让其恢复状态
						return this.expandGroup(group);
					}
				}
			}
			// All children from 0 are marked for animation before the real expand.
			// getChildrenCount then reports one row, which getChildView turns into the growing
			// container.
			animatedAdapter.markExpanding(group, 0);
			return this.expandGroup(group);
		}
	}

	protected void dispatchDraw(Canvas canvas) {
		// The header is drawn after the rows so it covers them. It is never added as a child here;
		// it is only measured, laid out and drawn by this view.
		super.dispatchDraw(canvas);
		if (headerVisible) {// 再悬浮中做其滚化处理
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	/**
	 * Handles every group click itself and returns true, so the default toggle never runs. It
	 * flips the adapter's click status and expands or collapses without animation. A status other
	 * than 0 or 1 leaves the group unchanged but still consumes the click.
	 */
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		int groupClickState = headerAdapter.getGroupClickStatus(groupPosition);
		if (groupClickState == 0) {
			headerAdapter.setGroupClickStatus(groupPosition, 1);
			parent.expandGroup(groupPosition);
		} else if (headerAdapter.getGroupClickStatus(groupPosition) == 1) {
			headerAdapter.setGroupClickStatus(groupPosition, 0);
			parent.collapseGroup(groupPosition);
		}
		return true;
	}

	/** 修改此两个方面用于管理头部view */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 获取中间位置的组，并且判断下一步操作
		long pos = getExpandableListPosition(getFirstVisiblePosition());
		// 组的索引
		int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
		// 结点索引
		int childPosition = ExpandableListView.getPackedPositionChild(pos);
		// When the header state changes, the header is first laid out flush at the top with its
		// measured size. updateHeader then applies any push-up offset.
		if (headerAdapter != null) {
			int state = headerAdapter.getHeaderState(groupPosition, childPosition);
			if (!(headerView == null || headerAdapter == null || state == headerState)) {
				headerState = state;
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
		}
		updateHeader(groupPosition, childPosition);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is measured with the list's own specs, so headerWidth and headerHeight
			// are ready for onLayout, updateHeader and the touch hit test.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	/** 滚动监听 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The child index is -1 when the top row is a group row rather than a child.
		long pos = getExpandableListPosition(firstVisibleItem);
		int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
		int childPosition = ExpandableListView.getPackedPositionChild(pos);
		updateHeader(groupPosition, childPosition);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public boolean onTouchEvent(MotionEvent ev) {
		if (headerVisible) {// 判断当前是否存在悬浮顶部view
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				if (downX <= headerWidth && downY <= headerHeight) {// 点击在悬浮头部内，消费事件
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				float offsetX = Math.abs(x - downX);
				float offsetY = Math.abs(y - downY);
				// An up event counts as a header tap when it lands inside the header rectangle and
				// the finger moved no more than the header's own width and height since going
				// down.
				if (x <= headerWidth && y <= headerHeight && offsetX <= headerWidth && offsetY <= headerHeight) {
					if (headerView != null) {
						toggleGroup();
					}
					// The up event is consumed even when there is no header view to toggle.
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
	
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		this.headerAdapter = (HeaderAdapter) adapter;
		if (adapter instanceof AnimatedExpandableListAdapter) {
			this.animatedAdapter = (AnimatedExpandableListAdapter) adapter;
			// Casting to HeaderAdapter throws for an adapter that lacks it. An adapter that is not
			// an AnimatedExpandableListAdapter is already set on the list by super.setAdapter
			// before the ClassCastException is thrown.
			animatedAdapter.bindListView(PinnedHeaderExpandableListView.this);
		} else {
			throw new ClassCastException(adapter.toString() + " must implement AnimatedExpandableListAdapter");
		}
	}

	public void setHeaderView(View view) {
		headerView = view;
		// These params give measureChild in onMeasure a match-parent width and a wrap-content
		// height to work from.
		headerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (headerView != null) {
			setFadingEdgeLength(0);
		}
		// Makes onMeasure measure the new header and onLayout position it.
		requestLayout();
	}

	/**
	 * Contract the list uses to drive the pinned header. getHeaderState returns one of the three
	 * constants for the top group/child pair. configureHeader binds the header view and receives
	 * an alpha of at most 255. The click status records for each group whether the list opened it
	 * (1) or closed it (0).
	 */
	public interface HeaderAdapter {
		/** 主动隐藏顶部View */
		int PINNED_HEADER_GONE = 0;
		/** 显示顶部View */
		int PINNED_HEADER_VISIBLE = 1;
		/** 顶部View滚化效果 */
		int PINNED_HEADER_PUSHED_UP = 2;

		/** 获取需要显示的view的类型 */
		int getHeaderState(int groupPosition, int childPosition);

		void configureHeader(View header, int groupPosition, int childPosition, int alpah);

		void setGroupClickStatus(int groupPosition, int status);

		int getGroupClickStatus(int groupPosition);
	}

	/** 前期需要自定义这部分内容，并且可以改变的内容是当前类可以预期的改变 */
	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
		/** 管理组的开放状态 */
		private SparseArray<GroupExpandState> groupStates = new SparseArray<GroupExpandState>();

		private void bindListView(final PinnedHeaderExpandableListView pinnedHeaderExpandableListView) {
		}

		/** 标志展开组，这里是由收缩组变成展开组，再系统自动展开 */
		final void markExpanding(int groupPosition, int headChild) {
			// Children before headChild are drawn at zero height, and the container holds children
			// from headChild on.
			GroupExpandState state = getGroupState(groupPosition);
			state.isAnimating = true;
			state.headChild = headChild;
			state.isExpanding = true;
		}

		/** 获取组的展开状态 */
		private GroupExpandState getGroupState(int groupPosition) {
			// Creates and stores an idle state the first time a group is asked for, so callers
			// never get null.
			GroupExpandState state = groupStates.get(groupPosition);
			if (state == null) {
				state = new GroupExpandState();
				groupStates.put(groupPosition, state);
			}
			return state;
		}

		/** 标志收缩组，组由展开装为收缩，再系统自动收缩 */
		final void markCollapsing(int groupPosition, int startChild) {
			GroupExpandState state = getGroupState(groupPosition);
			state.isAnimating = true;
			state.headChild = startChild;
			state.isExpanding = false;
		}

		/** 复原组 */
		final void markIdle(final int groupPosition) {
			GroupExpandState state = getGroupState(groupPosition);
			state.isAnimating = false;
		}

		/**
		 * The number of real child view types. A subclass that returns more real types must raise
		 * this value, so that getChildTypeCount covers type 0 for containers plus the shifted real
		 * types. With the default of 1 there are two types.
		 */
		public int getBaseChildType() {
			return 1;
		}

		public abstract int getRealChildrenCount(int groupPosition);

		public int getRealChildType(int groupPosition, int childPosition) {
			return 0;
		}

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

		/** 创建子项默认布局参数 */
		protected ViewGroup.LayoutParams createLayoutParams() {
			// Used for real child views that have no params, so the measuring loop in getChildView
			// can read a wrap-content height and measure those views with an unspecified height.
			return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
		}

		public void resetChildHeight(int groupPosition) {
			GroupExpandState state = getGroupState(groupPosition);
			// -1 means no saved height, so the next collapse takes its start height from a fresh
			// measurement.
			state.savedHeight  =  -1;
		}

		public final int getChildType(int groupPosition, int childPosition) {
		    GroupExpandState state = getGroupState(groupPosition);
		    // Animating groups report type 0 so the list recycles only containers into them, and
		    // real types are shifted up by one. Example: real type 0 becomes 1.
		    return state.isAnimating ? 0 : getRealChildType(groupPosition, childPosition) + 1;
		}

		public final int getChildTypeCount() {
		    return getBaseChildType() + 1;
		}

		public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
			final GroupExpandState state = getGroupState(groupPosition);
			// While a group animates it shows one container (see getChildrenCount). The container
			// draws the real children at a height that GroupHeightAnimation changes.
			if (state.isAnimating) {
				ExpandableChildContainer animatingContainer = null;
				if (!(convertView instanceof ExpandableChildContainer)) { // create new
					animatingContainer = new ExpandableChildContainer(parent.getContext());
					// The container starts at zero height, and the animation sets its height from
					// there.
					animatingContainer.setLayoutParams(new ExpandableListView.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, 0));
				} else {
					animatingContainer = (ExpandableChildContainer) convertView;
				}
				// Rows before headChild get a zero-height container. Row headChild gets the
				// container rebuilt from the real children.
				if (childPosition >= state.headChild) {
					final ExpandableListView listView = (ExpandableListView) parent;
					ExpandableChildContainer parentContainer = (ExpandableChildContainer) animatingContainer;
					parentContainer.clearChildren();
					parentContainer.setDivider(listView.getDivider(), parent.getMeasuredWidth(), listView.getDividerHeight());

					// bw forces the list's width. bh lets a child without a fixed height choose
					// its own. k is the list height, the most that can be on screen.
					int b = 0,
							aw = parent.getWidth(),
							ah = parent.getHeight(),
							bw = MeasureSpec.makeMeasureSpec(aw, MeasureSpec.EXACTLY),
							bh = MeasureSpec.makeMeasureSpec(b, MeasureSpec.UNSPECIFIED);
					int targetH = 0;
					int count = getRealChildrenCount(groupPosition);
					int k = ah;
					for (int i = state.headChild; i < count; i++) {
						boolean lastChild = i == count - 1;
						View childView = getRealChildView(groupPosition, i, lastChild, null, parent);

						LayoutParams lp = (LayoutParams) childView
								.getLayoutParams();
						if (lp == null) {
							lp = (LayoutParams) createLayoutParams();
							childView.setLayoutParams(lp);
						}
						int h = lp.height;
						childView.measure(bw, h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : bh);
						b += childView.getMeasuredHeight();
						// Example: with headChild 0 and 20 children, if the sum first reaches the
						// list height at i = 4 with b = 500, the estimate adds 500 / 5 * 15 =
						// 1500, so targetH becomes 2000.
						if (b >= k) {
							parentContainer.addChild(childView);
							// 超出可见高度后按平均高度估算剩余子项
							b += b / (i + 1) * (count - i - 1);
							break;
						} else {
							parentContainer.addChild(childView);
						}
					}
					targetH = b;

					// The tag records the container's animation: 0 for none, 1 for expanding, 2
					// for collapsing. It stops repeated getChildView calls during relayouts from
					// restarting an animation already running, and the end listeners set it back
					// to 0.
					Object token = parentContainer.getTag();
					int tagState = token == null ? 0 : (Integer) token;
					if (state.isExpanding && tagState != 1) {
						GroupHeightAnimation animation = new GroupHeightAnimation(parentContainer, 0, targetH, state);
						// Both directions run for 300 ms.
						animation.setDuration(300);
						animation.setAnimationListener(new ExpandEndListener(this, groupPosition, parentContainer));
						parentContainer.startAnimation(animation);
						parentContainer.setTag(1);
					} else if (!state.isExpanding && tagState != 2) {
						// The first measured height is kept, so calls made during the collapse
						// start from the same value. CollapseEndListener and resetChildHeight
						// clear it back to -1.
						if (state.savedHeight == -1) {
							state.savedHeight = targetH;
						}
						GroupHeightAnimation animation = new GroupHeightAnimation( parentContainer, state.savedHeight, 0, state);
						animation.setDuration(300);
						animation.setAnimationListener(new CollapseEndListener( this, groupPosition, listView, state, parentContainer));
						parentContainer.startAnimation(animation);
						parentContainer.setTag(2);
					}
				} else {
					animatingContainer.getLayoutParams().height = 0;
				}
				return animatingContainer;
			}
			// Outside animation, the subclass's real view is returned. Any convertView comes from
			// the recycler for the matching shifted type.
			View v = getRealChildView(groupPosition, childPosition,
					isLastChild, convertView, parent);
			return v;
		}

		public int getChildrenCount(int groupPosition) {
			GroupExpandState state = getGroupState(groupPosition);
			// While animating, the group reports headChild + 1 rows: the skipped zero-height rows
			// plus the container. Example: a collapse starting at child 3 shows rows 0 to 2 at
			// zero height and the container at row 3.
			return state.isAnimating ? state.headChild + 1 : getRealChildrenCount(groupPosition);
		}
	}
}
