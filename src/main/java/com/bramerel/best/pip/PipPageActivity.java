/*
 * Shows a full-screen pager whose pages are loaded by FetchPipListTask, with a
 * FetchPipClickListener on the back button. The pager is handed out through getPager.
 */
package com.bramerel.best.pip;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import unnamed.BitmapDecoder;
import unnamed.FetchPipClickListener;
import unnamed.FetchPipListTask;
import unnamed.IdRes;

public class PipPageActivity extends FragmentActivity {
    private ViewPager pager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(BitmapDecoder.layoutPager);

        pager = (ViewPager) findViewById(IdRes.pagerId);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);

        findViewById(IdRes.backButtonId).setOnClickListener(backListener);

        new FetchPipListTask(this).execute();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    private View.OnClickListener backListener = new FetchPipClickListener(this);

    public static ViewPager getPager(PipPageActivity instance) {
        return instance.pager;
    }
}
