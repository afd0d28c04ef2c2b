/*
 * Shows the home layout, then opens MainPreferenceActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes itself, so going back does not return to it.
 */
package com.zalvabex.heartglasslock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HomeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		Intent intent = new Intent(HomeActivity.this, MainPreferenceActivity.class);
		intent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);

		finish();
	}
}
