/*
 * Reacts only to single taps on the pip view; the other gesture callbacks do nothing, and those
 * returning a value return false. A tap selects the photo whose mapped bounds contain it, shows
 * the option bar, puts that photo's filter view in the sticker container and applies the gradientH
 * overlay.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.best.pip.PipActivity;
import com.bramerel.best.pip.widget.view.ViewPip;

public final class PipGestureListener implements GestureDetector.OnGestureListener {

	private PipActivity activity;

	public PipGestureListener(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {

	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		ViewPip pipView = PipActivity.getPipView(activity);
		// Subtracting the view's left and top moves the tap into the view's own coordinates, where
		// mappedBounds are kept.
		float x = e.getX() - pipView.getLeft();
		float y = e.getY() - pipView.getTop();
		// If no bounds contain the tap, tappedIndex keeps its previous value and the last photo
		// stays selected.
		for (int i = 0; i < pipView.mappedBounds.length; i++) {
			// Where bounds overlap, the lowest index wins.
			if (pipView.mappedBounds[i].contains(x, y)) {
				pipView.tappedIndex = i;
				break;
			}
		}
		final int which = pipView.tappedIndex;
		PipActivity.getOptionBar(activity).setVisibility(View.VISIBLE);
		PipActivity.setSelectedIndex(activity, which);
		Log.e("onSinle Tap", PipActivity.getSelectedIndex(activity) + " aaa");
		// Clearing first leaves only the selected photo's filter view in the container.
		PipActivity.getStickerContainer(activity).removeAllViews();
		PipActivity.getStickerContainer(activity).addView(PipActivity.getFilters(activity)[PipActivity.getSelectedIndex(activity)]);
		PipActivity.applyOverlay(activity, "gradientH");
		return true;
	}
}
