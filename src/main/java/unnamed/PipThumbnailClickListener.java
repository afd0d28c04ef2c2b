/*
 * Bound to one template's thumbnail by PipThumbnailTask; a click logs the icon path and shows that
 * template through the task's activity.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.bramerel.best.pip.PipActivity;

final class PipThumbnailClickListener implements
		View.OnClickListener {

	private final CollageTemplate photo;

	private PipThumbnailTask task;

	PipThumbnailClickListener(PipThumbnailTask task, CollageTemplate photo) {
		this.task = task;
		this.photo = photo;
	}

	// Xu li khi click vao thumbnail
	@Override
	public final void onClick(View v) {
		Log.e("pip", photo.iconPath + " aa");
		PipActivity.showItemFor(task.activity, photo);
	}
}
