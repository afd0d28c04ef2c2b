package com.bramerel.best.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import unnamed.IdRes;
import unnamed.StickerDbHelper;

/** Background list, Apply and system wallpaper (issue 8, jobs 1-3). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the settings screen for the row at (row, column) of the list, waiting for its preview. */
    private static BackgroundSettingActivity open(BackgroundActivity list, int row, int column) throws InterruptedException {
        ListView listView = (ListView) list.findViewById(IdRes.list_background);
        int[] cells = {IdRes.firstImage, IdRes.secondImage, IdRes.thirdImage};
        listView.getChildAt(row).findViewById(cells[column]).performClick();
        BackgroundSettingActivity settings = next(BackgroundSettingActivity.class);
        waitFor(() -> BackgroundSettingActivity.getBitmap(settings) != null);
        return settings;
    }

    private static int useOf(int id) {
        try (Cursor c = new StickerDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT use_background FROM table_background WHERE id_background = ?", new String[]{String.valueOf(id)})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /** The two asset backgrounds, as the first-run import stores them. */
    static void seed() {
        StickerDbHelper db = new StickerDbHelper(RuntimeEnvironment.getApplication());
        for (int id : new int[]{7001, 7002}) {
            db.saveBackground(id, "Wrapper/wrapper_" + id + "/bg.png", "Wrapper/wrapper_" + id + "/icon.png", "ASSET", 0);
        }
    }

    @Test
    public void listPreviewApplyAndWallpaper() throws Exception {
        seed();
        BackgroundActivity list = Robolectric.buildActivity(BackgroundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ListView) list.findViewById(IdRes.list_background)).getAdapter().getCount());

        // newest row first: 7002, 7001
        BackgroundSettingActivity first = open(list, 0, 1);
        assertEquals("Wrapper/wrapper_7001/bg.png", BackgroundSettingActivity.getDownloadUrl(first));
        Bitmap preview = ((BitmapDrawable) ((ImageView) first.findViewById(IdRes.image_background)).getDrawable()).getBitmap();
        assertTrue(preview.getWidth() > 0);
        first.findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7001));

        BackgroundSettingActivity second = open(list, 0, 0);
        second.findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7002));
        assertEquals(0, useOf(7001));

        second.findViewById(IdRes.btn_setting_three).performClick();
        // (the file is left open: closing a ParcelFileDescriptor needs java.io opened on JDK 17)
        ParcelFileDescriptor file = WallpaperManager.getInstance(RuntimeEnvironment.getApplication())
                .getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        Bitmap wallpaper = BitmapFactory.decodeStream(new FileInputStream(file.getFileDescriptor()));
        assertTrue(wallpaper.sameAs(BackgroundSettingActivity.getBitmap(second)));
    }

    @Test
    public void applyingTheBackgroundInUseKeepsIt() throws Exception {
        seed();
        BackgroundActivity list = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        open(list, 0, 0).findViewById(IdRes.btn_setting_two).performClick();
        open(list, 0, 0).findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7002));
    }
}
