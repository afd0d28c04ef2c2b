/*
 * Finishes the magazine pip screen when the back button is tapped and ignores clicks from other
 * views.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.MagazinePipActivity;

public final class MagazinePipCloseListener implements View.OnClickListener {

	private MagazinePipActivity activity;

	public MagazinePipCloseListener(MagazinePipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == IdRes.btnBack) {
			activity.finish();
		}
	}
}
