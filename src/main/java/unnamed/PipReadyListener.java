/*
 * When the frame reports ready, starts AddPipImageTask only if the activity's mode is 2; other
 * modes do nothing.
 */
package unnamed;

import com.bramerel.best.pip.PipActivity;

public final class PipReadyListener implements FrameListener {

	private PipActivity activity;

	public PipReadyListener(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReady() {
		int which = PipActivity.getMode(activity);
		if (which == 2) {
			new AddPipImageTask(activity).execute();
		}
	}
}
