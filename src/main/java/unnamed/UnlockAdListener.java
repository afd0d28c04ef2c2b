package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Callbacks for the ad view shown on the unlock screen.
 */
public final class UnlockAdListener extends ActionTask {
    
    /** Reference to the outside activity so we can get the views for this. */
    private UnlockPassCodeActivity activity;
    
    /**
     * Creates the listener for the given activity.
     */
    public UnlockAdListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    /** Shows the ad view. */
    @Override
    public final void onLoaded() {
        // The view is shown before the superclass callback runs.
        activity.adView.setVisibility(View.VISIBLE);
        super.onLoaded();
    }
    
    @Override
    public final void onClosed() {
        // On close the ad is refreshed only when the view exists.
        if (activity.adView != null) {
            activity.adView.refresh();
        }
    }
    
}
