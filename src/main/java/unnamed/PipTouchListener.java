package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.best.pip.PipActivity;
import com.bramerel.best.pip.widget.view.ViewPip;

//xu li khi kich vao Pip
public final class PipTouchListener implements View.OnTouchListener {

	private PipActivity activity;

	public PipTouchListener(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The gesture detector gets every event first, so single taps are still detected alongside
		// dragging.
		PipActivity.getGestureDetector(activity).onTouchEvent(event);
		// The view can be wider than its container and sit at a negative left, so the point is
		// moved into the view's own coordinates, where mappedBounds are.
		float x = event.getX() - PipActivity.getPipView(activity).getLeft();
		float y = event.getY() - PipActivity.getPipView(activity).getTop();
		switch (event.getActionMasked()) {
		// On ACTION_DOWN, picks the first photo whose bounds contain the point and keeps it as
		// the last touch.
		case MotionEvent.ACTION_DOWN: {
			ViewPip pipView = PipActivity.getPipView(activity);
			Log.e("x and y", x + " and " + y);
			for (int i = 0; i < pipView.matrices.length; i++) {
				if (pipView.mappedBounds[i].contains(x, y)) {
					pipView.currentIndex = i;
					pipView.lastTouchX = x;
					pipView.lastTouchY = y;
					// touchMode equal to dragMode marks a drag in progress; ACTION_UP and
					// ACTION_POINTER_UP reset it to 0.
					pipView.touchMode = pipView.dragMode;
					break;
				}
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN: {
			break;
		}
		case MotionEvent.ACTION_POINTER_UP: {
			PipActivity.getPipView(activity).touchMode = 0;
			break;
		}
		case MotionEvent.ACTION_UP: {
			PipActivity.getPipView(activity).touchMode = 0;
			break;
		}
		// On ACTION_MOVE, shifts the photo by the distance since the last event; a move from
		// (100,50) to (110,45) shifts it by (10,-5).
		case MotionEvent.ACTION_MOVE: {
			ViewPip pipView = PipActivity.getPipView(activity);
			if (pipView.touchMode == pipView.dragMode
					&& pipView.matrices != null
					&& pipView.matrices[pipView.currentIndex] != null) {
				pipView.rotated = true;
				pipView.matrices[pipView.currentIndex].postTranslate(
						x - pipView.lastTouchX, y - pipView.lastTouchY);
				pipView.invalidate();
				pipView.lastTouchX = x;
				pipView.lastTouchY = y;
			}
			break;
		}
		}
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}
}
