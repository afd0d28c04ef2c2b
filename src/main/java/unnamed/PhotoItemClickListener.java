/*
 * Adds a tapped gallery photo to the selection, up to the activity's imageCount, and shows it in
 * the toolbar as a thumbnail that can be removed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.best.pip.GalleryActivity;
import com.bramerel.best.pip.widget.view.ViewPhotoSelected;

import java.io.File;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	private FolderScanTask task;

	PhotoItemClickListener(FolderScanTask task) {
		this.task = task;
	}

	// Xu li khi chon anh
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		String sPath = ((File) parent.getItemAtPosition(position)).getPath();
		GalleryActivity activity = task.activity;
		// Taps past the limit are ignored, and since the path is not checked against the list, the
		// same file can be added again.
		if (activity.selectedPaths.size() < activity.imageCount) {
			activity.selectedPaths.add(sPath);
			ViewPhotoSelected selectedView = new ViewPhotoSelected(activity);
			selectedView.setBitmapFromPath(sPath);
			// The callback removes exactly this path and this thumbnail view when deletion is
			// requested.
			selectedView.setOnDeleteClickListener(new RemovePhotoCallback(
					activity, sPath, selectedView));
			activity.toolbarLayout.addView(selectedView);
		}
		// Once the selection is full, it moves on as the done button does.
		if (activity.selectedPaths.size() == activity.imageCount) {
			activity.findViewById(IdRes.gallery_done).performClick();
		}
	}
}
