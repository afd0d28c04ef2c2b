/*
 * Hosts SimpleImageFragment as the whole content of the screen.
 */
package com.zalvabex.heartglasslock.gallery;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.BaseFragment;
import unnamed.SimpleImageFragment;

public class SimpleImageActivity extends FragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int frInd = getIntent().getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);
		String tag = SimpleImageFragment.class.getSimpleName();
		// A fragment already registered under the class-name tag, such as one restored after
		// recreation, is reused; otherwise a new one gets the launching intent's extras as
		// arguments. Either way, replace puts it into android.R.id.content.
		BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment == null) {
			fragment = new SimpleImageFragment();
			fragment.setArguments(getIntent().getExtras());
		}
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).commit();
	}
}
