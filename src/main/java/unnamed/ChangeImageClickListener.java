package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.MainPreferenceActivity;

/** Chooses the button-image screen (mode four); it opens when the full-screen ad closes. */
public final class ChangeImageClickListener implements View.OnClickListener {

	private MainPreferenceActivity activity;

	public ChangeImageClickListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MainPreferenceActivity.setMode(activity, MainPreferenceActivity.getModeFour(activity));
		MainPreferenceActivity.getInterstitial(activity).show();
	}
}
