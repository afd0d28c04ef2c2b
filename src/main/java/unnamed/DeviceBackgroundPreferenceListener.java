package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.zalvabex.heartglasslock.Wallpaper;

/**
 * When the preference is clicked, pick an image from the device; the result comes back to
 * Wallpaper.onActivityResult with request 1002.
 */
public final class DeviceBackgroundPreferenceListener implements Preference.OnPreferenceClickListener {

	private Wallpaper wallpaper;

	public DeviceBackgroundPreferenceListener(Wallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	@Override
	public boolean onPreferenceClick(Preference pref) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		this.wallpaper.startActivityForResult(intent, 1002);
		return true;
	}
}
