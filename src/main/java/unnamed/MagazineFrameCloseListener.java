/*
 * Finishes the magazine frame screen when the back button is tapped; clicks from other view ids
 * are ignored.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.MagazineFrameActivity;

public final class MagazineFrameCloseListener implements View.OnClickListener {

	private MagazineFrameActivity activity;

	public MagazineFrameCloseListener(MagazineFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == IdRes.btnBack) {
			activity.finish();
		}
	}
}
