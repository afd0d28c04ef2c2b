/*
 * Opens the privacy policy address, read from the app's string resources, in whichever app handles
 * a view intent for it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvabex.heartglasslock.MainPreferenceActivity;
import com.zalvabex.heartglasslock.R;

/** Opens the privacy policy. */
public final class PrivacyPolicyClickListener implements View.OnClickListener {

	private MainPreferenceActivity activity;

	public PrivacyPolicyClickListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The address is looked up on each click, so the string resource alone decides the target.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
	}
}
