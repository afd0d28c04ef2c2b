/*
 * Lays out a SlideToUnlock 400 px wide and drives its inner SeekBar with synthetic touch events.
 * It checks the bar's progress and a counter bumped by the unlock listener.
 */
package com.zalvabex.heartglasslock.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Slide to unlock: only the thumb drags, a short slide springs back, a long one unlocks. */
@RunWith(RobolectricTestRunner.class)
public class SlideToUnlockTest {

    private int unlocks;

    /**
     * Sends a down, ten evenly spaced moves ending exactly at toX, and an up. It then idles the
     * main looper so any spring-back posted on release completes.
     */
    private static void drag(SeekBar bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidingTheThumbFarEnoughUnlocks() {
        SlideToUnlock slider = new SlideToUnlock(RuntimeEnvironment.getApplication());
        slider.setUnlockListener(() -> unlocks++);
        slider.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.UNSPECIFIED));
        slider.layout(0, 0, 400, slider.getMeasuredHeight());
        SeekBar bar = (SeekBar) slider.getChildAt(0);
        // Example with a thumb 40 px wide. A drag from 60 starts beside the thumb and must not
        // move the bar. A drag from 20 to 200 is too short and returns to 0. A drag from 20 to 400
        // reaches at least 85 and unlocks once.
        int thumb = SlideToUnlock.getThumbWidth(slider);

        drag(bar, thumb + 20, 400);
        assertEquals(0, bar.getProgress());

        drag(bar, thumb / 2, 200);
        assertEquals(0, unlocks);
        assertEquals(0, bar.getProgress());

        drag(bar, thumb / 2, 400);
        assertTrue(bar.getProgress() >= 85);
        assertEquals(1, unlocks);
    }
}
