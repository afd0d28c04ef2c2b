/*
 * Robolectric tests of the online frame page, backed by a local ContentServer whose address the
 * pages read from the content.server system property. The download helper goes from the frame
 * editor to the page, downloads the first listed cell, checks the database row, taps again to go
 * back, then pauses and resumes the editor. The tests check that downloaded frames become the
 * current frame and add thumbnails that reapply them. They also check that the page moves between
 * loading, error and list states as the server changes, and that one server feeds both the
 * background and frame pages.
 */
package com.bramerel.best.pip;

import static com.bramerel.best.pip.BackgroundTest.cells;
import static com.bramerel.best.pip.BackgroundTest.next;
import static com.bramerel.best.pip.BackgroundTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.best.pip.widget.view.ViewItemList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;
import unnamed.IdRes;
import unnamed.StickerDbHelper;

/** Online frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramePageActivityTest {

    /**
     * Started before each test and stopped after it.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the base URL is then published through the
        // property the pages read.
        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the online page from the frame screen, downloads the first frame listed and goes back. */
    private static void download(ActivityController<FrameActivity> frame, String id) throws Exception {
        // The open button starts the online page, which the helper then takes up as a
        // FramePageActivity.
        frame.get().findViewById(IdRes.btnOpen).performClick();
        FramePageActivity page = next(FramePageActivity.class).get();
        ViewItemList cell = cells(page).get(0);
        // The first listed cell must be the frame asked for, so callers pass ids in the order the
        // page lists them.
        assertEquals(id, cell.itemData.name);
        cell.thumbnailView.performClick();
        // The check mark becomes visible once the download has finished, which is what the wait
        // polls for.
        waitFor(() -> cell.checkView.getVisibility() == View.VISIBLE);
        // After the download, the stored row's type column must read FILE, unlike the ASSET type
        // used for bundled frames.
        try (Cursor c = new StickerDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT testype_frame FROM table_frame WHERE id_frame = ?", new String[]{id})) {
            assertTrue(c.moveToFirst());
            assertEquals("FILE", c.getString(0));
        }
        // A second tap on the downloaded cell closes the page.
        cell.thumbnailView.performClick();
        assertTrue(page.isFinishing());
        // Pausing and resuming runs the editor's resume path, where the new frame is taken up.
        frame.pause().resume();
    }

    @Test
    public void downloadedFramesAreAppliedAndTheirThumbnailsApplyThemAgain() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(GalleryActivityTest.writePng("DCIM", "photo.png", Color.YELLOW).getPath());
        // ID 1 opens the default frame, which has a single slot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putStringArrayListExtra("PATH", photos).putExtra("ID", 1);
        ActivityController<FrameActivity> frame = Robolectric.buildActivity(FrameActivity.class, intent).setup();
        ViewGroup strip = FrameActivity.getThumbnailContainer(frame.get());
        // The baseline count lets the later check measure only the thumbnails the downloads add.
        int thumbnails = strip.getChildCount();

        download(frame, "2101");
        // Frame 2101 has one extra item and the view gets one slot photo to match; 2102 has two of
        // each.
        assertEquals(1, FrameActivity.getCurrentFrame(frame.get()).extraItems.length);
        assertEquals(1, FrameActivity.getFrameView(frame.get()).slotPhotos.length);
        download(frame, "2102");
        assertEquals(2, FrameActivity.getCurrentFrame(frame.get()).extraItems.length);
        assertEquals(2, FrameActivity.getFrameView(frame.get()).slotPhotos.length);
        // Each download adds one thumbnail to the strip.
        assertEquals(thumbnails + 2, strip.getChildCount());

        // newest first: 2102, then 2101
        strip.getChildAt(1).findViewById(IdRes.thumbnail_image).performClick();
        // Tapping the older thumbnail switches the editor back to that frame.
        assertEquals(1, FrameActivity.getCurrentFrame(frame.get()).extraItems.length);
        strip.getChildAt(0).findViewById(IdRes.thumbnail_image).performClick();
        assertEquals(2, FrameActivity.getCurrentFrame(frame.get()).extraItems.length);
    }

    @Test
    public void loadingErrorReloadAndBack() throws Exception {
        // Nothing listens on loopback port 1, so the first fetch fails, the error view appears and
        // the loading view is hidden.
        System.setProperty("content.server", "http://127.0.0.1:1");
        FramePageActivity page = Robolectric.buildActivity(FramePageActivity.class).setup().get();
        View loading = page.findViewById(IdRes.loadingView);
        View error = page.findViewById(IdRes.errorView);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility());

        // a reply with no list in it
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // This server answers every path with the 2-byte JSON object {}, which has no list, and
        // the page must treat that as an error too.
        empty.createContext("/", ex -> { ex.sendResponseHeaders(200, 2); ex.getResponseBody().write("{}".getBytes()); ex.close(); });
        empty.start();
        System.setProperty("content.server", "http://127.0.0.1:" + empty.getAddress().getPort());
        page.findViewById(IdRes.reloadButton).performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        empty.stop(0);

        // Back on the real server, the loading view is up and the error view gone right after the
        // reload click, and the loading view is gone again once the two cells are read.
        System.setProperty("content.server", server.baseUrl());
        page.findViewById(IdRes.reloadButton).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, cells(page).size());
        assertEquals(View.GONE, loading.getVisibility());

        // The back button finishes the page.
        page.findViewById(IdRes.frame_page_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void framePageShowsFramesAfterTheBackgroundPage() throws Exception {
        // Both pages read the same server: the background page lists 7101 first, and the frame
        // page lists 2101 then 2102.
        List<ViewItemList> backgrounds = cells(Robolectric.buildActivity(BackgroundPageActivity.class).setup().get());
        assertEquals("7101", backgrounds.get(0).itemData.name);
        List<ViewItemList> frames = cells(Robolectric.buildActivity(FramePageActivity.class).setup().get());
        assertEquals("2101", frames.get(0).itemData.name);
        assertEquals("2102", frames.get(1).itemData.name);
    }
}
