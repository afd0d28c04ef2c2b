/*
 * Routes home-screen taps by view id: two buttons open the magazine-pip and background screens,
 * one opens the gallery with arguments 1 and 1, and btnIgnored or any other id does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bramerel.best.pip.BackgroundActivity;
import com.bramerel.best.pip.HomeActivity;
import com.bramerel.best.pip.MagazinePipActivity;

// Xu li sk
public final class HomeClickListener implements View.OnClickListener {

	private HomeActivity activity;

	public HomeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == IdRes.btnIgnored) {
		} else if (v.getId() == IdRes.btnMagazinePip) {
			activity.startActivity(new Intent(activity, MagazinePipActivity.class));
		} else if (v.getId() == IdRes.btnGallery) {
			HomeActivity.openGallery(activity, 1, 1);
		} else if (v.getId() == IdRes.btnBackground) {
			activity.startActivity(new Intent(activity, BackgroundActivity.class));
		}
	}
}
