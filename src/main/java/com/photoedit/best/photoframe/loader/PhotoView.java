package com.photoedit.best.photoframe.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.BitmapLoadTask;
import unnamed.BitmapLoader;

/**
 * An image view that shows a photo file through BitmapLoader, decoded at the view's size.
 */
public class PhotoView extends ImageView {
    public String imageUrl;
    private BitmapLoadTask task;
    private boolean cache;
    private boolean pending;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder, if any, until the photo is loaded. The loader reads the view's size,
     * so a view not yet laid out loads once it has one.
     */
    public void setImageURL(String path, boolean cache, Drawable placeholder) {
        BitmapLoader.cancel(task, imageUrl);
        imageUrl = path;
        this.cache = cache;
        setImageDrawable(placeholder);
        pending = getWidth() == 0 || getHeight() == 0;
        if (!pending) {
            task = BitmapLoader.load(this, cache);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pending && w > 0 && h > 0) {
            pending = false;
            task = BitmapLoader.load(this, cache);
        }
    }
}
