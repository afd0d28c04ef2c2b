package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * The listener that appends a digit for whatever has been pressed.
 */
public final class PinDigitListener7 implements View.OnClickListener {
    
    /** The activity that collects the digits. */
    private UnlockPassCodeActivity activity;
    
    public PinDigitListener7(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    /*
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View view) {
        // Appends 7, then posts the delayed reset, so a reset is scheduled after each key press.
        activity.appendDigit("7");
        activity.postUnlockCheck();
    }
}
