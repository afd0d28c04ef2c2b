/*
 * Dispatches the buttons of the frame editing screen by view id. The navigation buttons start the
 * next activity, save a lockscreen image in the background, or open the gallery or the frame page.
 * The toggle shows or hides the thumbnail strip. The zoom and rotate buttons change the matrix of
 * the frame currently selected in the ViewFrame and redraw it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.bramerel.best.pip.FrameActivity;
import com.bramerel.best.pip.widget.view.ViewFrame;

public final class FrameClickListener implements View.OnClickListener {
	private FrameActivity activity;
	
	public FrameClickListener(FrameActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.btnDone) {
			// When a next screen is configured, it is started before this activity finishes.
			// Without one, Done only closes the screen.
			if (FrameActivity.nextActivityClass != null) {
					Intent mainIntent = new Intent(FrameActivity.getAppContext(activity),
									FrameActivity.nextActivityClass);
					this.activity.startActivity(mainIntent);
					this.activity.finish();
			}
			this.activity.finish();
		} else if (v.getId() == IdRes.btnSave) {
			// SaveLockscreenTask writes the frame bitmap and then opens the next activity on its
			// own.
			new SaveLockscreenTask(activity, FrameActivity.getAppContext(activity)).execute();
		} else if (v.getId() == IdRes.btnPhoto) {
			FrameActivity.openGallery(activity, 1, 1);
            this.activity.finish();
		} else if (v.getId() == IdRes.btnOpen) {
			FrameActivity.openFramePage(activity);
		} else if (v.getId() == IdRes.btnToggle) {
			// INVISIBLE rather than GONE keeps the strip's space reserved in the layout.
			if(FrameActivity.getThumbnailContainer(activity).getVisibility() == View.VISIBLE) {
                FrameActivity.getThumbnailContainer(activity).setVisibility(View.INVISIBLE);
            } else {
                FrameActivity.getThumbnailContainer(activity).setVisibility(View.VISIBLE);
            }
		} else if (v.getId() == IdRes.btnZoomIn) {
			ViewFrame frameView = FrameActivity.getFrameView(activity);
			// The flag is set before the matrix changes.
			frameView.isRotating = true;
	        // The selected frame's source rect is first mapped through its current matrix, so the
	        // zoom pivots on where the frame is now on screen. Example: a mapped rect of
	        // 100,100–300,200 scaled by 1.1 about 200,150 becomes 90,95–310,205.
	        frameView.frameMatrices[frameView.selectedIndex].mapRect(frameView.frameMappedRects[frameView.selectedIndex], frameView.frameRects[frameView.selectedIndex]);
	        RectF frame = frameView.frameMappedRects[frameView.selectedIndex];
	        frameView.frameMatrices[frameView.selectedIndex].postScale(1.1F, 1.1F, (frame.left + frame.right) * 0.5F, (frame.top + frame.bottom) * 0.5F);
	        frameView.invalidate();
		} else if (v.getId() == IdRes.btnZoomOut) {
			ViewFrame frameView = FrameActivity.getFrameView(activity);
			frameView.isRotating = true;
	        frameView.frameMatrices[frameView.selectedIndex].mapRect(frameView.frameMappedRects[frameView.selectedIndex], frameView.frameRects[frameView.selectedIndex]);
	        RectF frame = frameView.frameMappedRects[frameView.selectedIndex];
	        // Zoom out uses 0.95, not the inverse of 1.1, so one zoom in followed by one zoom out
	        // leaves the frame about 4.5 percent larger (1.1 × 0.95 = 1.045).
	        frameView.frameMatrices[frameView.selectedIndex].postScale(0.95F, 0.95F, (frame.left + frame.right) * 0.5F, (frame.top + frame.bottom) * 0.5F);
	        frameView.invalidate();
		} else if (v.getId() == IdRes.btnRotateLeft) {
			// The left and right buttons pass -30 and 30 degrees to rotateFrame.
			FrameActivity.getFrameView(activity).rotateFrame(-30.0F);
		} else if (v.getId() == IdRes.btnRotateRight) {
			FrameActivity.getFrameView(activity).rotateFrame(30.0F);
		}
    }
}
