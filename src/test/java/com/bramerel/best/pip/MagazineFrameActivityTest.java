/*
 * Robolectric test of the frame catalogue. The list shows the stored frames two to a row, and
 * tapping one opens the gallery for as many photos as that frame has slots. The gallery then opens
 * FrameActivity with the tapped frame once enough photos are picked. The test also checks that the
 * tapped frame leads the editor's cached list and that a plain ID 1 intent still gives the
 * one-slot default frame.
 */
package com.bramerel.best.pip;

import static com.bramerel.best.pip.BackgroundTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import unnamed.BackgroundItem;
import unnamed.IdRes;
import unnamed.StickerDataLoader;

/** The frame catalogue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagazineFrameActivityTest {

    @Test
    public void catalogueOpensTheGalleryForTheFrameSlotsThenTheFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GalleryActivityTest.writePng("DCIM", "one.png", Color.RED);
        GalleryActivityTest.writePng("DCIM", "two.png", Color.BLUE);
        // the first-run import stores the asset frames 1058 (one slot) and 1101 (two slots)
        StickerDataLoader.importAssetConfigs(app, "MFrame");

        MagazineFrameActivity catalogue = Robolectric.buildActivity(MagazineFrameActivity.class,
                new Intent(app, MagazineFrameActivity.class)).setup().get();
        ListView list = (ListView) catalogue.findViewById(IdRes.magazine_list);
        // Both stored frames fit in one row, so a single list child holds them.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        ArrayList frames = UIApplication.getInstance().frames;
        assertEquals(2, frames.size());
        // The test does not fix the frame order, so it picks whichever column holds the two-slot
        // frame: 0 if the first frame has two extra items, else 1.
        int column = ((BackgroundItem) frames.get(0)).extraItems.length == 2 ? 0 : 1;

        int[] cells = {IdRes.firstImage, IdRes.secondImage};
        list.getChildAt(0).findViewById(cells[column]).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("number_image", 0));
        assertEquals("MagazineFrameActivity", intent.getStringExtra("activity"));
        // The ID extra carries the tapped column, and the editor later shows frames[column].
        assertEquals(column, intent.getIntExtra("ID", -1));

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        GridView grid = gallery.findViewById(IdRes.gallery_photo_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        // The second pick reaches the count of 2 and starts FrameActivity without a Done click.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent frame = shadowOf(app).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), frame.getComponent().getClassName());
        assertEquals(2, frame.getStringArrayListExtra("PATH").size());
        String tapped = ((BackgroundItem) frames.get(column)).iconPath;
        FrameActivity shown = Robolectric.buildActivity(FrameActivity.class, frame).setup().get();
        assertEquals(tapped, FrameActivity.getCurrentFrame(shown).iconPath);
        assertEquals(2, FrameActivity.getFrameView(shown).slotPhotos.length);
        // The tapped frame comes first in the editor's cached frames.
        assertEquals(tapped, ((BackgroundItem) FrameActivity.getCachedFrames(shown).get(0)).iconPath);
        // Home's Photo Frame (ID 1) still opens the default frame afterwards.
        FrameActivity plain = Robolectric.buildActivity(FrameActivity.class, new Intent(frame).putExtra("ID", 1)).setup().get();
        // new Intent(frame) keeps the two paths; only the ID is overridden.
        assertEquals(1, FrameActivity.getCurrentFrame(plain).extraItems.length);

        // The close button finishes the catalogue.
        catalogue.findViewById(IdRes.magazine_close).performClick();
        assertTrue(catalogue.isFinishing());
    }
}
