// Stand-in for the android-viewflow circle indicator: one dot per page, the current page's dot
// filled and following the drag.
package com.vn.framepicture.widget.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.FlowIndicator;

/**
 * Draws one dot per adapter page and fills the dot of the current page. Unlike the library's
 * indicator, which reads its colours and radius from the layout's style attributes, this stub
 * fixes them in code and ignores the attributes.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewFlow flow;
    /** The shown page, fractional while the flow is dragged. */
    private float page;

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        active.setColor(0xFFFFFFFF);
        inactive.setColor(0x44FFFFFF);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        flow = view;
        requestLayout();
        invalidate();
    }

    /** h is the flow's scroll offset, where page i starts at i times the flow's width. */
    @Override
    public void onScrolled(int h) {
        if (flow != null && flow.getWidth() > 0) {
            page = h / (float) flow.getWidth();
            invalidate();
        }
    }

    @Override
    public void onSwitched(int position) {
        page = position;
        requestLayout();
        invalidate();
    }

    private int count() {
        return flow == null || ViewFlow.adapterOf(flow) == null ? 0 : ViewFlow.adapterOf(flow).getCount();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = Math.round(count() * 4 * radius) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float step = 4 * radius;
        float left = (getWidth() - count * step) / 2 + step / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, inactive);
        }
        if (count > 0) {
            canvas.drawCircle(left + Math.max(0, Math.min(count - 1, page)) * step, cy, radius, active);
        }
    }
}
