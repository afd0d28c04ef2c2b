/*
 * Finds the image files for a sticker and shows the first one in a ViewSticker. In the background
 * it looks up the sticker's saved row by numeric id. It uses the stored local path when there is
 * one, and otherwise downloads the sticker's bundle. On the UI thread it decodes the first file
 * and hands the bitmap to the view. When a download produced several files, it saves the sticker:
 * a new sticker goes through SaveStickerTask, and an existing one has its row updated in place.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.bramerel.best.pip.widget.view.ViewSticker;

public final class StickerDbTask extends AsyncTask {
    private StyleItem sticker;
    private ViewSticker stickerView;
    private boolean isNew;
    public StickerDbTask(ViewSticker stickerView, StyleItem sticker, boolean isNew) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.isNew = isNew;
    }
    @Override
    protected final Object doInBackground(Object... args) {
        StickerDbHelper dbHelper = new StickerDbHelper(stickerView.getContext());
        // name must hold a decimal integer; a non-numeric name makes parseInt throw and the task
        // fails.
        int id_sticker = Integer.parseInt(sticker.name);
        // This local hides the field: it holds the database row, while this.sticker is still the
        // sticker passed in.
        StyleItem sticker = null;


        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        Cursor cursor = db.query("table_sticker",// The table to query
                new String[]{"id_sticker",
                        "icon_sticker",
                        "zip_sticker",
                        "id_category"},// The columns to return
                "id_sticker = ?", // The columns for the WHERE clause
                new String[]{String.valueOf(id_sticker)},  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );
        // If several rows share the id, the last one read wins.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String name = String.valueOf(cursor.getInt(cursor.getColumnIndex("id_sticker")));
                String url = cursor.getString(cursor.getColumnIndex("icon_sticker"));
                String path = cursor.getString(cursor.getColumnIndex("zip_sticker"));
                String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id_category")));
                sticker = new StyleItem(name, url, path, id);
            }
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        String[] files = null;
        // No saved row: the bundle for the passed-in sticker is downloaded, and files stays null
        // if the download returns null.
        if (sticker == null) {
            String[] urls = CollageResourceUtils.downloadStyleBundle(stickerView.getContext(), this.sticker);
            files = urls != null ? CollageResourceUtils.parseBundleUrls(urls) : null;
        } else {
            // A saved row whose url is still remote is downloaded again, the same as an unsaved
            // sticker.
            if (sticker.url.contains("http://") || sticker.url.contains("https://")) {
                String[] urls = CollageResourceUtils.downloadStyleBundle(stickerView.getContext(), this.sticker);
                files = urls != null ? CollageResourceUtils.parseBundleUrls(urls) : null;
            } else {
                // A saved local path is used as is; this one-element result skips the save step in
                // onPostExecute.
                files = new String[]{sticker.url};
            }
        }

        return files;
    }

    @Override
    protected final void onPostExecute(Object result) {
        String[] files = (String[]) result;
        // A null result, from a failed download, leaves the view unchanged and writes nothing.
        if (files != null) {
            // Decoded to a square bounded by the view's display width on both sides.
            Bitmap bitmap = BitmapDecoder.decodeFile(files[0],
                    ViewSticker.getDisplayWidth(stickerView), ViewSticker.getDisplayWidth(stickerView));
            stickerView.onStickerChosen(bitmap);
            Log.e("value insert", isNew + " nn" + " " + files.length);
            // Only a downloaded bundle can give more than one entry, so only fresh downloads are
            // saved.
            if (files.length > 1) {
                // Copy of the sticker with the first downloaded file as its url; name, path and id
                // come from the original.
                StyleItem sticker = new StyleItem(this.sticker.name, files[0], this.sticker.path, this.sticker.id);
                // A new sticker is saved with the last StyleGroup in the view's sticker list as
                // its category.
                if (isNew) {
                    new SaveStickerTask(stickerView,
                            (StyleGroup) ViewSticker.getStickers(stickerView).get(ViewSticker.getStickers(stickerView).size() - 1), sticker).execute();
                } else {
                    // An existing sticker's row is updated on the UI thread, matched by its name
                    // as the id_sticker value.
                    StickerDbHelper dbHelper = new StickerDbHelper(stickerView.getContext());
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("id_sticker", Integer.parseInt(sticker.name));
                    values.put("icon_sticker", sticker.url);
                    values.put("zip_sticker", sticker.path);
                    values.put("id_category", Integer.parseInt(sticker.id));
                    long updated = db.update("table_sticker", values, "id_sticker = ?", new String[]{sticker.name});
                    Log.e("update", updated + " mm");
                    db.close();
                }
            }
        }
    }
}
