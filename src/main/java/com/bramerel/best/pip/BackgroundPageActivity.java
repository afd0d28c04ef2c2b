/*
 * Pages through the online sticker lists in a ViewPager, with the list cached on UIApplication. On
 * a fresh start the cache is cleared and LoadWrapperTask is started. Otherwise the adapter is
 * built at once from the cached list.
 */
package com.bramerel.best.pip;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.BackgroundPageAdapter;
import unnamed.BitmapDecoder;
import unnamed.IdRes;
import unnamed.LoadWrapperTask;

public class BackgroundPageActivity extends FragmentActivity{

    private ViewPager viewPager;

	/**
	 * Exposes the private pager to code outside the class.
	 */
	public static ViewPager getViewPager(BackgroundPageActivity activity) {
		return activity.viewPager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(BitmapDecoder.activity_background_page);
		viewPager = (ViewPager) findViewById(IdRes.view_pager);
		// Keeps two pages on each side of the current one alive instead of rebuilding them on
		// swipe.
		viewPager.setOffscreenPageLimit(2);
        // The four online pages share one cached list, so a new page loads its own with
        // LoadWrapperTask; a re-created page fixes the page count from the cached list's size.
        if (savedInstanceState == null) UIApplication.getInstance().stickers = null;
        if (UIApplication.getInstance().stickers == null) {
            new LoadWrapperTask(BackgroundPageActivity.this).execute();
		} else {
			ArrayList stickers = UIApplication.getInstance().stickers;
			BackgroundPageAdapter adapter = new BackgroundPageAdapter(BackgroundPageActivity.this, getSupportFragmentManager(), stickers.size());
			viewPager.setAdapter(adapter);
		}
	}

	@Override
	public void onBackPressed() {
		// Only defers to the default back handling.
		super.onBackPressed();
	}
	
}
