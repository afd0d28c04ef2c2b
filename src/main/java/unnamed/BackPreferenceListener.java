package unnamed;

import android.preference.Preference;

import com.zalvabex.heartglasslock.Wallpaper;

/**
 * When Back preference is clicked, execute the soft back button action.
 *
 */
public final class BackPreferenceListener implements Preference.OnPreferenceClickListener {

	/**
	 * Wallpaper screen activity.
	 */
	private Wallpaper wallpaper;

	public BackPreferenceListener(Wallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	@Override
	public boolean onPreferenceClick(Preference pref) {
		this.wallpaper.onBackPressed();
		// True marks the click as handled once the back action has run.
		return true;
	}

}
