/*
 * Draws a rounded background and leaves the fill's layout to a subclass. The constructor inflates
 * the subclass's layout and derives the radius and padding from screen density. Each size change
 * records the width, redraws the background and queues a ProgressBarRunnable on the view's message
 * queue. setProgress clamps the value and lays the fill out at once. Max and progress are kept
 * across state save and restore through SavedState.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalvabex.heartglasslock.R;

import unnamed.ProgressBarRunnable;
import unnamed.SavedStateCreator;

/**
 * A rounded progress bar: a background with a fill whose width follows progress / max. The
 * subclass gives the inner layout (with layout_background and layout_progress) and lays out the
 * fill.
 */
public abstract class BaseProgressBar extends LinearLayout {

    private LinearLayout layoutBackground;
    private LinearLayout layoutProgress;
    private int radius;
    private int padding;
    /**
     * Width in pixels from the last onSizeChanged; it stays 0 until the first layout, so a
     * setProgress before then passes a width of 0.
     */
    private int totalWidth;
    /**
     * The field is private and has no setter; only restoring saved state changes it.
     */
    private float max = 100;
    /**
     * Kept within 0..max by setProgress.
     */
    private float progress;
    private int backgroundColor = Color.parseColor("#FF9E9E9E");
    private int progressColor = Color.parseColor("#FF43A047");

    public BaseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public abstract int getLayoutResId();

    protected abstract void layoutProgress(LinearLayout progressLayout, float max, float progress, float totalWidth, int radius, int padding, int color);

    private void init() {
        // This runs inside the superclass constructor, before the subclass's field initializers,
        // so getLayoutResId must not read the subclass's own fields.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        // The inflated layout must hold both ids as LinearLayouts; a missing id leaves the field
        // null and later calls on it fail.
        layoutBackground = (LinearLayout) findViewById(R.id.layout_background);
        layoutProgress = (LinearLayout) findViewById(R.id.layout_progress);
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: at density 2.0 this gives radius 10 and padding 4; at 1.5 it gives 7
        // and 3.
        radius = (int) (5 * density);
        padding = (int) (2 * density);
    }

    /**
     * Only the shape and colour are set here; drawBackground adds the corner radius to its own
     * copy.
     */
    protected GradientDrawable createProgressDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    private void drawBackground() {
        GradientDrawable drawable = createProgressDrawable(backgroundColor);
        drawable.setCornerRadius(radius);
        layoutBackground.setBackgroundDrawable(drawable);
        // The padding insets the fill from the background's edges by the same amount on all four
        // sides.
        layoutBackground.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalWidth = w;
        drawBackground();
        // Posting runs the runnable after this callback returns instead of during the size change.
        post(new ProgressBarRunnable(this));
    }

    /** Lays the fill out for the current progress. */
    public static void updateProgress(BaseProgressBar bar) {
        bar.layoutProgress(bar.layoutProgress, bar.max, bar.progress, bar.totalWidth, bar.radius, bar.padding, bar.progressColor);
    }

    /** Asks for a new layout pass, so the changed fill width is shown. */
    public static void scheduleUpdate(BaseProgressBar bar) {
        bar.requestLayout();
    }

    public void setProgress(float progress) {
        // With max 100, -5 becomes 0, 130 becomes 100 and 42.5 stays as it is.
        this.progress = progress < 0 ? 0 : (progress > max ? max : progress);
        updateProgress(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wrapping the superclass state lets the view's own state be restored along with max and
        // progress.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.max = max;
        state.progress = progress;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State from elsewhere is passed up unchanged, and max and progress keep their values.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Max is restored first so that setProgress clamps against the saved max rather than the
        // current one.
        max = saved.max;
        setProgress(saved.progress);
    }

    public static class SavedState extends BaseSavedState {
        /**
         * Parcelable lookup finds this static field by name when rebuilding the state.
         */
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        float max;
        float progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the values in the same order that writeToParcel writes them, max and then
         * progress; changing one order without the other swaps them.
         */
        public SavedState(Parcel in) {
            super(in);
            max = in.readFloat();
            progress = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(max);
            out.writeFloat(progress);
        }
    }
}
