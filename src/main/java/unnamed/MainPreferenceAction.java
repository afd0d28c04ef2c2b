package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;
import com.zalvabex.heartglasslock.MainPreferenceActivity;
import com.zalvabex.heartglasslock.Wallpaper;

/**
 * Executes the option chosen on the main preference screen.
 * 
 */
public final class MainPreferenceAction extends ActionTask {

	/**
	 * Main Preference screen activity.
	 */
	private MainPreferenceActivity activity;

	/**
	 * A message to be shown onscreen.
	 */
	private final String message;

	public MainPreferenceAction(MainPreferenceActivity activity, String message) {
		super();

		this.activity = activity;
		this.message = message;
	}

	@Override
	public void execute() {
		// getSelectedMode holds the option the buttons chose with setMode and is compared with each
		// mode in turn; mode two does nothing in this method.
		if (MainPreferenceActivity.getSelectedMode(this.activity) == MainPreferenceActivity.getModeOne(this.activity)) {
			// Find whether the device admin is active.
			final DevicePolicyManager devicePolicyManager = MainPreferenceActivity.getDevicePolicyManager(this.activity);
			final ComponentName adminComponent = MainPreferenceActivity.getAdminComponent(this.activity);
			final boolean isActive = devicePolicyManager.isAdminActive(adminComponent);
			// The admin is only removed while active; otherwise the message is shown instead.
			if (isActive) {
				// Remove the device admin.
				final DevicePolicyManager devicePolicyManager2 = 
					(DevicePolicyManager) this.activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
				final ComponentName adminComponent2 = MainPreferenceActivity.getAdminComponent(this.activity);
				devicePolicyManager2.removeActiveAdmin(adminComponent2);
				// Store the uninstall flag.
				MainPreferenceActivity.getPrefsEditor(this.activity).putBoolean("uninstall", true);
				MainPreferenceActivity.getPrefsEditor(this.activity).commit();
			} else {
				// Show the message.
				MainPreferenceActivity.setToast(this.activity, Toast.makeText(MainPreferenceActivity.getContext(this.activity), message, Toast.LENGTH_LONG));
				MainPreferenceActivity.getToast(this.activity).show();
			}
		} else if (MainPreferenceActivity.getSelectedMode(this.activity) != MainPreferenceActivity.getModeTwo(this.activity)) {
			// Modes three and four open screens; any other value only falls through to the
			// interstitial.
			if (MainPreferenceActivity.getSelectedMode(this.activity) == MainPreferenceActivity.getModeThree(this.activity)) {
				// Serves Wallpaper choosing.
				final Intent wallpaperIntent = new Intent(MainPreferenceActivity.getContext(this.activity), Wallpaper.class);
				activity.startActivity(wallpaperIntent);
			} else if (MainPreferenceActivity.getSelectedMode(this.activity) == MainPreferenceActivity.getModeFour(this.activity)) {
				// Serves Button Image choosing.
				final Intent changeButtonImagesIntent = new Intent(MainPreferenceActivity.getContext(this.activity), ChangeButtonImageActivity.class);
				activity.startActivity(changeButtonImagesIntent);
			}
		}
		// Runs for every mode, including mode two and values matching no branch: the next ad is
		// requested.
		MainPreferenceActivity.loadInterstitial(this.activity);
	}

}
