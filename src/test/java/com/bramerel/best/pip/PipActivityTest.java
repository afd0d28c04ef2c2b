/*
 * Robolectric tests of the PIP editor and its online template page. openEditor drives the whole
 * way in from Home: it waits for the template import, taps the first template, picks one landscape
 * and one portrait photo, and returns the editor once its filters exist. The first test checks
 * drawing, gestures, the slot overlay options and both save buttons. The second downloads
 * templates through PipPageActivity and checks the thumbnails and the current item, and the third
 * covers the page's error and retry states. Tests that start a ContentServer keep it in a field so
 * that tearDown can stop it.
 */
package com.bramerel.best.pip;

import static com.bramerel.best.pip.BackgroundTest.cells;
import static com.bramerel.best.pip.BackgroundTest.find;
import static com.bramerel.best.pip.BackgroundTest.waitFor;
import static com.bramerel.best.pip.FrameActivityTest.touch;
import static com.bramerel.best.pip.FrameActivityTest.values;
import static com.bramerel.best.pip.GalleryActivityTest.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bramerel.best.pip.widget.view.ViewItemList;
import com.bramerel.best.pip.widget.view.ViewPip;
import com.bramerel.best.pip.widget.view.ViewStylePip;
import com.vn.framepicture.effect.ImageViewCustom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.ContentServer;
import unnamed.CollageTemplate;
import unnamed.IdRes;
import unnamed.StickerDbHelper;

