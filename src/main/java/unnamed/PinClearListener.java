package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Clears out the PIN input on a long click (as opposed to delete one at a time), and resets the indicators.
 */
public final class PinClearListener implements View.OnLongClickListener {
    
    /** The activity that collects the digits. */
    private UnlockPassCodeActivity activity;
    
    public PinClearListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        UnlockPassCodeActivity.setEnteredCount(activity, 0);
        // Replaces the builder with a new instance instead of truncating it.
        UnlockPassCodeActivity.setInputBuilder(activity, new StringBuilder());
        activity.updatePassIndicators(UnlockPassCodeActivity.getEnteredCount(activity));
        // Returning false leaves the long click unhandled, so the view's click listener still runs
        // on release.
        return false;
    }
}
