/*
 * Bound to one frame thumbnail. A click applies this listener's BackgroundItem to the frame
 * activity through applyFrame.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.FrameActivity;

public final class FrameSelectClickListener implements View.OnClickListener {
	private FrameActivity activity;
	private BackgroundItem frame;

    public FrameSelectClickListener(FrameActivity activity, BackgroundItem frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public final void onClick(View v) {
        FrameActivity.applyFrame(activity, frame);
    }
}
