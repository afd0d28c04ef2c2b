package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.best.pip.FrameActivity;
import com.bramerel.best.pip.widget.view.ViewFrame;

public final class FrameTouchListener implements View.OnTouchListener {
	private FrameActivity activity;
	
	public FrameTouchListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The frame view is centred in the container, so the point is moved into the view's own
		// coordinates, where frameMappedRects are.
		float x = event.getX() - FrameActivity.getFrameView(activity).getLeft();
        float y = event.getY() - FrameActivity.getFrameView(activity).getTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewFrame imageEditView = FrameActivity.getFrameView(activity);
                Log.e("x and y", x + " and " + y);
                // Select the frame under the finger and remember where the drag started.
                for (int i = 0; i < imageEditView.frameMatrices.length; i++) {
                    // The first frame whose mapped rect contains the touch wins. If none does, the
                    // previous selection and drag state stay. A frame whose mask failed to decode
                    // has no rect.
                    if (imageEditView.frameMappedRects[i] != null && imageEditView.frameMappedRects[i].contains(x, y)) {
                        imageEditView.selectedIndex = i;
                        imageEditView.lastTouchX = x;
                        imageEditView.lastTouchY = y;
                        // touchMode equal to dragMode marks a drag in progress; lifting a finger
                        // resets it to 0.
                        imageEditView.touchMode = imageEditView.dragMode;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                FrameActivity.getFrameView(activity).touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
            	ViewFrame imageEditView1 = FrameActivity.getFrameView(activity);
                if (imageEditView1.touchMode == imageEditView1.dragMode && imageEditView1.frameMatrices != null
                        && imageEditView1.frameMatrices[imageEditView1.selectedIndex] != null) {
                    imageEditView1.isRotating = true;
                    float transX = x - imageEditView1.lastTouchX;
                    float transY = y - imageEditView1.lastTouchY;
                    // Moves by the change since the last event, then stores the point so the next
                    // move is incremental.
                    imageEditView1.frameMatrices[imageEditView1.selectedIndex].postTranslate(transX, transY);
                    imageEditView1.invalidate();
                    imageEditView1.lastTouchX = x;
                    imageEditView1.lastTouchY = y;
                }
                break;
            default:
                break;
        }
        // Always true, so this view keeps receiving the rest of the gesture.
        return true;
	}
}
