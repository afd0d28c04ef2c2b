/*
 * Drives the slide-to-unlock seek bar. The label fades as progress rises, and on release the bar
 * either animates back to zero or calls the slider's unlock listener. The slider supplies the
 * label, the listener and the animation time.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.SeekBar;

import com.zalvabex.heartglasslock.passcode.SlideToUnlock;

/**
 * Fades the label while sliding; snaps back below 85, otherwise notifies the unlock listener.
 */
public final class SlideSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    /** The activity to grab the context from. */
    private SlideToUnlock slider;
    
    public SlideSeekBarListener(SlideToUnlock slider) {
        this.slider = slider;
    }
    
    /*
     * @see
     * android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android
     * .widget.SeekBar, int, boolean)
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Alpha drops by 0.02 per step, so progress 25 gives 0.5 and progress 50 gives 0.
        SlideToUnlock.getLabel(slider).setAlpha(1.0f - (0.02f * progress));
    }
    
    /*
     * @see
     * android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android
     * .widget.SeekBar)
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        
    }
    
    /*
     * @see
     * android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android
     * .widget.SeekBar)
     */
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // 84 animates back to zero, while 85 or more counts as a completed slide.
        if (seekBar.getProgress() < 85) {
            ObjectAnimator anim = ObjectAnimator.ofInt(seekBar, "progress", 0);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(slider.getResources().getInteger(android.R.integer.config_shortAnimTime));
            anim.start();
        } else {
            // When no unlock listener is set, a completed slide does nothing and the bar stays
            // where it was released.
            if (SlideToUnlock.getUnlockListener(slider) != null) {
                SlideToUnlock.getUnlockListener(slider).onUnlock();
            }
        }
    }
}
