/*
 * Closes the background screen when its back button is clicked. Clicks from any other view are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.BackgroundActivity;

public final class FinishClickListener implements View.OnClickListener {
    private BackgroundActivity activity;

    public FinishClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == IdRes.btnBack) {
            activity.finish();
        }
    }
}
