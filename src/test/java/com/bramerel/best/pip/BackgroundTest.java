/*
 * Robolectric tests for the background flow. They cover the list screen, the settings screen with
 * its apply and wallpaper buttons, and the online page that downloads backgrounds from a local
 * ContentServer. The static helpers are shared with other test classes: waitFor pumps the main
 * looper until a condition holds, next launches the last started activity, and find walks a view
 * tree. Each test that starts a server points the app at it through the content.server system
 * property, and the @After hook stops it. The use_background column, read through useOf, shows
 * which background is applied.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bramerel.best.pip.widget.view.ViewItemList;

import server.ContentServer;
import unnamed.CollageResourceUtils;
import unnamed.IdRes;
import unnamed.StickerDbHelper;

/** Background list, Apply, system wallpaper and online backgrounds. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Set only by tests that start a server, so stopServer skips the rest.
     */
    private ContentServer server;

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times with 25 ms sleeps, about ten seconds. The main looper is idled
        // on each pass so results posted from background threads can run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One last idle and then the assertion, so a timeout fails the test instead of returning
        // quietly.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        // Takes the next started-activity intent off the application's queue. It is consumed, so
        // each start can be checked only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds the activity from that exact intent so its extras reach it. setup runs the
        // activity up to resumed.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The cells of an online page, once its list has loaded. */
    static List<ViewItemList> cells(Activity page) throws InterruptedException {
        // Waits until at least one cell is in the tree, then searches again to return every cell
        // present after the wait.
        waitFor(() -> !find(page.getWindow().getDecorView(), ViewItemList.class).isEmpty());
        return find(page.getWindow().getDecorView(), ViewItemList.class);
    }

    /**
     * Depth-first with the parent before its children, so results come in tree order, which the
     * tests index by position.
     */
    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Opens the settings screen for the row at (row, column) of the list, waiting for its preview. */
    private static BackgroundSettingActivity open(BackgroundActivity list, int row, int column) throws InterruptedException {
        return openController(list, row, column).get();
    }

    private static ActivityController<BackgroundSettingActivity> openController(BackgroundActivity list, int row, int column) throws InterruptedException {
        // row is a child index among the list's laid-out rows. column picks one of the three image
        // cells in that row.
        ListView listView = (ListView) list.findViewById(IdRes.list_background);
        int[] cells = {IdRes.firstImage, IdRes.secondImage, IdRes.thirdImage};
        listView.getChildAt(row).findViewById(cells[column]).performClick();
        ActivityController<BackgroundSettingActivity> settings = next(BackgroundSettingActivity.class);
        // The preview bitmap loads asynchronously, so the settings screen is returned only after
        // it is set.
        waitFor(() -> BackgroundSettingActivity.getBitmap(settings.get()) != null);
        return settings;
    }

    private static int useOf(int id) {
        // A new helper per call reads what the app has written so far. try-with-resources closes
        // the cursor.
        try (Cursor c = new StickerDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT use_background FROM table_background WHERE id_background = ?", new String[]{String.valueOf(id)})) {
            // A missing row fails here instead of yielding a default.
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /** The two asset backgrounds, as the first-run import stores them. */
    static void seed() {
        StickerDbHelper db = new StickerDbHelper(RuntimeEnvironment.getApplication());
        for (int id : new int[]{7001, 7002}) {
            // Both rows use source ASSET and use 0, so no background starts out applied.
            db.saveBackground(id, "Wrapper/wrapper_" + id + "/bg.png", "Wrapper/wrapper_" + id + "/icon.png", "ASSET", 0);
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void onlineBackgroundDownloadsThenApplies() throws Exception {
        // Port 0 lets the server choose a free port, and baseUrl carries that port into the
        // property the app reads.
        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
        seed();
        BackgroundActivity list = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Row 0, column 0 is 7002, the newest seeded background. Button two applies it, which sets
        // its use to 1.
        ActivityController<BackgroundSettingActivity> settings = openController(list, 0, 0);
        settings.get().findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7002));

        // Button one opens the online page.
        settings.get().findViewById(IdRes.btn_setting_one).performClick();
        BackgroundPageActivity page = next(BackgroundPageActivity.class).get();
        List<ViewItemList> cells = cells(page);
        // The server lists two backgrounds, with 7101 first.
        assertEquals(2, cells.size());
        ViewItemList cell = cells.get(0);
        assertEquals("7101", cell.itemData.name);
        cell.thumbnailView.performClick();
        // The progress bar shows as soon as an undownloaded cell is tapped. The check view
        // appearing marks the download as done.
        assertEquals(View.VISIBLE, cell.progressBar.getVisibility());
        waitFor(() -> cell.checkView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cell.progressBar.getVisibility());
        File image = new File(CollageResourceUtils.wrapperDir, "wrapper_7101/bg.png");
        assertTrue(image.isFile());
        // Downloading stores the file and a row but does not apply it, so use stays 0.
        assertEquals(0, useOf(7101));

        // A second tap on a downloaded cell picks it and finishes the page.
        cell.thumbnailView.performClick();
        assertTrue(page.isFinishing());
        // The settings screen takes up the picked background on resume, and its download path is
        // the extracted file.
        settings.pause().resume();
        assertEquals(image, new File(BackgroundSettingActivity.getDownloadUrl(settings.get())));
        // The bitmap reloads asynchronously, so the test waits until it matches the file before
        // asserting.
        waitFor(() -> BackgroundSettingActivity.getBitmap(settings.get()).sameAs(BitmapFactory.decodeFile(image.getPath())));
        assertTrue(BackgroundSettingActivity.getBitmap(settings.get()).sameAs(BitmapFactory.decodeFile(image.getPath())));
        settings.get().findViewById(IdRes.btn_setting_two).performClick();
        // Applying 7101 clears use on 7002, leaving one background in use.
        assertEquals(1, useOf(7101));
        assertEquals(0, useOf(7002));

        // the downloaded background is not listed again
        settings.get().findViewById(IdRes.btn_setting_one).performClick();
        // Only 7102 is still offered.
        List<ViewItemList> again = cells(next(BackgroundPageActivity.class).get());
        assertEquals(1, again.size());
        assertEquals("7102", again.get(0).itemData.name);
    }

    @Test
    public void listsAndDownloadsThatFailEnd() throws Exception {
        // the list's server answers 404
        try (ServerSocket down = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The list request goes to a bare socket that the test answers by hand with an empty
            // 404.
            System.setProperty("content.server", "http://127.0.0.1:" + down.getLocalPort());
            Robolectric.buildActivity(BackgroundPageActivity.class).setup();
            // accept blocks until the page has sent its request, so the reply is written only
            // after the page asks.
            try (Socket answer = down.accept()) {
                answer.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
        }
        // A working server is started for the download cases after the failed list.
        server = ContentServer.start(0);
        System.setProperty("content.server", server.baseUrl());
        List<ViewItemList> cells = cells(Robolectric.buildActivity(BackgroundPageActivity.class).setup().get());
        // the reply is an image, not a zip
        ViewItemList cell = cells.get(0);
        // Pointing the item at an image makes the download return something that is not a zip. The
        // test only needs the check view to show, which means the failed download still ends.
        cell.itemData.path = server.baseUrl() + "/onlineasset/files/com-photo-frame/wrapper/wrapper_7101/icon.png";
        cell.thumbnailView.performClick();
        waitFor(() -> cell.checkView.getVisibility() == View.VISIBLE);
        // the server takes the request and never answers
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ViewItemList other = cells.get(1);
            // The socket is never accepted, so no answer comes. The progress bar hiding within
            // waitFor's time limit means the request ended without a reply.
            other.itemData.path = "http://127.0.0.1:" + stalled.getLocalPort() + "/wrapper_7102.zip";
            other.thumbnailView.performClick();
            waitFor(() -> other.progressBar.getVisibility() == View.GONE);
        }
    }

    @Test
    public void listPreviewApplyAndWallpaper() throws Exception {
        // Home's first start imports the asset backgrounds 7001 and 7002
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The import finishes asynchronously, so the test waits until the table holds both rows.
        waitFor(() -> HomeActivityTest.count(new StickerDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), "SELECT COUNT(*) FROM table_background") == 2);
        home.get().findViewById(IdRes.btnBackground).performClick();
        BackgroundActivity list = next(BackgroundActivity.class).get();
        ShadowLooper.idleMainLooper();
        // Two backgrounds fit in one row of three cells, so the adapter count is 1.
        assertEquals(1, ((ListView) list.findViewById(IdRes.list_background)).getAdapter().getCount());

        // newest row first: 7002, 7001
        BackgroundSettingActivity first = open(list, 0, 1);
        // Its path is the asset path stored for 7001.
        assertEquals("Wrapper/wrapper_7001/bg.png", BackgroundSettingActivity.getDownloadUrl(first));
        Bitmap preview = ((BitmapDrawable) ((ImageView) first.findViewById(IdRes.image_background)).getDrawable()).getBitmap();
        assertTrue(preview.getWidth() > 0);
        first.findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7001));

        // Applying 7002 moves use from 7001 to 7002.
        BackgroundSettingActivity second = open(list, 0, 0);
        second.findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7002));
        assertEquals(0, useOf(7001));

        // Home reads the applied background again on resume and shows the same bitmap as the
        // settings preview.
        home.pause().resume();
        Bitmap shown = ((BitmapDrawable) ((ImageView) home.get().findViewById(IdRes.home_background)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BackgroundSettingActivity.getBitmap(second)));

        // Button three sets the system wallpaper, which the test reads back through
        // WallpaperManager and compares pixel for pixel.
        second.findViewById(IdRes.btn_setting_three).performClick();
        try (InputStream file = new ParcelFileDescriptor.AutoCloseInputStream(WallpaperManager
                .getInstance(RuntimeEnvironment.getApplication()).getWallpaperFile(WallpaperManager.FLAG_SYSTEM))) {
            assertTrue(BitmapFactory.decodeStream(file).sameAs(BackgroundSettingActivity.getBitmap(second)));
        }
    }

    @Test
    public void applyingTheBackgroundInUseKeepsIt() throws Exception {
        seed();
        BackgroundActivity list = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Applying 7002 twice must leave it in use instead of switching it off.
        open(list, 0, 0).findViewById(IdRes.btn_setting_two).performClick();
        open(list, 0, 0).findViewById(IdRes.btn_setting_two).performClick();
        assertEquals(1, useOf(7002));
    }
}
