/*
 * Shows the online frames in a full-screen ViewPager. On a fresh start it clears the application's
 * cached stickers list and runs FrameListTask to fetch it again; when re-created with saved state
 * and the list still cached, it builds a FrameListAdapter from the cached list's size straight
 * away. The back and reload buttons share one click listener.
 */
package com.bramerel.best.pip;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.FrameListAdapter;
import unnamed.FrameListTask;
import unnamed.FramePageClickListener;
import unnamed.IdRes;

public class FramePageActivity extends FragmentActivity{
	private ViewPager pager;
	private View.OnClickListener backClickListener = new FramePageClickListener(this);

	public static ViewPager getPager(FramePageActivity activity){
		return activity.pager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the request throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(BitmapDecoder.activity_frame_page);

		pager = (ViewPager) findViewById(IdRes.frame_pager);
		// Keeps two pages on each side of the current one built, so neighbouring pages are ready
		// while swiping.
		pager.setOffscreenPageLimit(2);
        findViewById(IdRes.frame_page_back).setOnClickListener(backClickListener);
        findViewById(IdRes.reloadButton).setOnClickListener(backClickListener);


		// Assumes an application instance exists. The four online pages share one cached list, so
		// a new page loads its own; a re-created page builds the adapter from the cached size.
		if (savedInstanceState == null) UIApplication.getInstance().stickers = null;
		// A missing list is fetched by the task, which is then responsible for setting the
		// adapter.
		if (UIApplication.getInstance().stickers == null) {
            new FrameListTask(this).execute();
		} else {
			ArrayList list = UIApplication.getInstance().stickers;

			FrameListAdapter adapter = new FrameListAdapter(
					this, getSupportFragmentManager(), list.size());
			pager.setAdapter(adapter);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
