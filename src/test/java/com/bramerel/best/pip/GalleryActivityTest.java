/*
 * Robolectric test of photo picking in the gallery, plus the writePng helpers other tests use to
 * put solid-colour pictures on emulated external storage. The test asks for two photos and checks
 * that Done refuses a single pick with a toast and that a pick can be removed again. It then picks
 * two photos and checks that the gallery forwards both paths and the ID to the PIP editor and
 * closes.
 */
package com.bramerel.best.pip;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bramerel.best.pip.widget.view.ViewPhotoSelected;
import com.photoedit.best.photoframe.loader.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.IdRes;

import static com.bramerel.best.pip.BackgroundTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    static File writePng(String folder, String name, int color) throws Exception {
        // The default size is 120 by 90, a landscape picture; other callers pass 90 by 120 for a
        // portrait one.
        return writePng(folder, name, color, 120, 90);
    }

    static File writePng(String folder, String name, int color, int width, int height) throws Exception {
        // mkdirs creates the folder under external storage if it is absent; the file name's
        // extension does not change the format, so green.jpg still holds PNG data.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The picture is one flat colour, so any pixel identifies it.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void picksAsManyPhotosAsAskedAndMovesOnToPip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writePng("Pictures", "red.png", Color.RED);
        writePng("Pictures", "green.jpg", Color.GREEN);
        // The file under Android must stay out of the scan: only the two Pictures files reach the
        // grid, and they share one folder entry.
        writePng("Android", "skipped.png", Color.BLUE);
        Intent intent = new Intent(app, GalleryActivity.class)
                .putExtra("number_image", 2).putExtra("activity", "MagazineActivity").putExtra("ID", 3);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        ListView folders = gallery.findViewById(IdRes.gallery_folder_list);
        GridView grid = gallery.findViewById(IdRes.gallery_photo_grid);
        LinearLayout toolbar = gallery.findViewById(IdRes.gallery_toolbar);

        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals(1, folders.getAdapter().getCount());
        PhotoView thumb = grid.getChildAt(0).findViewById(IdRes.photoView);
        // The thumbnail is decoded asynchronously; the wait ends once a bitmap drawable has been
        // set.
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(1, toolbar.getChildCount());
        // Done with one of the two photos picked shows a toast naming the required count and
        // starts nothing.
        gallery.findViewById(IdRes.gallery_done).performClick();
        assertEquals("B\u1ea1n h\u00e3y chon \u0111\u1ee7 2 photo", ShadowToast.getTextOfLatestToast());
        // Removing the chip empties both the toolbar and the list of selected paths.
        toolbar.getChildAt(0).findViewById(IdRes.deleteButton).performClick();
        assertEquals(0, toolbar.getChildCount());
        assertEquals(0, gallery.selectedPaths.size());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After the removal this is the only pick, so nothing starts until the count of 2 is
        // reached.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertTrue(toolbar.getChildAt(0) instanceof ViewPhotoSelected);
        assertNull(shadowOf(app).getNextStartedActivity());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Reaching the count starts PipActivity for the MagazineActivity caller without a Done
        // click, passes both paths and the ID 3 through, and finishes the gallery.
        Intent pip = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bramerel.best.pip.PipActivity", pip.getComponent().getClassName());
        assertEquals(2, pip.getStringArrayListExtra("PATH").size());
        assertEquals(3, pip.getIntExtra("ID", 0));
        assertTrue(gallery.isFinishing());
    }
}
