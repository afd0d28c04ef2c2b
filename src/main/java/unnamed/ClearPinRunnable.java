package unnamed;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Resets the PIN to an initial count and empties out the builder for the screen.
 */
public final class ClearPinRunnable implements Runnable {
    
    /** The outer class so we can have an associated context to work with. */
    private UnlockPassCodeActivity activity;
    
    public ClearPinRunnable(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Empties the builder in place and zeroes the count, keeping both in step with the cleared
        // indicators.
        UnlockPassCodeActivity.getInputBuilder(activity).setLength(0);
        activity.updatePassIndicators(0);
        UnlockPassCodeActivity.setEnteredCount(activity, 0);
    }
}
