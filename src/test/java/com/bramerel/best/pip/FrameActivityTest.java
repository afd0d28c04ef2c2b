/*
 * Robolectric tests of the single-photo frame editor, run with native graphics so bitmaps hold
 * real pixels. The first test walks from Home through the gallery into FrameActivity. It then
 * drives the frame view with touch events and button clicks and reads the results back from the
 * view's per-slot matrices, photo bitmaps and mapped rects. The second test stores a pending
 * three-slot frame on the application object before the editor is built, with only two photos
 * supplied. PipActivityTest reuses the touch and values helpers.
 */
package com.bramerel.best.pip;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.bramerel.best.pip.widget.view.ViewFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BackgroundItem;
import unnamed.IdRes;
import unnamed.ImageRegion;

import static com.bramerel.best.pip.BackgroundTest.waitFor;
import static com.bramerel.best.pip.GalleryActivityTest.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {

    /**
     * Sends one synthetic event straight into the view's dispatch path, with equal down and event
     * times and no meta state; a gesture is built by calling it once per action on the same view.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Copies the nine affine entries so one can be read by index, for example MTRANS_X for the
     * horizontal offset, or MSKEW_Y, which for a rotation by angle a at scale s holds s times sin
     * a.
     */
    static float[] values(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }

    @Test
    public void photoFromHomeGoesInTheFrameMovesZoomsRotatesAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = writePng("DCIM", "photo.png", Color.YELLOW);
        org.robolectric.android.controller.ActivityController<HomeActivity> homeC = Robolectric.buildActivity(HomeActivity.class).setup();
        // As the lock app's button-image screen leaves it when the user comes back to Home: the
        // editor's own frames are unaffected.
        FrameActivity.nextActivityClass = com.zalvabex.heartglasslock.ChangeButtonImageActivity.class;
        // Pausing and resuming Home runs its resume path once more before the gallery button is
        // used.
        HomeActivity home = homeC.pause().resume().get();
        home.findViewById(IdRes.btnGallery).performClick();
        // The gallery is built from the intent Home actually started, so the extras it sees are
        // the ones Home set.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GridView grid = gallery.findViewById(IdRes.gallery_photo_grid);
        // waitFor polls until the photo scan has put the single DCIM picture written above into
        // the grid.
        waitFor(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(photo.getPath(), intent.getStringArrayListExtra("PATH").get(0));

        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        // No toast means the editor reported no error while loading the photo.
        assertNull(ShadowToast.getTextOfLatestToast());
        ViewFrame view = FrameActivity.getFrameView(frame);
        assertNotNull(view.slotPhotos[0]);
        // OR-ing in a full alpha byte makes the comparison look only at the colour channels.
        assertEquals(Color.YELLOW, view.slotPhotos[0].getPixel(5, 5) | 0xFF000000);

        View container = frame.findViewById(IdRes.frame_container);
        // A drag that starts near the photo's right edge as it is seen.
        float x = view.getLeft() + view.frameMappedRects[0].right - 5, y = view.getTop() + view.frameMappedRects[0].centerY();
        touch(container, MotionEvent.ACTION_DOWN, x, y);
        touch(container, MotionEvent.ACTION_MOVE, x + 20, y + 30);
        touch(container, MotionEvent.ACTION_UP, x + 20, y + 30);
        // The offset equals the drag distance exactly, so slot 0 starts with no translation and
        // the 20 by 30 pixel move is applied one to one.
        assertEquals(20f, values(view.frameMatrices[0])[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values(view.frameMatrices[0])[Matrix.MTRANS_Y], 0.01f);

        frame.findViewById(IdRes.btnZoomIn).performClick();
        assertEquals(1.1f, values(view.frameMatrices[0])[Matrix.MSCALE_X], 0.001f);
        frame.findViewById(IdRes.btnZoomOut).performClick();
        // Zoom out multiplies by 0.95 here: 1.1 times 0.95 gives 1.045, not a return to 1.
        assertEquals(1.045f, values(view.frameMatrices[0])[Matrix.MSCALE_X], 0.001f);
        frame.findViewById(IdRes.btnRotateRight).performClick();
        // MSKEW_Y is scale times the sine of the angle, so above 0.5 at scale 1.045 means a turn
        // of about 29 degrees or more; rotate left then brings it back to 0.
        assertTrue(values(view.frameMatrices[0])[Matrix.MSKEW_Y] > 0.5f);
        frame.findViewById(IdRes.btnRotateLeft).performClick();
        assertEquals(0f, values(view.frameMatrices[0])[Matrix.MSKEW_Y], 0.001f);

        View strip = frame.findViewById(IdRes.thumbnail_container);
        frame.findViewById(IdRes.btnToggle).performClick();
        assertEquals(View.INVISIBLE, strip.getVisibility());
        frame.findViewById(IdRes.btnToggle).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());

        frame.findViewById(IdRes.btnSave).performClick();
        File saved = new File(FrameActivity.photoDirectory, "lockscreen_9999.png");
        // waitFor polls until the fixed-name file exists; saving does not close the editor.
        waitFor(saved::exists);
        assertFalse(frame.isFinishing());

        // The photo button hands control back to the gallery, tagged with this screen's name, and
        // finishes the editor.
        frame.findViewById(IdRes.btnPhoto).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("FrameActivity", again.getStringExtra("activity"));
        assertTrue(frame.isFinishing());

        // A fresh editor built from the same intent shows that Done simply finishes it.
        FrameActivity done = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        done.findViewById(IdRes.btnDone).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aFrameWithMoreSlotsThanPhotosUsesEveryPhotoAndSkipsAMaskThatFailsToDecode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String a = writePng("DCIM", "a.png", Color.RED).getPath(), b = writePng("DCIM", "b.png", Color.BLUE).getPath();
        // All three masks share one region box; the third names an asset path that fails to
        // decode.
        int[] box = {20, 20, 140, 180};
        // The pending frame must be set before the activity is built so that setup reads this
        // three-slot frame.
        UIApplication.getInstance().pendingFrame = new BackgroundItem("", 1, "ASSET", "", new ImageRegion[0], new ImageRegion[]{new ImageRegion("MFrame/frame_1101/mask1.png", box),
                new ImageRegion("MFrame/frame_1101/mask2.png", box), new ImageRegion("MFrame/frame_1101/missing.png", box)}, "MFrame/frame_1101/icon.png", 300, 400);
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, new Intent(app, FrameActivity.class).putStringArrayListExtra("PATH", new ArrayList<>(Arrays.asList(a, b)))).setup().get();
        // Three slots with two photos wrap round: slot 2 reuses the first photo, giving a, b, a.
        assertEquals(Arrays.asList(a, b, a), FrameActivity.getPathList(frame));
        // The slot whose mask failed to decode gets no photo bitmap.
        assertNull(FrameActivity.getFrameView(frame).slotPhotos[2]);
        // The touch is dispatched with a null slot present; any exception it threw would fail the
        // test.
        touch(frame.findViewById(IdRes.frame_container), MotionEvent.ACTION_DOWN, 1, 1);
    }
}
