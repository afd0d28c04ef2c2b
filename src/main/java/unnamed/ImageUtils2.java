package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public final class ImageUtils2 {
   
    /**
     * options must already hold outWidth and outHeight, for example from a bounds-only decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Integer division truncates before Math.round. For 4000x3000 into 1000x1000: width >
            // height, so 3000 / 1000 = 3. A result of 0 becomes 1.
            inSampleSize = width > height ? Math.round(height / reqHeight) : Math.round(width / reqWidth);
            if (inSampleSize == 0) {
                inSampleSize = 1;
            }
            // Grows the factor until the pixel count is at most twice the requested area:
            // 12,000,000 / 9 ≈ 1,333,333, which is within 2,000,000, so the factor stays 3.
            while ((width * height) / (inSampleSize * inSampleSize) > (reqWidth * reqHeight) * 2) {
                inSampleSize++;
            }
        }
        // Rounds down to a power of two between 32 and 2: 3 becomes 2, and 40 becomes 32. A factor
        // of 1 matches none of these and is kept.
        int powerOfTwo = 0;
        for (int i = 5; i > 0; i--) {
            if (Math.pow(2.0d, (double) i) <= inSampleSize) {
                powerOfTwo = (int) Math.pow(2.0d, (double) i);
                break;
            }
        }
        if (powerOfTwo == 0) {
            powerOfTwo = inSampleSize;
        }
        return powerOfTwo;
    }

    @SuppressLint("NewApi")
    public static String getPathFromUri(Context c, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        Uri contentUri;
        String path = null;
        if (isKitKat && DocumentsContract.isDocumentUri(c, uri)) {
            String[] split;
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the "primary" volume is mapped to a path.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Ids are numeric, or "raw:" and the file's path, or "msf:" and a media row id.
                split = DocumentsContract.getDocumentId(uri).split(":", 2);
                if ("raw".equals(split[0])) {
                    path = split[1];
                } else if ("msf".equals(split[0])) {
                    path = queryDataColumn(c, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{split[1]});
                } else {
                    path = queryDataColumn(c, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                String str = split[0];
                if ("image".equals(str)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = null;
                }
                // split[1] is the row id after the "type:" prefix.
                path = queryDataColumn(c, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(c, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the first row's _data, or null when there is no cursor or no row. The cursor is
     * closed on every path.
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
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
