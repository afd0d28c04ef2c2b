package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the lock screen: sampled decoding of backgrounds, keypad sizes from the screen width,
 * the lock-active flag and the gate of the lock-screen banner.
 */
public final class ImageUtils {

    private static final String PREFS_NAME = "com.zalvabex.heartglasslock";

    /** Decodes an asset sampled down towards width x height; null when it cannot be read. */
    public static Bitmap decodeAssetBitmap(Context context, String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = ImageUtils2.calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            in = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes a content or file URI sampled down towards width x height; null on any failure. */
    public static Bitmap decodeUriBitmap(Context context, Uri uri, int width, int height) {
        try {
            return loadScaledBitmap(context, uri, width, height);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes a URI sampled down towards width x height; throws when it cannot be read. */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = ImageUtils2.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    private static int screenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** Side of a keypad key: a fifth of the screen width. */
    public static int getButtonSize(Context context) {
        return screenWidth(context) / 5;
    }

    /** Space between two keys of a row. */
    public static int getButtonMargin(Context context) {
        return screenWidth(context) / 12;
    }

    /** Space between two rows of keys. */
    public static int getLineMargin(Context context) {
        return screenWidth(context) / 24;
    }

    /** Makes the status bar translucent (API 19 and up) when on is true, opaque otherwise. */
    public static void initActivity(Activity activity, boolean on) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);
    }

    /** The banner shows from the lock screen's fifth appearance on (counter under key). */
    public static boolean isAdEnabled(SharedPreferences prefs, String key) {
        return prefs.getLong(key, 0) >= 5;
    }

    /** Set while the lock is shown and not yet unlocked. */
    public static void setLockActive(Context context, boolean active) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("lock_active", active).commit();
    }

    public static boolean isLockActive(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("lock_active", false);
    }
}
