/*
 * Sends a click to whatever app handles a view intent for the more_apps_url string.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvabex.heartglasslock.MainPreferenceActivity;
import com.zalvabex.heartglasslock.R;

/** Opens the store's page of the maker's apps. */
public final class MoreAppClickListener implements View.OnClickListener {

	private MainPreferenceActivity activity;

	public MoreAppClickListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The address comes from a string resource, so it can change without touching this code.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
	}
}
