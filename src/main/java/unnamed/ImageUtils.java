/*
 * Helpers for the lock screen's images and layout. Bitmaps from assets and from URIs are decoded
 * in two passes: a bounds-only pass, then calculateInSampleSize picks a factor, then the real
 * decode. Keypad dimensions all come from the shorter screen side. Two small flags live in shared
 * preferences: whether the lock is showing, and the banner gate. getPathFromUri turns a picked URI
 * into a file path, asking the matching provider for its _data column.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the lock screen: sampled decoding of backgrounds, keypad sizes from the screen width,
 * the lock-active flag and the gate of the lock-screen banner; both apps use its sample size and
 * the file path behind a photo's URI.
 */
public final class ImageUtils {

    /**
     * This is the same preferences file that LockScreenReceiver and FeedbackPrompt open, so
     * lock_active sits beside their keys.
     */
    private static final String PREFS_NAME = "com.zalvabex.heartglasslock";

    /** Decodes an asset sampled down towards width x height; null when it cannot be read. */
    public static Bitmap decodeAssetBitmap(Context context, String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode fills only outWidth and outHeight and returns no bitmap, so the
            // sample size can be chosen before any pixels are allocated.
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = calculateInSampleSize(options, width, height);
            // A fresh stream is opened next because the bounds pass has already consumed the first
            // one.
            options.inJustDecodeBounds = false;
            in = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            // Only a read failure lands here; a stream that is not an image still returns null
            // from the decode above.
            return null;
        }
    }

    /** Decodes a content or file URI sampled down towards width x height; null on any failure. */
    public static Bitmap decodeUriBitmap(Context context, Uri uri, int width, int height) {
        try {
            return loadScaledBitmap(context, uri, width, height);
        } catch (Exception e) {
            // Every exception becomes null, including the IOException that loadScaledBitmap throws
            // for data that is not an image.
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
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // Undecodable data is turned into an exception, so callers of this method never get a null
        // bitmap.
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    private static int screenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Takes the shorter side, so sizes match in portrait and landscape; for 1080x1920 the key
        // is 216, the key gap 90 and the row gap 45.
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
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older systems keep their bar
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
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
        // A missing counter reads as 0; a stored 4 keeps the banner hidden and 5 shows it.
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

    /**
     * reqWidth and reqHeight must be positive because they are divisors. An image already within
     * the requested size keeps factor 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Starts from the ratio of the shorter side, using integer division. For example,
            // 4000x3000 towards 500x500 gives 3000/500 = 6.
            inSampleSize = width > height ? Math.round(height / reqHeight) : Math.round(width / reqWidth);
            if (inSampleSize == 0) {
                inSampleSize = 1;
            }
            // Raises the factor until the sampled pixel count is at most twice the requested area.
            // With factor 6, 12,000,000/36 = 333,333 is already below 500,000, so it stays 6.
            while ((width * height) / (inSampleSize * inSampleSize) > (reqWidth * reqHeight) * 2) {
                inSampleSize++;
            }
        }
        int powerOfTwo = 0;
        // Rounds down to the largest power of two from 2 to 32 not above the factor: 6 becomes 4,
        // and anything of 32 or more becomes 32.
        for (int i = 5; i > 0; i--) {
            if (Math.pow(2.0d, i) <= inSampleSize) {
                powerOfTwo = (int) Math.pow(2.0d, i);
                break;
            }
        }
        // A factor of 1 matches no power in the loop and is returned as it is.
        if (powerOfTwo == 0) {
            powerOfTwo = inSampleSize;
        }
        return powerOfTwo;
    }

    @SuppressLint("NewApi")
    public static String getPathFromUri(Context c, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Uri contentUri;
        String path = null;
        if (isKitKat && DocumentsContract.isDocumentUri(c, uri)) {
            String[] split;
            // A document id such as "primary:DCIM/a.jpg" maps to the external storage directory
            // plus "/DCIM/a.jpg"; other volumes leave the path null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Ids are numeric, or "raw:" and the file's path, or "msf:" and a media row id.
                split = DocumentsContract.getDocumentId(uri).split(":", 2);
                // The split limit of 2 keeps any colons inside a raw file path.
                if ("raw".equals(split[0])) {
                    path = split[1];
                } else if ("msf".equals(split[0])) {
                    path = queryDataColumn(c, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{split[1]});
                } else {
                    // Plain numeric ids are looked up as rows of the public downloads table; a
                    // non-numeric id here makes Long.valueOf throw NumberFormatException.
                    path = queryDataColumn(c, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id like "image:42" selects the images table and queries row _id 42.
                split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                path = queryDataColumn(c, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content URIs are queried directly; any scheme besides content and file returns
            // null.
            path = queryDataColumn(c, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the _data value of the first row, or null when there is no cursor or no rows. The
     * finally block closes the cursor on every path, including exceptions.
     */
    private static String queryDataColumn(Context c, Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = c.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no _data
            // column.
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
