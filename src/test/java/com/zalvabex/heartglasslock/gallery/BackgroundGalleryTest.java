package com.zalvabex.heartglasslock.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvabex.heartglasslock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundGalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("com.zalvabex.heartglasslock", 0);
    }

    /** Taps the set button of the chooser the intent opens and checks the stored background. */
    private void chooseAndSet(Intent intent, String name) {
        assertEquals(name, intent.getStringExtra("EXTRA_IMAGE_NAME"));
        prefs().edit().putString("deviceimagebackground", "/sdcard/old.png").commit();
        ActivityBgImageChoose choose = start(ActivityBgImageChoose.class, intent);
        choose.findViewById(R.id.buttonSetWall).performClick();
        assertEquals(name, prefs().getString("imagebackground", null));
        assertEquals("", prefs().getString("deviceimagebackground", null));
        assertEquals(app.getString(R.string.b4), ShadowToast.getTextOfLatestToast());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void builtInBackgroundIsChosenFromTheGallery() {
        start(GalleryBackground.class, new Intent(app, GalleryBackground.class));
        Intent intent = next(SimpleImageActivity.class);
        assertEquals(2, intent.getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0));
        SimpleImageActivity gallery = start(SimpleImageActivity.class, intent);
        AdapterView<?> images = (AdapterView<?>) gallery.findViewById(R.id.image_grid);
        assertEquals(19, images.getCount());
        images.getChildAt(3).performClick();
        chooseAndSet(next(ActivityBgImageChoose.class), "03.jpg");
    }

    @Test
    public void gridOpensTheChooserOfTheTappedItem() {
        start(GalleryMainActivity.class, new Intent(app, GalleryMainActivity.class));
        next(SimpleImageActivity.class);
        MyActivityGrid grid = start(MyActivityGrid.class, new Intent(app, MyActivityGrid.class));
        AdapterView<?> items = (AdapterView<?>) grid.findViewById(R.id.grid_products);
        assertEquals(18, items.getCount());
        items.performItemClick(items.getChildAt(4), 4, 4);
        chooseAndSet(next(ActivityBgImageChoose.class), "05.jpg");
    }

    @Test
    public void homeWallpaperIsTheTappedImage() throws Exception {
        start(HomeScreenBackground.class, new Intent(app, HomeScreenBackground.class));
        WallpaperHomeImageActivity home = start(WallpaperHomeImageActivity.class, next(WallpaperHomeImageActivity.class));
        ListView list = (ListView) home.findViewById(R.id.image_list);
        String shown = (String) list.getItemAtPosition(1);
        list.getChildAt(1).findViewById(R.id.btnWallpaper).performClick();

        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap tapped = BitmapFactory.decodeStream(app.getAssets().open("imagebackground/" + shown));
        Bitmap other = BitmapFactory.decodeStream(app.getAssets().open("imagebackground/01.jpg"));
        assertEquals(tapped.getPixel(10, 10), set.getPixel(10, 10));
        assertTrue(other.getPixel(10, 10) != set.getPixel(10, 10));
        assertEquals(app.getString(R.string.b2), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
