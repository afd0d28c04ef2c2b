/*
 * On click it reads the stored "password" preference through the activity and opens one of the two
 * passcode screens. Only a missing key, which reads as null, leads to the new-passcode screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zalvabex.heartglasslock.MainPreferenceActivity;
import com.zalvabex.heartglasslock.passcode.ActivityPassCodeChange;
import com.zalvabex.heartglasslock.passcode.ActivityPassCodeNew;

/** Opens the new-passcode screen when no passcode is stored, else the change-passcode screen. */
public final class ChangePasswordClickListener implements View.OnClickListener {

	private MainPreferenceActivity activity;

	public ChangePasswordClickListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String password = MainPreferenceActivity.getPrefs(activity).getString("password", null);
		Class<?> screen = password == null ? ActivityPassCodeNew.class : ActivityPassCodeChange.class;
		activity.startActivity(new Intent(activity, screen));
	}
}
