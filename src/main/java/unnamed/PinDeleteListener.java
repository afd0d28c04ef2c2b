/*
 * Handles the delete key of the PIN screen by removing the last typed digit, lowering the entered
 * count by one and redrawing the indicators with the new count.
 */
package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Removes the last entered PIN digit.
 */
public final class PinDeleteListener implements View.OnClickListener {
    
    /** The activity that collects the digits. */
    private UnlockPassCodeActivity activity;
    
    public PinDeleteListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    /*
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View view) {
        // With an empty builder nothing runs, so deleteCharAt is never given index -1 and the
        // count is not decremented.
        if (UnlockPassCodeActivity.getInputBuilder(activity).length() > 0) {
            UnlockPassCodeActivity.setEnteredCount(activity, UnlockPassCodeActivity.getEnteredCount(activity) - 1);
            UnlockPassCodeActivity.getInputBuilder(activity).deleteCharAt(UnlockPassCodeActivity.getInputBuilder(activity).length() - 1);
            activity.updatePassIndicators(UnlockPassCodeActivity.getEnteredCount(activity));
        }
    }
}
