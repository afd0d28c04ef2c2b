package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.zalvabex.heartglasslock.Wallpaper;
import com.zalvabex.heartglasslock.gallery.GalleryBackground;

/**
 * When the preference is clicked,
 * open Background Gallery Activity and close the wallpaper screen.
 *
 */
public final class WallpaperPreferenceListener implements Preference.OnPreferenceClickListener {

	/**
	 * The wallpaper activity.
	 */
	private Wallpaper wallpaper;

	public WallpaperPreferenceListener(Wallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	@Override
	public boolean onPreferenceClick(Preference pref) {
		final Intent galleryIntent = new Intent(this.wallpaper.context, GalleryBackground.class);
		this.wallpaper.startActivity(galleryIntent);
		// The wallpaper screen is finished after starting the gallery, so it is not left
		// underneath.
		this.wallpaper.finish();
		// Returning false reports the click as not handled.
		return false;
	}

}
