/*
 * Lays adapter rows out left to right and scrolls by moving the view's own scroll offset, never
 * the children. A GestureDetector turns touches into drags, flings and taps; a fling runs on the
 * OverScroller and advances frame by frame in computeScroll. setAdapter and the data observer
 * rebuild every child through fillRows. onMeasure and onLayout size and place the children and
 * record contentWidth, and the overridden scrollTo clamps every offset to the range 0 to
 * maxScroll().
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.other;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list that lays its adapter's rows out side by side and scrolls them sideways with the finger.
 * Every row is made and laid out, each at the list's height and its own width. A tap on a row
 * reports that row to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    /**
     * Width of all rows plus left and right padding, set in onLayout; until the first layout it is
     * 0, so maxScroll is 0 and nothing scrolls.
     */
    private int contentWidth;

    /**
     * A change and an invalidation are handled alike: all rows are rebuilt from scratch.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }

        @Override
        public void onInvalidated() {
            fillRows();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A finger going down stops a running fling, so the drag starts from where the
                // list stopped.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous minus the current position, so a finger moving left
                // (positive distance) raises scrollX and brings later rows into view; vertical
                // movement is ignored.
                scrollTo(getScrollX() + (int) distanceX, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because the content follows the finger: a rightward fling
                // lowers scrollX; the bounds 0 and maxScroll() keep it inside the rows.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap is moved into content coordinates by adding the scroll, because children
                // keep their laid-out positions; child index equals adapter position since
                // fillRows adds one child per position in order.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
        // With long press off, a finger held still and then lifted still ends in onSingleTapUp and
        // reports the row.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the new adapter's rows from the start, and stops listening to the old adapter.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        scroller.forceFinished(true);
        scrollTo(0, 0);
        fillRows();
    }

    /**
     * Replaces the child views with a fresh row for each adapter position.
     */
    private void fillRows() {
        // Rows are never reused: each call drops every child and asks getView for every position
        // with a null convertView.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, this);
                LayoutParams params = row.getLayoutParams();
                // The InLayout variants don't request a layout per child; the single requestLayout
                // after the loop does it once.
                addViewInLayout(row, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows get the list's height minus vertical padding, exactly.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getLayoutParams().width;
            // A fixed width is used exactly; MATCH_PARENT or WRAP_CONTENT (negative values) are
            // measured unconstrained, so the row picks its own width.
            child.measure(width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Example: three 100px rows with 8px padding each side give contentWidth 316; in a
        // 200px-wide view maxScroll() is 116.
        contentWidth = x + getPaddingRight();
        // Re-clamps the current offset, since the rows may now be narrower than before.
        scrollTo(getScrollX(), 0);
    }

    /**
     * Keeps the scroll inside the rows: from the first row's left edge to the last row's right.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
    }

    private int maxScroll() {
        // Content narrower than the view gives 0, so it can't scroll.
        return Math.max(0, contentWidth - getWidth());
    }

    @Override
    public void computeScroll() {
        // Returns true while the fling is still moving; another frame is then posted so this runs
        // again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Rows take no touches of their own: the list handles them all.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true whatever the detector does, so the list keeps getting the rest of the
        // gesture.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * No row is ever selected; setSelection below ignores its position.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
