/*
 * Undoes one gallery selection by removing the photo's path from the selected paths and its
 * thumbnail view from the toolbar.
 */
package unnamed;

import com.bramerel.best.pip.GalleryActivity;
import com.bramerel.best.pip.widget.view.ViewPhotoSelected;

public final class RemovePhotoCallback implements ActionCallback {

	private final ViewPhotoSelected photoView;

	/**
	 * The path and view are fixed when the thumbnail is added, so each callback belongs to one
	 * selection.
	 */
	private final String photoPath;

	private GalleryActivity activity;

	RemovePhotoCallback(GalleryActivity activity, String photoPath, ViewPhotoSelected photoView) {
		this.activity = activity;
		this.photoPath = photoPath;
		this.photoView = photoView;
	}

	@Override
	public final void onAction() {
		GalleryActivity.getSelectedPaths(activity).remove(photoPath);
		GalleryActivity.getToolbarLayout(activity).removeView(photoView);
	}
}
