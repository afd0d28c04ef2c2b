/*
 * Handles the gallery's done button. Only when the number of selected photos equals the required
 * count does it leave the gallery, routing by the name of the activity that opened it; otherwise
 * it shows a long toast that includes the required count.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.best.pip.GalleryActivity;
import com.bramerel.best.pip.PipActivity;
import com.bramerel.best.pip.UIApplication;

public final class GalleryDoneClickListener implements View.OnClickListener {

	private GalleryActivity activity;

	public GalleryDoneClickListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ShowToast")
	@Override
	public final void onClick(View v) {
		if (v.getId() == IdRes.btnDone) {
			if (GalleryActivity.getSelectedPaths(activity).size() == GalleryActivity
					.getImageCount(activity)) {
				// A source name matching none of the three leaves the gallery open and does
				// nothing.
				if (GalleryActivity.getSourceActivityName(activity).equals("MagazineFrameActivity")) {
					// FrameActivity.onResume applies the catalogue's frame left in settings.
					UIApplication.getInstance().pendingFrame = (BackgroundItem) UIApplication.getInstance().frames.get(activity.frameId);
					activity.openFrameActivity();
					activity.finish();
				} else if (GalleryActivity.getSourceActivityName(activity).equals("MagazineActivity")) {
					// An empty selection can only reach here when the required count is 0; the
					// gallery then closes without opening PipActivity.
					if (activity.selectedPaths.size() > 0) {
						Intent intent = new Intent(activity, PipActivity.class);
						intent.putStringArrayListExtra("PATH", activity.selectedPaths);
						intent.putExtra("ID", activity.frameId);
						activity.startActivity(intent);
					}
					activity.finish();
				} else if (GalleryActivity.getSourceActivityName(activity).equals("FrameActivity")) {
					activity.openFrameActivity();
					activity.finish();
				}
			} else {
				Toast.makeText(
						activity,
						"B\u1ea1n h\u00e3y chon \u0111\u1ee7 "
								+ GalleryActivity.getImageCount(activity)
								+ " photo", Toast.LENGTH_LONG).show();
			}
		}
	}
}
