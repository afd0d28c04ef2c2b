package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.widget.CompoundButton;

import com.zalvabex.heartglasslock.MainPreferenceActivity;

/**
 * On: asks for the device admin (answer in onActivityResult, request 2355) and starts the lock.
 * Off: stops the lock and removes the device admin (mode one, run when the full-screen ad closes).
 */
public final class EnableLockCheckedListener implements CompoundButton.OnCheckedChangeListener {

	private MainPreferenceActivity activity;

	public EnableLockCheckedListener(MainPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, MainPreferenceActivity.getAdminComponent(activity));
			activity.startActivityForResult(intent, 2355);
			MainPreferenceActivity.enableLock(activity);
		} else {
			MainPreferenceActivity.disableLock(activity);
			MainPreferenceActivity.setMode(activity, MainPreferenceActivity.getModeOne(activity));
			MainPreferenceActivity.getInterstitial(activity).show();
		}
	}
}
