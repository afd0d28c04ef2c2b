package unnamed;

import android.view.View;

import com.bramerel.best.pip.PipActivity;

public final class PipFirstItemClickListener implements View.OnClickListener {

	private PipActivity activity;

	public PipFirstItemClickListener(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Always shows the first item, so the item list must not be empty.
		PipActivity.showItemFor(activity, (CollageTemplate) PipActivity.getItems(activity).get(0));
	}
}
