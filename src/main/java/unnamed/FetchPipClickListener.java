/*
 * Starts a new template-list download each time the retry button is clicked; clicks on any other
 * view are ignored.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.PipPageActivity;

/**
 * 点击后加载Pip列表
 */
public final class FetchPipClickListener implements View.OnClickListener {

	private PipPageActivity activity;

	public FetchPipClickListener(PipPageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.btn_retry) {
			new FetchPipListTask(activity).execute();
		}
	}
}
