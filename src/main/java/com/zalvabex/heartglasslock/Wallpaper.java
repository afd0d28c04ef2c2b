/*
 * Preference screen for choosing the lock background: three preference entries get outside click
 * listeners, and the result of a gallery pick becomes a stored background path. A picked image is
 * scaled to the screen size and written as gallery.png in the hg_wallpaper folder on external
 * storage. That path is saved under deviceimagebackground while imagebackground is cleared. If
 * loading or saving fails, the raw content URI string is saved instead, and the screen closes
 * after any pick that returned a URI.
 */
package com.zalvabex.heartglasslock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DeviceBackgroundPreferenceListener;
import unnamed.WallpaperPreferenceListener;
import unnamed.BackPreferenceListener;
import unnamed.ImageUtils;

@SuppressWarnings("deprecation")
public class Wallpaper extends PreferenceActivity {
	private SharedPreferences prefs;
	public Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper);
		addPreferencesFromResource(R.xml.wallpaper_preference);
		context = this;
		Preference background = findPreference("background");
		Preference back = findPreference("back");
		Preference devicebackground = findPreference("devicebackground");
		PreferenceCategory catBack = (PreferenceCategory) findPreference("category");
		catBack.removePreference(back);

		prefs = this.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
		devicebackground.setOnPreferenceClickListener(new DeviceBackgroundPreferenceListener(this));
		background.setOnPreferenceClickListener(new WallpaperPreferenceListener(this));
		back.setOnPreferenceClickListener(new BackPreferenceListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 1002 is the gallery pick. It needs a returned URI and RESULT_OK.
		case 1002:
			if (data != null && data.getData() != null) {
				if (resultCode == RESULT_OK) {
					
					// The display's pixel size, for example 1080 by 1920, is the target the picked
					// image is scaled to.
					DisplayMetrics dimension = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dimension);
					int height = dimension.heightPixels;
					int width = dimension.widthPixels;
					Uri image = Uri.parse(data.getDataString());
					try {
						Bitmap bitmap = ImageUtils.loadScaledBitmap(this, image, width, height);
						String folder = Environment.getExternalStorageDirectory().getPath() + File.separator + "hg_wallpaper";
						File folderFile = new File(folder);
						if (!folderFile.exists()) {
							folderFile.mkdirs();
						}

						File imageFile = new File(folderFile, "gallery.png");
						// Deleting the old file first means each new pick replaces the single
						// gallery.png.
						if (imageFile.exists()) {
							imageFile.delete();
						}
						FileOutputStream out = new FileOutputStream(imageFile);
						// The finally block closes the stream even when compress or flush throws;
						// that exception then lands in the catch below.
						try {
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.flush();
						} finally {
							out.close();
						}

						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("deviceimagebackground", folder + File.separator + "gallery.png");
						// The asset background is emptied, so only the device image stays
						// recorded.
						editor.putString("imagebackground", "");
						editor.commit();
						Toast.makeText(this, getString(R.string.d1), Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						// Fallback when scaling or writing fails: the original URI string is
						// stored as the background in place of a file path, with the same toast.
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("deviceimagebackground", data.getDataString());
						editor.putString("imagebackground", "");
						editor.commit();
						Toast.makeText(this, getString(R.string.d1), Toast.LENGTH_SHORT).show();
					}
				}
				// Runs for any result that carried a URI, including a cancelled one; a null intent
				// or URI skips both calls.
				finish();
				onBackPressed();

			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
