/*
 * Handles the pip editor's buttons by view id. Back closes the screen, two buttons start
 * background save tasks, one opens the pip page and one toggles the thumbnail bar. The rest zoom
 * or rotate the photo at the pip view's currentIndex.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.PipActivity;
import com.bramerel.best.pip.widget.view.ViewPip;

public final class PipClickListener implements View.OnClickListener {

	private PipActivity activity;

	public PipClickListener(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == IdRes.btnBack) {
			activity.finish();
		} else if (v.getId() == IdRes.btnSave) {
			new SaveBitmapTask(activity).execute();
		} else if (v.getId() == IdRes.btnSavePip) {
			new SavePipTask(activity).execute();
		} else if (v.getId() == IdRes.btnPipPage) {
			PipActivity.openPipPage(activity);
		} else if (v.getId() == IdRes.btnToggleThumbnails) {
			// INVISIBLE keeps the bar's layout space, so hiding it does not shift the views around
			// it.
			if (PipActivity.getThumbnailBar(activity).getVisibility() == View.VISIBLE) {
				PipActivity.getThumbnailBar(activity).setVisibility(View.INVISIBLE);
			} else {
				PipActivity.getThumbnailBar(activity).setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == IdRes.btnZoomIn) {
			ViewPip pipView = PipActivity.getPipView(activity);
			pipView.rotated = true;
			// Refreshing the current photo's mapped bounds from its mask bounds through its matrix
			// first makes the scale pivot on the photo's present on-screen centre.
			pipView.matrices[pipView.currentIndex].mapRect(pipView.mappedBounds[pipView.currentIndex], 
					pipView.maskBounds[pipView.currentIndex]);
			// Each tap scales by 1.1 about that centre; zoom out uses 0.95, so one tap of each
			// leaves 1.1*0.95 = 1.045 of the starting size.
			pipView.matrices[pipView.currentIndex].postScale(1.1f, 1.1f,
					(pipView.mappedBounds[pipView.currentIndex].left + pipView.mappedBounds[pipView.currentIndex].right) * 0.5f, 
					(pipView.mappedBounds[pipView.currentIndex].bottom + pipView.mappedBounds[pipView.currentIndex].top) * 0.5f);
			pipView.invalidate();
		} else if (v.getId() == IdRes.btnZoomOut) {
			ViewPip pipView = PipActivity.getPipView(activity);
			pipView.rotated = true;
			pipView.matrices[pipView.currentIndex].mapRect(pipView.mappedBounds[pipView.currentIndex],
					pipView.maskBounds[pipView.currentIndex]);
			pipView.matrices[pipView.currentIndex].postScale(0.95f, 0.95f,
					(pipView.mappedBounds[pipView.currentIndex].left + pipView.mappedBounds[pipView.currentIndex].right) * 0.5f,
					(pipView.mappedBounds[pipView.currentIndex].bottom + pipView.mappedBounds[pipView.currentIndex].top) * 0.5f);
			pipView.invalidate();
		} else if (v.getId() == IdRes.btnRotateLeft) {
			ViewPip pipView = PipActivity.getPipView(activity);
			// Each tap turns the current photo by 30 degrees; left passes -30 and right passes 30.
			pipView.rotate(-30);
		} else if (v.getId() == IdRes.btnRotateRight) {
			ViewPip pipView = PipActivity.getPipView(activity);
			pipView.rotate(30);
		}
	}
}
