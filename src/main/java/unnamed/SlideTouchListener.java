package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zalvabex.heartglasslock.passcode.SlideToUnlock;

/**
 * Consumes touch gestures that start beyond the thumb width, so only the thumb can be dragged.
 */
public final class SlideTouchListener implements View.OnTouchListener {
    
    /** Whether the current gesture began beyond the thumb width. */
    private boolean touchDown;
    
    /** The outer class so we can use its context in here. */
    private SlideToUnlock slider;
    
    public SlideTouchListener(SlideToUnlock slider) {
        this.slider = slider;
    }
    
    /** {@inheritDoc} */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true consumes the gesture, so touches starting right of the thumb
                // never reach the seek bar.
                touchDown = event.getX() > SlideToUnlock.getThumbWidth(slider);
                handled = touchDown;
                break;
            
            case MotionEvent.ACTION_MOVE:
                // Move and up repeat the decision made on down for the whole gesture.
                handled = touchDown;
                break;
            
            case MotionEvent.ACTION_UP:
                handled = touchDown;
                break;
            
            default:
                break;
        }
        return handled;
    }
}
