/*
 * A BaseProgressBar whose layoutProgress sizes a LinearLayout's width to the progress fraction and
 * gives it a rounded background. It also carries an image address and key for DownloadManager,
 * cancelling a pending request when the address changes, and holds an anchor view weakly while
 * attached.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import unnamed.BitmapDecoder;
import unnamed.DownloadJob;
import unnamed.DownloadManager;

public class CustomProgressBar extends BaseProgressBar {

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getLayoutResId() {
        return BitmapDecoder.progressLayout;
    }

    @Override
    protected final void layoutProgress(LinearLayout linearLayout, float max, float progress, float totalWidth, int cornerRadius, int borderWidth, int color) {
        GradientDrawable drawable = createProgressDrawable(color);
        // Integer division halves the border; for example, cornerRadius 10 and borderWidth 5 give
        // 10 - 2 = 8.
        float radius = (float) (cornerRadius - (borderWidth / 2));
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});


        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            linearLayout.setBackground(drawable);
        } else {
            linearLayout.setBackgroundDrawable(drawable);
        }
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Example: totalWidth 200, borderWidth 5, max 100 and progress 50 give 190 / 2 = 95.
        layoutParams.width = (int) ((totalWidth-2*borderWidth) / ( max / progress));
        // When progress is 0, max / progress is infinite or NaN in float math, so the width above
        // comes out as 0 instead of throwing.
        linearLayout.setLayoutParams(layoutParams);
    }

    public String imageUrl;
    public String imageKey;
    private int anchorId = View.NO_ID;
    /**
     * A weak reference, so the bar does not keep the anchor view alive.
     */
    private WeakReference anchorView;
    private DownloadJob loadRequest;
    public ViewItemList parentView;
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The anchor is looked up only among the parent's views, and only when the parent is a
        // View.
        if (this.anchorId != View.NO_ID && (this.getParent() instanceof View)) {
            View anchor = ((View)this.getParent()).findViewById(this.anchorId);
            if (anchor != null) {
                this.anchorView = new WeakReference(anchor);
            }
        }

    }

    protected void onDetachedFromWindow() {
        if (this.anchorView != null) {
            this.anchorView.clear();
            this.anchorView = null;
        }

        // The request is dropped without being cancelled.
        this.loadRequest = null;
        super.onDetachedFromWindow();
    }

    public void setImageURL(String url, String key) {
        // A pending download for a different address is cancelled first
        if (this.imageUrl != null && !this.imageUrl.equals(url)) {
            DownloadManager.cancel(this.loadRequest, this.imageUrl);
        }

        this.imageUrl = url;
        this.imageKey = key;
        if (url != null) {
            this.loadRequest = DownloadManager.submit(this);
        }
    }

    public void setParentView(ViewItemList parentView) {
        this.parentView = parentView;
    }
    }
