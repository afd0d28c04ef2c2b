/*
 * Robolectric test of the home screen's first start. The activity imports bundled stickers,
 * backgrounds, PIP templates and frames into the database, shows the active background and routes
 * its buttons to other screens. The count helper, which PipActivityTest also uses, reads COUNT(*)
 * results.
 */
package com.bramerel.best.pip;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IdRes;
import unnamed.StickerDbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A COUNT(*) query always yields exactly one row, so moving to the first row and reading
     * column 0 gives the count; the try block closes the cursor.
     */
    static int count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstStartImportsAssetsShowsBackgroundAndRoutesButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeding a background with the last argument set to 1 before the first start gives the
        // home image view something to show; the swap below sets that flag to 1 on whichever
        // background should be shown.
        new StickerDbHelper(app).saveBackground(9001, "Wrapper/wrapper_7002/bg.png", "Wrapper/wrapper_7002/icon.png", "ASSET", 1);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertNotNull(((ImageView) home.findViewById(IdRes.home_background)).getDrawable());

        SQLiteDatabase db = new StickerDbHelper(app).getReadableDatabase();
        // The import finishes in the background, so this polls up to 200 times at 50 ms each, 10
        // seconds in all, until both frames are stored.
        for (int i = 0; i < 200 && count(db, "SELECT COUNT(*) FROM table_frame") < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, count(db, "SELECT COUNT(*) FROM table_sticker WHERE id_category=11111111"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM table_category WHERE name_category='Local'"));
        // The import adds its own bundled background alongside the seeded one.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM table_background WHERE path_background='Wrapper/wrapper_7001/bg.png' AND res_background='ASSET'"));
        // PIP template paths end in a slash, so the LIKE pattern matches folder entries under
        // MRes.
        assertEquals(2, count(db, "SELECT COUNT(*) FROM table_pip WHERE path_res_pip LIKE 'MRes/%/'"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM table_frame WHERE id_frame=1058 AND path_res_frame='MFrame/TOH_style_1058/'"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM table_frame"));
        db.close();
        // Runs any work that was posted back to the main thread before the buttons are clicked.
        ShadowLooper.idleMainLooper();

        // btnIgnored starts no screen.
        home.findViewById(IdRes.btnIgnored).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        home.findViewById(IdRes.btnMagazinePip).performClick();
        assertEquals("com.bramerel.best.pip.MagazinePipActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(IdRes.btnGallery).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery button asks for exactly one photo and names FrameActivity as the caller.
        assertEquals(1, gallery.getIntExtra("number_image", 0));
        assertEquals("FrameActivity", gallery.getStringExtra("activity"));
        home.findViewById(IdRes.btnBackground).performClick();
        assertEquals("com.bramerel.best.pip.BackgroundActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Another background is made active, then the first again: each return shows the active one.
        ImageView shown = home.findViewById(IdRes.home_background);
        new StickerDbHelper(app).saveBackground(9001, "Wrapper/wrapper_7002/bg.png", "Wrapper/wrapper_7002/icon.png", "ASSET", 0);
        new StickerDbHelper(app).saveBackground(9002, "Wrapper/wrapper_7001/bg.png", "Wrapper/wrapper_7001/icon.png", "ASSET", 1);
        // Pause and resume make Home reload the active background from the database.
        controller.pause().resume();
        Drawable other = shown.getDrawable();
        new StickerDbHelper(app).saveBackground(9002, "Wrapper/wrapper_7001/bg.png", "Wrapper/wrapper_7001/icon.png", "ASSET", 0);
        new StickerDbHelper(app).saveBackground(9001, "Wrapper/wrapper_7002/bg.png", "Wrapper/wrapper_7002/icon.png", "ASSET", 1);
        controller.pause().resume();
        // assertNotSame checks that the drawable object was replaced on the second reload, not
        // that its pixels differ.
        assertNotSame(other, shown.getDrawable());
    }
}
