/*
 * Hosts WallpaperHomeImageFragment as the whole screen and logs the fragment index extra under the
 * "devlog" tag; the index is 0 when the extra is absent.
 */
package com.zalvabex.heartglasslock.gallery;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import unnamed.BaseFragment;
import unnamed.WallpaperHomeImageFragment;

public class WallpaperHomeImageActivity extends FragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int frInd = getIntent().getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);
		Log.d("devlog", "frindex" + frInd);
		String tag = WallpaperHomeImageFragment.class.getSimpleName();
		// Reuses a fragment found under the class-name tag, for example after recreation.
		// Otherwise it creates one with the intent's extras as arguments, then replaces
		// android.R.id.content with it.
		BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment == null) {
			fragment = new WallpaperHomeImageFragment();
			fragment.setArguments(getIntent().getExtras());
		}
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).commit();
	}
}
