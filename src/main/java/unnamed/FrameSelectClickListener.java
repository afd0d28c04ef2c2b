package unnamed;

import android.view.View;

import com.bramerel.best.pip.FrameActivity;

public final class FrameSelectClickListener implements View.OnClickListener {
	private FrameActivity activity;

    public FrameSelectClickListener(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(FrameActivity.getCachedFrames(activity) != null) {
            // Applies the first cached frame. A non-null but empty list throws
            // IndexOutOfBoundsException.
            FrameActivity.applyFrame(activity, (BackgroundItem)FrameActivity.getCachedFrames(activity).get(0));
        }
    }
}
