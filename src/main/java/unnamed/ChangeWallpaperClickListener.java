package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.MainPreferenceActivity;

/** Chooses the wallpaper screen (mode three); it opens when the full-screen ad closes. */
public final class ChangeWallpaperClickListener implements View.OnClickListener {

	private MainPreferenceActivity activity;

	public ChangeWallpaperClickListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainPreferenceActivity.setMode(activity, MainPreferenceActivity.getModeThree(activity));
		MainPreferenceActivity.getInterstitial(activity).show();
	}
}
