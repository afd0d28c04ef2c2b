/*
 * Shows a full-screen sticker pager. It either starts StickerListTask or builds a
 * StickerPagerAdapter straight from the list cached in UIApplication.stickers, which
 * PipActivity.onBackPressed also clears.
 */
package com.bramerel.best.pip;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.IdRes;
import unnamed.StickerListTask;
import unnamed.StickerPagerAdapter;

public class StickerPageActivity extends FragmentActivity {
    private ViewPager pager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(BitmapDecoder.layoutPager);

        pager = (ViewPager) findViewById(IdRes.pagerId);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);

        // The four online pages share one cached list, so a new page loads its own; a
        // re-created page uses the cached one.
        if (savedInstanceState == null) UIApplication.getInstance().stickers = null;
        if (UIApplication.getInstance().stickers == null) {
            // No adapter is set on this path; the pager stays empty until something else supplies
            // one.
            new StickerListTask(this).execute();
        } else {
            // Raw list; only its size is used here.
            ArrayList list = UIApplication.getInstance().stickers;
            // One page per cached sticker entry.
            StickerPagerAdapter adapter = new StickerPagerAdapter(this, getSupportFragmentManager(), list.size());
            pager.setAdapter(adapter);
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    public static ViewPager getPager(StickerPageActivity instance) {
        return instance.pager;
    }
}
