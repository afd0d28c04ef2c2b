/*
 * Turns a single tap on the frame editor into a frame selection. The tapped frame becomes the
 * selected index and the button bar appears. The overlay container is then refilled with that
 * frame's filter view before the overlays load. The other gesture callbacks return false or do
 * nothing.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.best.pip.FrameActivity;
import com.bramerel.best.pip.widget.view.ViewFrame;

public final class FrameGestureListener implements GestureDetector.OnGestureListener {
	private FrameActivity activity;
	
	public FrameGestureListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent argMotionEvent) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent argMotionEvent) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent argMotionEvent) {
		ViewFrame frameView = FrameActivity.getFrameView(activity);
		float x = argMotionEvent.getX();
        float y = argMotionEvent.getY();
        int i = 0;
        // The first frame containing the tap sets tappedIndex. If none does, the previous index
        // is kept.
        while (true) {
            if (i >= frameView.frameMappedRects.length) {
                break;
            }
            // Rects are checked in array order, so where frames overlap, the lowest index wins.
            if (frameView.frameMappedRects[i].contains(x, y)) {
            	frameView.tappedIndex = i;
                break;
            }
            i++;
        }

        int idx = frameView.tappedIndex;
        // The bar is shown on every tap. A tap outside all frames reselects the last tapped frame.
        FrameActivity.getButtonContainer(activity).setVisibility(View.VISIBLE);
        FrameActivity.setSelectedIndex(activity, idx);
        Log.e("onSinle Tap", FrameActivity.getSelectedIndex(activity) + " aaa");
        FrameActivity.getOverlayContainer(activity).removeAllViews();
        // getFilters holds one view per frame, indexed like the frames. Clearing the container
        // first leaves only the selected frame's filter attached.
        FrameActivity.getOverlayContainer(activity).addView(FrameActivity.getFilters(activity)[FrameActivity.getSelectedIndex(activity)]);
        FrameActivity.loadOverlays(activity, "gradientH");
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent argMotionEvent1,
			MotionEvent argMotionEvent2, float argFloat1, float argFloat2) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent argMotionEvent) {
	}

	@Override
	public boolean onFling(MotionEvent argMotionEvent1,
			MotionEvent argMotionEvent2, float argFloat1, float argFloat2) {
		return false;
	}

}
