/*
 * Forwards a click on a selected-photo view to that view's delete listener by calling onAction;
 * with no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.widget.view.ViewPhotoSelected;

public final class PhotoSelectedClickListener implements View.OnClickListener {
	
	private ViewPhotoSelected photoSelected;

    public PhotoSelectedClickListener(ViewPhotoSelected photoSelected) {
        this.photoSelected = photoSelected;
    }

    @Override
    public final void onClick(View view) {
        if (ViewPhotoSelected.getDeleteListener(this.photoSelected) != null) {
            ViewPhotoSelected.getDeleteListener(this.photoSelected).onAction();
        }
    }
}
