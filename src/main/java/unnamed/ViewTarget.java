/*
 * Adapts a View to ImageViewAware by holding it through a weak reference, so a pending load does
 * not keep a discarded view alive. Size queries prefer the measured size and fall back to the
 * layout params. setDrawable and setBitmap act only on the main thread and only while the view
 * still exists, and they pass the actual assignment to a subclass through applyDrawable and
 * applyBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewTarget implements ImageViewAware {

    /**
     * Once the view is collected, getView returns null and isCleared reports true.
     */
    protected Reference viewRef;
    /**
     * Never changed in this class, so the measured size is consulted first whenever the params
     * allow it.
     */
    private boolean useViewSize = true;

    public ViewTarget(View view) {
        this(view,true);
    }

    private ViewTarget(View view, boolean setVisable) {
        // Null views are rejected at construction, so the reference always starts out holding a
        // view.
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewRef = new WeakReference(view);
    }

    @Override
    public int getWidth() {
        int width = 0;
        View view = (View) this.viewRef.get();
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int viewWidth = 0;
            // With WRAP_CONTENT the measured width is skipped and lp.width, a negative constant,
            // is returned; computeTargetSize then substitutes its default. Example: with
            // MATCH_PARENT and a measured width of 0, this reports -1.
            if (this.useViewSize && lp != null && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                viewWidth = view.getWidth();
            }
            if (viewWidth <= 0 && lp != null) {
                viewWidth = lp.width;
            }
            // A collected view, or one with no layout params, reports 0.
            width = viewWidth;
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = 0;
        View view = (View) this.viewRef.get();
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int viewHeight = 0;
            // Same rule as getWidth, applied to the height.
            if (this.useViewSize && lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                viewHeight = view.getHeight();
            }
            if (viewHeight <= 0 && lp != null) {
                viewHeight = lp.height;
            }
            height = viewHeight;
        }
        return height;
    }

    @Override
    public LoadingListener getScaleType() {
        // Always CROP unless a subclass overrides it, so calculateInSampleSize uses its cropping
        // rules.
        return LoadingListener.CROP;
    }

    @Override
    public View getView() {
        return (View) this.viewRef.get();
    }

    @Override
    public final boolean isCleared() {
        return this.viewRef.get() == null;
    }

    @Override
    public final int getViewHashCode() {
        View view = (View) this.viewRef.get();
        // Once the view is gone, this target's own identity hash is used instead, so the value no
        // longer matches the view's hash.
        return view == null ? super.hashCode() : view.hashCode();
    }

    
    @SuppressWarnings("deprecation")
    @Override
	public final boolean setDrawable(Drawable drawable) {
        // The view is touched only on the main thread. On any other thread a warning is logged and
        // false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = (View) this.viewRef.get();
            if (view != null) {
                applyDrawable(drawable, view);
                // true only when the subclass was handed a live view.
                return true;
            }
        } else {
            Logger.warn("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }

        return false;
    }

    @Override
    public final boolean setBitmap(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = (View) viewRef.get();
            if (view != null) {
                applyBitmap(bitmap, view);
                return true;
            }
        } else {
            Logger.warn("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }

        return false;
    }

    @SuppressWarnings("deprecation")
	protected abstract void applyDrawable(Drawable d, View view);

    /**
     * Subclass hook for bitmaps, called under the same main-thread and non-null-view conditions as
     * applyDrawable.
     */
    protected abstract void applyBitmap(Bitmap b, View view);
}
