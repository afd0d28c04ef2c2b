package unnamed;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;

/**
 * Empties the builder held by the activity.
 */
public final class ClearInputRunnable implements Runnable {
    
    /** The activity whose builder is cleared. */
    private ChangeButtonImageActivity activity;
    
    public ClearInputRunnable(ChangeButtonImageActivity activity) {
        this.activity = activity;
    }
    
    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Empties the existing builder in place, so every holder of that same builder sees it
        // cleared.
        ChangeButtonImageActivity.getPathBuilder(activity).setLength(0);
    }
}
