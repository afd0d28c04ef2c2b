package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;

/**
 * Passes button index 4 to the activity when clicked.
 */
public final class ImageButtonListener4 implements View.OnClickListener {
    
    /** The activity that handles the click. */
    private ChangeButtonImageActivity activity;
    
    public ImageButtonListener4(ChangeButtonImageActivity activity) {
        this.activity = activity;
    }
    
    /*
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View view) {
        // Index 4 is fixed for this button; each sibling listener passes its own index, so buttons
        // and listeners must match.
        ChangeButtonImageActivity.launchImagePicker(activity, 4);
    }
}
