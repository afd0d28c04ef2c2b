/*
 * Robolectric tests with native graphics that drive the screens for choosing lock-screen button
 * images and text styles from start to finish. A picked image goes from the settings button to
 * ChangeButtonImageActivity, then through FrameActivity or CropImageUI, and back to
 * ChangeButtonImageActivity. That screen stores the image's path in a colon-separated preference
 * list. UnlockPassCodeActivity is then built to confirm that it shows the same result. The tests
 * share the app's preferences file and FrameActivity's static fields, so the after-method restores
 * those statics between tests.
 */
package com.zalvabex.heartglasslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.best.pip.FrameActivity;
import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import unnamed.IdRes;
import unnamed.ImageUtils;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonImageTest {

    /**
     * Robolectric's application for the current test; every helper reads preferences and started
     * activities through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** ChangeButtonImageActivity sets the editor's statics; the editor's own tests expect none. */
    @After
    public void resetFrameActivity() {
        FrameActivity.nextActivityClass = null;
        // 150 is the preview size put back after ChangeButtonImageActivity sets it to 350 in the
        // first test.
        FrameActivity.previewSize = 150;
    }

    private SharedPreferences prefs() {
        // Mode 0 is private mode; the name must be the one the app writes to, or the assertions
        // would read an empty file.
        return app.getSharedPreferences("com.zalvabex.heartglasslock", 0);
    }

    /**
     * Writes a solid-colour PNG to the shadow external storage so the app can load it as a picked
     * image; PNG is lossless, so the quality of 100 has no effect.
     */
    private File writePng(String name, int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Idles the main looper until an activity is started from any thread, and returns its intent. */
    private Intent awaitStarted(Class<?> expected) throws Exception {
        Intent intent = null;
        // Polls up to 200 times. Each pass sleeps 25 ms so a background save can run, then
        // advances the main looper 20 ms to deliver any start it posted. That is about 5 s of
        // sleep before the null check fails the test.
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ChangeButtonImageActivity preview(Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen has
        // already read its intent and preferences.
        return Robolectric.buildActivity(ChangeButtonImageActivity.class, intent).setup().get();
    }

    private View lockScreen() {
        // rootView is the lock screen's field that the tests read the shown views from.
        return Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get().rootView;
    }

    private String slot(int index) {
        // The slots are one colon-joined string, so the 1-based button number 3 is at index 2.
        return prefs().getString("list_image_btns", "").split(":")[index];
    }

    @Test
    public void digitImageGoesThroughTheFrameEditorToItsSlot() throws Exception {
        // A 300 by 200 source, so the later width of 350 comes from the editor's output rather
        // than the file.
        File picked = writePng("picked.png", 300, 200, Color.GREEN);
        // picked in Downloads, whose provider names the file by a "raw:" id on recent platforms
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // Registers a provider for the documents interface so the package manager can resolve the
        // Downloads authority when the app checks the URI.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        // The document id is "raw:" followed by the absolute path; the test expects the URI string
        // to reach the editor unchanged in the PATH extra.
        Uri pickedUri = DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:" + picked.getPath());
        MainPreferenceActivity settings = Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
        settings.findViewById(R.id.btn_change_image).performClick();
        // The settings button starts ChangeButtonImageActivity, and the screen is built from that
        // exact intent.
        ChangeButtonImageActivity screen = preview(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.c5), screen.getActionBar().getTitle());

        screen.findViewById(R.id.three_btn).performClick();
        // The third button asks for a result with request code 3, its button number, and wraps an
        // image GET_CONTENT intent in a chooser's EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        Intent content = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        // Returning the Downloads URI makes the screen finish and set FrameActivity's statics
        // before starting it: the return class, a preview size of 350 and the hg_lockscreen
        // folder.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedUri));
        assertTrue(screen.isFinishing());
        assertEquals(ChangeButtonImageActivity.class, FrameActivity.nextActivityClass);
        assertEquals(350, FrameActivity.previewSize);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "hg_lockscreen").getPath(), FrameActivity.photoDirectory);

        // The editor gets the URI string, ID 1 and button number 3.
        Intent toFrame = shadowOf(app).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), toFrame.getComponent().getClassName());
        assertEquals(pickedUri.toString(), toFrame.getStringArrayListExtra("PATH").get(0));
        assertEquals(1, toFrame.getIntExtra("ID", 0));
        assertEquals(3, toFrame.getIntExtra("button_num", 0));

        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, toFrame).setup().get();
        // No toast shows that the editor opened the raw: document without error.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Cleared so that awaitStarted only sees the start that follows the save.
        shadowOf(app).clearNextStartedActivities();
        // The save may finish off the main thread, so the start is polled for.
        frame.findViewById(IdRes.btnSave).performClick();
        Intent back = awaitStarted(ChangeButtonImageActivity.class);
        // The file is named lockscreen_ followed by the button number, so button 3 gives
        // lockscreen_3.png.
        String path = new File(FrameActivity.photoDirectory, "lockscreen_3.png").getPath();
        assertEquals(path, back.getStringExtra("img_direction_after_crop"));
        assertEquals(3, back.getIntExtra("number_btn_crop", 0));

        // Building the screen from the returned intent stores the path at slot index 2 and leaves
        // index 3 at None.
        ChangeButtonImageActivity after = preview(back);
        assertEquals(path, slot(2));
        assertEquals("None", slot(3));
        Bitmap shown = ((BitmapDrawable) ((ImageView) after.findViewById(R.id.three_image)).getDrawable()).getBitmap();
        // Both the preview and the lock screen show the 350-pixel-wide result, not the 300-pixel
        // source.
        assertEquals(350, shown.getWidth());
        ImageView onLock = (ImageView) lockScreen().findViewById(R.id.three_image);
        assertEquals(350, ((BitmapDrawable) onLock.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void clockDateAndTextStylesAreStoredAndShown() {
        // Each dialog writes its choices to preferences when done is pressed and updates the
        // matching preview view at once.
        ChangeButtonImageActivity screen = preview(new Intent(app, ChangeButtonImageActivity.class));

        screen.findViewById(R.id.digitalClock).performClick();
        Dialog clock = ShadowDialog.getLatestDialog();
        clock.findViewById(R.id.red_btn).performClick();
        clock.findViewById(R.id.larger_btn).performClick();
        // The red and larger choices are stored as Color.RED and size 36, and the dialog closes.
        clock.findViewById(R.id.done_btn).performClick();
        assertFalse(clock.isShowing());
        assertEquals(Color.RED, prefs().getInt("KEY_CLOCK_TEXT_COLOR", 0));
        assertEquals(36, prefs().getInt("KEY_CLOCK_TEXT_SIZE", 0));
        assertEquals(Color.RED, screen.clockView.getCurrentTextColor());

        screen.findViewById(R.id.img_edit_datetime).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        date.findViewById(R.id.date_format3_btn).performClick();
        date.findViewById(R.id.blue_btn).performClick();
        date.findViewById(R.id.done_btn).performClick();
        // Format 3 stores its pattern, and the shown text is today's date in that pattern.
        String today = new SimpleDateFormat("EEE, dd MMM yyyy").format(new Date());
        assertEquals("EEE, dd MMM yyyy", prefs().getString("KEY_DATE_FORMAT_TEXT", null));
        assertEquals(today, screen.dateTimeView.getText().toString());
        assertEquals(Color.BLUE, screen.dateTimeView.getCurrentTextColor());

        screen.findViewById(R.id.img_edit_custom_text).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        // The text dialog opens holding the string e6.
        assertEquals(app.getString(R.string.e6), ((EditText) text.findViewById(R.id.dialog_text)).getText().toString());
        ((EditText) text.findViewById(R.id.dialog_text)).setText("Hello");
        // Clicking the checkbox leaves it unchecked, which is stored as false and shown as GONE.
        text.findViewById(R.id.visible_cb).performClick();
        text.findViewById(R.id.done_btn).performClick();
        assertEquals("Hello", prefs().getString("KEY_CUSTOM_TEXT_CONTENT", null));
        assertFalse(prefs().getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true));
        assertEquals(View.GONE, screen.customTextView.getVisibility());

        // A new lock screen reads the same preferences, so every style set above appears there
        // too.
        View lock = lockScreen();
        assertEquals(Color.RED, ((TextView) lock.findViewById(R.id.digitalClock)).getCurrentTextColor());
        assertEquals(today, ((TextView) lock.findViewById(R.id.datetime)).getText().toString());
        assertEquals(Color.BLUE, ((TextView) lock.findViewById(R.id.datetime)).getCurrentTextColor());
        assertEquals("Hello", ((TextView) lock.findViewById(R.id.custom_text)).getText().toString());
        assertEquals(View.GONE, lock.findViewById(R.id.custom_text).getVisibility());
    }

    @Test
    public void cropRotatesAndSavesTheSquareForItsSlot() throws Exception {
        // A 400 by 300 source, so the square size checked later comes from
        // ImageUtils.getButtonSize and not from the file.
        File picked = writePng("crop.png", 400, 300, Color.MAGENTA);
        Intent intent = new Intent(app, CropImageUI.class)
                .putExtra("img_direction", Uri.fromFile(picked).toString())
                .putExtra("button_num", 5);
        CropImageUI crop = Robolectric.buildActivity(CropImageUI.class, intent).setup().get();
        assertEquals(400, crop.sourceBitmap.getWidth());

        // Each button adds its degrees: 90 + 30 + 15 + 5 = 140.
        crop.findViewById(R.id.rotate_90).performClick();
        crop.findViewById(R.id.rotate_30).performClick();
        crop.findViewById(R.id.rotate_15).performClick();
        crop.findViewById(R.id.rotate_5).performClick();
        assertEquals(140, crop.rotateAngle);

        // a file where the folder belongs: the save fails and the crop screen stays
        File folder = new File(StoragePaths.baseDir, "hg_lockscreen");
        // Creates the parent and then a plain file at the folder's path, so the folder cannot be
        // made and the save fails.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        crop.findViewById(R.id.save).performClick();
        // About 1 s of sleeping and idling gives the failed save time to finish and to post any
        // start before the check.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(crop.isFinishing());
        // Removing the file lets the second save create the folder.
        folder.delete();

        crop.findViewById(R.id.save).performClick();
        Intent back = awaitStarted(ChangeButtonImageActivity.class);
        File saved = new File(StoragePaths.baseDir, "hg_lockscreen/lockscreen_5.png");
        assertEquals(saved.getPath(), back.getStringExtra("img_direction_after_crop"));
        assertEquals(5, back.getIntExtra("number_btn_crop", 0));
        Bitmap square = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The saved image is square, with both sides at the button size.
        assertEquals(ImageUtils.getButtonSize(app), square.getWidth());
        assertEquals(ImageUtils.getButtonSize(app), square.getHeight());

        // Only building the screen from the result intent stores the path; button 5 goes to slot
        // index 4.
        preview(back);
        assertEquals(saved.getPath(), slot(4));
    }
}