/** PIP templates: choose, compose, overlay a slot, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipActivityTest {

    /**
     * Null unless a test started a server; tearDown stops it if set and always clears the
     * property.
     */
    private ContentServer server;

    @After
    public void tearDown() {
        System.clearProperty("content.server");
        if (server != null) {
            server.stop();
        }
    }

    /** From the home screen through the template list and the gallery to the PIP editor. */
    static ActivityController<PipActivity> openEditor(Application app) throws Exception {
        writePng("DCIM", "a.png", Color.RED);
        // Red 120 by 90 is landscape and blue 90 by 120 is portrait; the slot colour and layout
        // checks rely on these two shapes.
        writePng("DCIM", "b.png", Color.BLUE, 90, 120);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home starts the import, and the editor needs both bundled templates stored before the
        // list is opened.
        waitFor(() -> HomeActivityTest.count(new StickerDbHelper(app).getReadableDatabase(), "SELECT COUNT(*) FROM table_pip") == 2);
        home.findViewById(IdRes.btnMagazinePip).performClick();
        MagazinePipActivity list = Robolectric.buildActivity(MagazinePipActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(IdRes.magazine_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // The newest template (2 slots) comes first.
        rows.getChildAt(0).findViewById(IdRes.firstImage).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        // The first template asks for two photos and names MagazineActivity as the caller.
        assertEquals(2, gallery.getIntExtra("number_image", 0));
        assertEquals("MagazineActivity", gallery.getStringExtra("activity"));

        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        GridView grid = picker.findViewById(IdRes.gallery_photo_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // performItemClick with a null view works by position, picking photos 0 and 1; the second
        // pick completes the count and starts the editor.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        Intent pip = shadowOf(app).getNextStartedActivity();
        assertEquals(PipActivity.class.getName(), pip.getComponent().getClassName());
        assertEquals(2, pip.getStringArrayListExtra("PATH").size());
        // ID 0 is the position of the tapped template.
        assertEquals(0, pip.getIntExtra("ID", -1));

        ActivityController<PipActivity> editor = Robolectric.buildActivity(PipActivity.class, pip).setup();
        // The editor is returned only after its filters have loaded.
        waitFor(() -> PipActivity.getFilters(editor.get()) != null);
        return editor;
    }

    @Test
    public void composesOverlaysASlotAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PipActivity activity = openEditor(app).get();
        ViewPip view = PipActivity.getPipView(activity);
        // The PIP view is the container's first child, and the bar holds one thumbnail per stored
        // template.
        assertSame(view, PipActivity.getPipContainer(activity).getChildAt(0));
        assertEquals(2, PipActivity.getThumbnailBar(activity).getChildCount());

        // Slot 1 shows the portrait photo 1 (blue) over the blurred landscape photo 0 (red), which
        // centres the template to the right; redraws leave it in place.
        Matrix before = new Matrix();
        assertEquals(Color.BLUE, draw(view, before));
        Matrix after = new Matrix();
        assertEquals(Color.BLUE, draw(view, after));
        // Matrix equality compares all nine values, so a redraw that moved slot 1 would not match.
        assertEquals(before, after);

        // Drag, zoom, rotate and the thumbnail toggle.
        FrameLayout container = PipActivity.getPipContainer(activity);
        // The landscape photo makes the view wider than the screen: a drag on slot 0 as seen.
        assertTrue(view.getLeft() < 0);
        // mappedBounds are in the view's own coordinates, so the view's offset, negative on the
        // left, is added to get the container's touch point.
        float x = view.mappedBounds[0].centerX() + view.getLeft(), y = view.mappedBounds[0].centerY() + view.getTop();
        float[] start = values(view.matrices[0]);
        touch(container, MotionEvent.ACTION_DOWN, x, y);
        touch(container, MotionEvent.ACTION_MOVE, x + 10, y + 20);
        touch(container, MotionEvent.ACTION_UP, x + 10, y + 20);
        // The drag is checked against the starting offset, because slot 0 does not start at zero.
        assertEquals(start[Matrix.MTRANS_X] + 10, values(view.matrices[0])[Matrix.MTRANS_X], 0.01f);
        assertEquals(start[Matrix.MTRANS_Y] + 20, values(view.matrices[0])[Matrix.MTRANS_Y], 0.01f);
        activity.findViewById(IdRes.btnZoomIn).performClick();
        // Zoom in from a starting scale of 1 gives 1.1.
        assertEquals(1.1f, values(view.matrices[0])[Matrix.MSCALE_X], 0.001f);
        activity.findViewById(IdRes.btnRotateRight).performClick();
        assertTrue(values(view.matrices[0])[Matrix.MSKEW_Y] > 0.5f);
        activity.findViewById(IdRes.btnToggleThumbnails).performClick();
        // The toggle hides the bar with INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, PipActivity.getThumbnailBar(activity).getVisibility());

        // A tap on a slot lists one overlay preview per image of assets/gradientH; picking one
        // puts it in the slot.
        tap(container, view.mappedBounds[0].centerX() + view.getLeft(), view.mappedBounds[0].centerY() + view.getTop());
        LinearLayout options = PipActivity.getOptionBar(activity);
        assertEquals(View.VISIBLE, options.getVisibility());
        // The options fill asynchronously; the three images give three children.
        waitFor(() -> options.getChildCount() == 3);
        assertTrue(options.getChildAt(1) instanceof ImageViewCustom);
        Bitmap slot = view.slotPhotos[0];
        options.getChildAt(1).performClick();
        // Picking an option replaces the slot's bitmap object and closes the bar.
        assertNotEquals(slot, view.slotPhotos[0]);
        assertEquals(View.GONE, options.getVisibility());

        // Saved images go to a photocollage folder under a directory named after the package.
        File saved = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/photocollage");
        activity.findViewById(IdRes.btnSave).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String[] files = saved.list();
        assertEquals(1, files.length);
        // The name is Image- followed by digits and .png, and the toast ends with that file name.
        assertTrue(files[0].matches("Image-\\d+\\.png"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(files[0]));
        // The 2 ms sleep separates the two saves in time before the PIP save button is expected to
        // add a second file.
        SystemClock.sleep(2);
        activity.findViewById(IdRes.btnSavePip).performClick();
        waitFor(() -> saved.list().length == 2);
    }

    /** Draws the view; returns the colour at the centre of slot 1 and gives its matrix. */
    private static int draw(ViewPip view, Matrix slotMatrix) {
        // The bitmap has the view's size so mapped bounds index its pixels directly; the slot
        // matrix is copied after drawing, so it reflects any change made during draw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        slotMatrix.set(view.matrices[1]);
        return b.getPixel((int) view.mappedBounds[1].centerX(), (int) view.mappedBounds[1].centerY());
    }

    static void tap(View v, float x, float y) {
        // The up event is stamped 10 ms after the down at the same point, a short press read as a
        // tap; idling the main looper then runs whatever the tap posted.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlineTemplatesAreDownloadedStoredAndShownFirst() throws Exception {
        // Port 0 picks a free port, and the property points the template page at this server.
        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PipActivity> editor = openEditor(app);
        PipActivity activity = editor.get();

        CollageTemplate first = download(app, activity, editor, 0);
        // A downloaded template is stored as FILE, as a third table_pip row and as a third
        // thumbnail, and it becomes the current item.
        assertEquals("FILE", first.sourceType);
        assertEquals(3, HomeActivityTest.count(new StickerDbHelper(app).getReadableDatabase(), "SELECT COUNT(*) FROM table_pip"));
        LinearLayout bar = PipActivity.getThumbnailBar(activity);
        assertEquals(3, bar.getChildCount());
        assertEquals(first.iconPath, PipActivity.getCurrentItem(activity).iconPath);

        CollageTemplate second = download(app, activity, editor, 0);
        // Taking item 0 again yields a different template and a fourth thumbnail.
        assertNotEquals(first.iconPath, second.iconPath);
        assertEquals(4, bar.getChildCount());
        // The older downloaded thumbnail, now second, still opens its own template.
        bar.getChildAt(1).findViewById(IdRes.imgIcon).performClick();
        assertEquals(first.iconPath, PipActivity.getCurrentItem(activity).iconPath);
        // The template list screen below keeps its own order, which its taps index.
        assertEquals(2, UIApplication.getInstance().pipTemplates.size());
    }

    /** Opens the online page from the editor, downloads item i, taps it again and goes back. */
    private static CollageTemplate download(Application app, PipActivity activity, ActivityController<PipActivity> editor, int i) throws Exception {
        // The editor is paused before the page is built, as it would be while the page is in
        // front.
        activity.findViewById(IdRes.btnPipPage).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PipPageActivity.class.getName(), intent.getComponent().getClassName());
        editor.pause();
        PipPageActivity page = Robolectric.buildActivity(PipPageActivity.class, intent).setup().get();
        ViewItemList item = cells(page).get(i);
        item.thumbnailView.performClick();
        // The first tap downloads, and the wait ends once the application holds the pending
        // template; the second tap closes the page.
        waitFor(() -> UIApplication.getInstance().pendingItem != null);
        CollageTemplate template = UIApplication.getInstance().pendingItem;
        item.thumbnailView.performClick();
        assertTrue(page.isFinishing());

        editor.resume();
        // After resume, the wait runs until the container again holds exactly one view and the
        // current item is the downloaded template.
        waitFor(() -> PipActivity.getPipContainer(activity).getChildCount() == 1 && PipActivity.getCurrentItem(activity).iconPath.equals(template.iconPath));
        return template;
    }

    @Test
    public void templateListErrorShowsRetryWhichLoadsIt() throws Exception {
        // Nothing listens on loopback port 1, so the first load fails.
        System.setProperty("content.server", "http://127.0.0.1:1");
        Application app = RuntimeEnvironment.getApplication();
        PipPageActivity page = Robolectric.buildActivity(PipPageActivity.class, new Intent(app, PipPageActivity.class)).setup().get();
        waitFor(() -> page.findViewById(IdRes.layout_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(IdRes.progress_loading).getVisibility());

        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
        page.findViewById(IdRes.btn_retry).performClick();
        // Retry hides the error view at once; the pager's adapter arrives asynchronously.
        assertEquals(View.GONE, page.findViewById(IdRes.layout_error).getVisibility());
        waitFor(() -> PipPageActivity.getPager(page).getAdapter() != null);
        assertEquals(View.GONE, page.findViewById(IdRes.progress_loading).getVisibility());
        cells(page);
        // The page's style header shows the title Templates.
        assertEquals("Templates", find(page.getWindow().getDecorView(), ViewStylePip.class).get(0).titleView.getText().toString());
    }
}
