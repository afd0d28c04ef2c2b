/*
 * Robolectric tests with native graphics for choosing the lock-screen background from bundled
 * assets or from the device, and for setting the home wallpaper. Each flow follows the started
 * intents from screen to screen. It then checks the imagebackground and deviceimagebackground
 * preferences, where setting one empties the other. shownBackground builds the preview and the
 * lock screen and compares the centre pixel of both, which ties the stored choice to what is
 * shown.
 */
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;
import com.zalvabex.heartglasslock.MainPreferenceActivity;
import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.Wallpaper;
import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundGalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next(Class<?> expected) {
        // Consumes the next started intent and checks its target, so each step of a flow must
        // happen in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs work posted during setup before the test looks at the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("com.zalvabex.heartglasslock", 0);
    }

    /** Taps the set button of the chooser the intent opens and checks the stored background. */
    private void chooseAndSet(Intent intent, String name) {
        assertEquals(name, intent.getStringExtra("EXTRA_IMAGE_NAME"));
        // A device path is stored first to show that choosing a built-in image empties it.
        prefs().edit().putString("deviceimagebackground", "/sdcard/old.png").commit();
        ActivityBgImageChoose choose = start(ActivityBgImageChoose.class, intent);
        choose.findViewById(R.id.buttonSetWall).performClick();
        assertEquals(name, prefs().getString("imagebackground", null));
        assertEquals("", prefs().getString("deviceimagebackground", null));
        assertEquals(app.getString(R.string.b4), ShadowToast.getTextOfLatestToast());
        assertTrue(choose.isFinishing());
    }

    /** Taps the row of the Wallpaper screen's preference that has the key. */
    private void clickPreference(Wallpaper wallpaper, String key) {
        ListView list = (ListView) wallpaper.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are found by preference key, not by position; a key that is not listed fails
            // the test with that key.
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(key);
    }

    /** The colour in the middle of the background ChangeButtonImageActivity shows; the lock screen shows the same. */
    private int shownBackground() {
        ChangeButtonImageActivity preview = start(ChangeButtonImageActivity.class, new Intent(app, ChangeButtonImageActivity.class));
        UnlockPassCodeActivity lock = start(UnlockPassCodeActivity.class, new Intent(app, UnlockPassCodeActivity.class));
        int colour = middle((ImageView) preview.findViewById(R.id.img_unlock));
        assertEquals(colour, middle((ImageView) lock.rootView.findViewById(R.id.img_unlock)));
        return colour;
    }

    private int middle(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Takes the centre pixel; for a 1000 by 1600 bitmap that is (500, 800).
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private int assetColour(String name) throws Exception {
        // Built-in backgrounds are assets under imagebackground with the same file name that is
        // stored in the imagebackground preference.
        Bitmap bitmap = BitmapFactory.decodeStream(app.getAssets().open("imagebackground/" + name));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void builtInBackgroundIsChosenFromTheGallery() throws Exception {
        MainPreferenceActivity settings = start(MainPreferenceActivity.class, new Intent(app, MainPreferenceActivity.class));
        settings.findViewById(R.id.btn_change_wallpaper).performClick();
        Wallpaper wallpaper = start(Wallpaper.class, next(Wallpaper.class));
        clickPreference(wallpaper, "background");
        assertTrue(wallpaper.isFinishing());
        start(GalleryBackground.class, next(GalleryBackground.class));
        Intent intent = next(SimpleImageActivity.class);
        // The gallery starts SimpleImageActivity with fragment index 2, which shows a grid of 19
        // images.
        assertEquals(2, intent.getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0));
        SimpleImageActivity gallery = start(SimpleImageActivity.class, intent);
        AdapterView<?> images = (AdapterView<?>) gallery.findViewById(R.id.image_grid);
        assertEquals(19, images.getCount());
        // Tapping child 3 opens the chooser for 03.jpg, so grid position and file number match in
        // this grid.
        images.getChildAt(3).performClick();
        chooseAndSet(next(ActivityBgImageChoose.class), "03.jpg");
        assertEquals(assetColour("03.jpg"), shownBackground());
        // 00.jpg has a different centre colour, so the match above shows that 03.jpg was the one
        // applied.
        assertTrue(assetColour("00.jpg") != assetColour("03.jpg"));
    }

    @Test
    public void deviceBackgroundIsScaledAndStored() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap image = Bitmap.createBitmap(1000, 1600, Bitmap.Config.ARGB_8888);
        // A solid colour, so the centre pixel stays the same after scaling.
        image.eraseColor(0xFF123456);
        FileOutputStream out = new FileOutputStream(picked);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Wallpaper wallpaper = start(Wallpaper.class, new Intent(app, Wallpaper.class));
        clickPreference(wallpaper, "devicebackground");
        ShadowActivity.IntentForResult pick = shadowOf(wallpaper).getNextStartedActivityForResult();
        assertEquals(1002, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picked image is scaled below its 1000-pixel width and saved as
        // hg_wallpaper/gallery.png; the stored asset name is emptied and toast d1 is shown.
        shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        File saved = new File(Environment.getExternalStorageDirectory(), "hg_wallpaper/gallery.png");
        assertEquals(saved.getPath(), prefs().getString("deviceimagebackground", null));
        assertEquals("", prefs().getString("imagebackground", null));
        assertEquals(app.getString(R.string.d1), ShadowToast.getTextOfLatestToast());
        Bitmap stored = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertTrue(stored.getWidth() < 1000);
        assertEquals(0xFF123456, shownBackground());
    }

    @Test
    public void gridOpensTheChooserOfTheTappedItem() {
        start(GalleryMainActivity.class, new Intent(app, GalleryMainActivity.class));
        // GalleryMainActivity starts SimpleImageActivity, and that intent is consumed here so the
        // grid's start comes next.
        next(SimpleImageActivity.class);
        MyActivityGrid grid = start(MyActivityGrid.class, new Intent(app, MyActivityGrid.class));
        AdapterView<?> items = (AdapterView<?>) grid.findViewById(R.id.grid_products);
        assertEquals(18, items.getCount());
        // Position 4 opens 05.jpg, so in this 18-item grid the file numbers run one above the
        // positions.
        items.performItemClick(items.getChildAt(4), 4, 4);
        chooseAndSet(next(ActivityBgImageChoose.class), "05.jpg");
    }

    @Test
    public void homeWallpaperIsTheTappedImage() throws Exception {
        start(HomeScreenBackground.class, new Intent(app, HomeScreenBackground.class));
        WallpaperHomeImageActivity home = start(WallpaperHomeImageActivity.class, next(WallpaperHomeImageActivity.class));
        ListView list = (ListView) home.findViewById(R.id.image_list);
        // Each row's item is its asset file name.
        String shown = (String) list.getItemAtPosition(1);
        // The row's wallpaper button sets the system wallpaper, shows toast b2 and finishes the
        // screen.
        list.getChildAt(1).findViewById(R.id.btnWallpaper).performClick();

        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap tapped = BitmapFactory.decodeStream(app.getAssets().open("imagebackground/" + shown));
        Bitmap other = BitmapFactory.decodeStream(app.getAssets().open("imagebackground/01.jpg"));
        assertEquals(tapped.getPixel(10, 10), set.getPixel(10, 10));
        // 01.jpg has a different pixel at (10, 10), so the wallpaper matches the tapped image and
        // not that one.
        assertTrue(other.getPixel(10, 10) != set.getPixel(10, 10));
        assertEquals(app.getString(R.string.b2), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
