/*
 * A full-width horizontal row of sticker images. On every size change it gives each child the same
 * left margin, computed from the screen width. It also holds a selection index, a
 * BrushSelectListener exposed through a static getter, and a Picasso instance.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import unnamed.BrushSelectListener;
import unnamed.DimenIds;

public class GroupBrushStickView extends LinearLayout {
    private int margin;
    public int index;
    private BrushSelectListener itemListener;
    public Picasso picasso;

    /**
     * Static accessor for the listener set through setItemClickListener.
     */
    public static BrushSelectListener getItemListener(GroupBrushStickView instance) {
        return instance.itemListener;
    }

    public void setItemClickListener(BrushSelectListener listener) {
        this.itemListener = listener;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public GroupBrushStickView(Context context) {
        super(context);
        init();
    }

    public GroupBrushStickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int count = getChildCount();
        // Spread the free screen width as left margins between the children
        margin = ( int ) ((((float) Resources.getSystem().getDisplayMetrics().widthPixels) - (((float) count) * getResources().getDimension(DimenIds.stickerSize))) / 6.0F);
        // Example: on a 1080-pixel screen with 4 children of 150 pixels, the margin is (1080 -
        // 600) / 6 = 80; the first child gets it too, and it is negative when the children are
        // wider than the screen.
        for (int i = 0; i < count; i++) {

            // Every child must be an ImageView with LinearLayout params, as BrushStichView
            // provides.
            ImageView imageView =  (ImageView)getChildAt(i);
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)imageView.getLayoutParams();
            lp.setMargins(margin, 0, 0, 0);

        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("onMeasure", "onMeasure");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        // Starts at -1 before any index is set.
        index = -1;
        picasso = Picasso.with(getContext());
        setOrientation(LinearLayout.HORIZONTAL);
        // Inside a LinearLayout subclass, LayoutParams means LinearLayout.LayoutParams, giving the
        // row the parent's width and a wrapped height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
