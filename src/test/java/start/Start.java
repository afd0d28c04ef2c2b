/*
 * Runs one app's launcher activity in Robolectric, then every activity it starts in turn, each
 * built from the recorded intent, until no start is pending. The last activity built is printed
 * with the visible non-empty texts of its view tree. Its window is then drawn at 480x800 into a
 * PNG under target/. The start system property chooses the app, lock by default.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.ContentServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The host's part of a start: launches an app's launcher activity in Robolectric, follows the
 * activities it starts, then prints the resumed one with the texts on its screen and saves a PNG
 * of its window under target/. -Dstart=lock or -Dstart=pip picks the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String app = System.getProperty("start", "lock");
        if (app.equals("pip")) {
            // Only the pip app gets a content server. Its base URL is published as the
            // content.server system property before any activity is built.
            System.setProperty("content.server", ContentServer.start(0).baseUrl());
        }
        String launcher = app.equals("pip") ? "com.bramerel.best.pip.HomeActivity" : "com.zalvabex.heartglasslock.HomeActivity";
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        idleMainLooper();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            // Idling after each setup lets starts posted to the main looper be recorded before the
            // next poll.
            idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Resumed: " + activity.getClass().getName());
        printTexts(root);
        // The decor view is measured and laid out at a fixed 480x800 so drawing has a known size.
        // NATIVE graphics mode makes the canvas render actual pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target folder is missing,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-" + app + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-" + app + ".png");
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, so hidden texts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
