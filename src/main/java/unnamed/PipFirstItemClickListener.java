/*
 * Holds one CollageTemplate and, on a click, passes it with the activity to
 * PipActivity.showItemFor.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.PipActivity;

public final class PipFirstItemClickListener implements View.OnClickListener {

	private PipActivity activity;
	/**
	 * Set once at construction, so each listener shows the same template every time.
	 */
	private final CollageTemplate item;

	public PipFirstItemClickListener(PipActivity activity, CollageTemplate item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Shows the template this thumbnail was made for.
		PipActivity.showItemFor(activity, item);
	}
}
