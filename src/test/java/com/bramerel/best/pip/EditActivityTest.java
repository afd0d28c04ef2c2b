/*
 * Robolectric tests for the sticker editor. Picking a bundled sticker adds it to the preview.
 * Picking one on the online sticker page, served by a local ContentServer, hands it to the editor
 * through the application's pendingSticker. The editor then adds it once and stores its group in
 * the database. waitFor and find come from BackgroundTest.
 */
package com.bramerel.best.pip;

import static com.bramerel.best.pip.BackgroundTest.find;
import static com.bramerel.best.pip.BackgroundTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.best.pip.widget.view.BrushStichView;
import com.bramerel.best.pip.widget.view.StickerViewText;
import com.bramerel.best.pip.widget.view.ViewStyleSticker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.ContentServer;
import unnamed.IdRes;
import unnamed.StickerDataLoader;
import unnamed.StickerDbHelper;

/** The sticker editor: local stickers, and stickers fetched from the sticker page. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private ContentServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
            // Clearing the property keeps later tests from reading this server's address.
            System.clearProperty("content.server");
        }
    }

    /**
     * Loads the asset stickers from the Stick folder first, so the editor has its Local group when
     * it is built.
     */
    private static ActivityController<EditActivity> startEditor(Application app) {
        // As AssetCopyTask does when the editor's home starts.
        StickerDataLoader.loadAssetStickers(app, "Stick");
        return Robolectric.buildActivity(EditActivity.class, new Intent(app, EditActivity.class)).setup();
    }

    @Test
    public void localStickerIsAddedToThePreviewAndBackFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        EditActivity activity = startEditor(app).get();

        List<TextView> titles = find(activity.findViewById(IdRes.categoryContainer), TextView.class);
        assertEquals("Local", titles.get(0).getText().toString());
        List<BrushStichView> stickers = find(activity.findViewById(IdRes.flowView), BrushStichView.class);
        // The Local group holds three stickers.
        assertEquals(3, stickers.size());

        // Tapping the second sticker adds exactly one text sticker view to the preview.
        stickers.get(1).performClick();
        FrameLayout preview = activity.findViewById(IdRes.layout_preview);
        assertEquals(1, preview.getChildCount());
        assertTrue(preview.getChildAt(0) instanceof StickerViewText);

        activity.findViewById(IdRes.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineStickerIsDownloadedAddedOnceAndSaved() throws Exception {
        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<EditActivity> editor = startEditor(app);

        editor.get().findViewById(IdRes.addButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StickerPageActivity.class.getName(), next.getComponent().getClassName());
        StickerPageActivity page = Robolectric.buildActivity(StickerPageActivity.class, next).setup().get();
        // The page fetches its list in the background, and it is ready once the application's
        // stickers field is set.
        waitFor(() -> UIApplication.getInstance().stickers != null);
        ShadowLooper.idleMainLooper();

        List<ViewStyleSticker> groups = find(page.getWindow().getDecorView(), ViewStyleSticker.class);
        assertEquals("Shapes A", ((TextView) groups.get(0).findViewById(IdRes.titleView)).getText().toString());
        // A group of three stickers shows all three.
        assertEquals(3, find(groups.get(1), ImageView.class).size());
        // The loading spinner is hidden once the groups are shown.
        assertEquals(View.GONE, page.findViewById(IdRes.progress_loading).getVisibility());
        find(groups.get(0), ImageView.class).get(0).performClick();
        assertTrue(page.isFinishing());
        // The picked sticker waits in the application's pendingSticker until the editor resumes.
        assertEquals("5011", UIApplication.getInstance().pendingSticker.item.name);

        // Resuming the editor takes the pending sticker and clears it.
        editor.pause().resume();
        assertNull(UIApplication.getInstance().pendingSticker);
        FrameLayout preview = editor.get().findViewById(IdRes.layout_preview);
        waitFor(() -> preview.getChildCount() > 0);
        assertTrue(preview.getChildAt(0) instanceof StickerViewText);
        // Saving ends after the sticker is shown, so the test waits for the group's four sticker
        // rows, then expects one category row for id 501.
        waitFor(() -> count(app, "table_sticker", "id_category = 501") == 4);
        assertEquals(1, count(app, "table_category", "id_category = 501"));

        // A second resume finds nothing pending, so the preview still holds one view.
        editor.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, preview.getChildCount());

        // A new editor lists the saved group beside the local one.
        EditActivity again = Robolectric.buildActivity(EditActivity.class, new Intent(app, EditActivity.class)).setup().get();
        // Titles come in tree order: Local first, then the saved online group.
        List<TextView> titles = find(again.findViewById(IdRes.categoryContainer), TextView.class);
        assertEquals(2, titles.size());
        assertEquals("Shapes A", titles.get(1).getText().toString());
    }

    /**
     * Counts rows of table matching where, using the count helper that HomeActivityTest also uses.
     */
    private static int count(Application app, String table, String where) {
        return HomeActivityTest.count(new StickerDbHelper(app).getReadableDatabase(), "SELECT COUNT(*) FROM " + table + " WHERE " + where);
    }
}
