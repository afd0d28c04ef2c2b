// Stand-in for the android-viewflow pager: shows one adapter view at a time and switches to the
// next or previous one on a horizontal drag or fling.
package com.vn.framepicture.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import unnamed.FlowIndicator;
import unnamed.ViewFlowDataObserver;

/**
 * Shows the current adapter view as its only child and changes page on a horizontal drag. The
 * library's ViewFlow is an AdapterView that keeps the neighbouring pages loaded and animates the
 * snap with a Scroller. This stub instead rebuilds the single child at once, with no animation.
 */
public class ViewFlow extends FrameLayout {

    private final int touchSlop;
    private Adapter adapter;
    private DataSetObserver observer;
    private FlowIndicator indicator;
    private int currentAdapterIndex;
    private float downX;
    private long downTime;
    private boolean dragging;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        currentAdapterIndex = 0;
        if (adapter != null) {
            observer = new ViewFlowDataObserver(this);
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
        indicator.onSwitched(currentAdapterIndex);
    }

    /** The shown page is the only child. */
    public static int currentChildIndexOf(ViewFlow flow) {
        // This always returns 0 here, since only one child is ever loaded. The library returns the
        // current page's position among its buffered views.
        return 0;
    }

    public static Adapter adapterOf(ViewFlow flow) {
        return flow.adapter;
    }

    public static void setCurrentAdapterIndex(ViewFlow flow, int index) {
        flow.currentAdapterIndex = index;
    }

    public static void handleDataChanged(ViewFlow flow) {
        flow.reload();
    }

    private void reload() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        currentAdapterIndex = Math.max(0, Math.min(currentAdapterIndex, count - 1));
        if (count > 0) {
            addView(adapter.getView(currentAdapterIndex, null, this));
        }
        if (indicator != null) {
            indicator.onSwitched(currentAdapterIndex);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downTime = e.getEventTime();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getX() - downX;
        View page = getChildAt(0);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downX = e.getX();
                downTime = e.getEventTime();
            }
            case MotionEvent.ACTION_MOVE -> {
                if (page != null) {
                    page.setTranslationX(dx);
                }
                if (indicator != null) {
                    indicator.onScrolled(Math.round(currentAdapterIndex * getWidth() - dx));
                }
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                float speed = Math.abs(dx) / Math.max(1, e.getEventTime() - downTime);  // px per ms
                boolean flip = Math.abs(dx) > getWidth() / 3f || (speed > 0.5f && Math.abs(dx) > touchSlop);
                int count = adapter == null ? 0 : adapter.getCount();
                int target = currentAdapterIndex + (flip ? (dx < 0 ? 1 : -1) : 0);
                if (target != currentAdapterIndex && target >= 0 && target < count) {
                    currentAdapterIndex = target;
                    reload();
                } else {
                    if (page != null) {
                        page.setTranslationX(0);
                    }
                    if (indicator != null) {
                        indicator.onSwitched(currentAdapterIndex);
                    }
                }
                dragging = false;
            }
            default -> {
            }
        }
        return true;
    }
}
