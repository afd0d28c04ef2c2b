/*
 * Reacts to the frame screen becoming ready. Only when the activity's mode is 2 does it start an
 * AddFrameImageTask; in other modes the callback does nothing.
 */
package unnamed;

import com.bramerel.best.pip.FrameActivity;

public final class FrameActionListener implements FrameListener {
	
	private FrameActivity activity;
	
	public FrameActionListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReady() {
		if (FrameActivity.getMode(activity) == 2) {
			AddFrameImageTask task = new AddFrameImageTask(activity);
			task.execute();
		}
	}
}
