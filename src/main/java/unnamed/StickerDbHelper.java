package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * SQLite helper for the "photo_edit" database, version 1. It holds the sticker, category, pip,
 * frame and background tables.
 */
public final class StickerDbHelper extends SQLiteOpenHelper {
    public StickerDbHelper(Context context) {
        // Raising this version number runs onUpgrade, which deletes all stored data.
        super(context, "photo_edit", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // id is the INTEGER PRIMARY KEY, so SQLite assigns it. The id_* columns are not unique, so
        // the same id can be stored more than once.
        db.execSQL("CREATE TABLE table_sticker(id INTEGER PRIMARY KEY,id_sticker INTEGER,icon_sticker TEXT,zip_sticker TEXT,id_category INTEGER)");
        db.execSQL("CREATE TABLE table_category(id INTEGER PRIMARY KEY,id_category INTEGER,name_category TEXT)");
        db.execSQL("CREATE TABLE table_category_draw(id INTEGER PRIMARY KEY,id_category INTEGER,name_category TEXT)");
        db.execSQL("CREATE TABLE table_sticker_draw(id INTEGER PRIMARY KEY,id_sticker INTEGER,icon_sticker TEXT,zip_sticker TEXT,id_category INTEGER)");
        db.execSQL("CREATE TABLE table_pip(id INTEGER PRIMARY KEY,id_pip INTEGER,content_pip TEXT,path_res_pip TEXT,testype_pip TEXT)");
        db.execSQL("CREATE TABLE table_frame(id INTEGER PRIMARY KEY,id_frame INTEGER,content_frame TEXT,path_res_frame TEXT,testype_frame TEXT)");
        db.execSQL("CREATE TABLE table_background(id INTEGER PRIMARY KEY,id_background INTEGER,use_background INTEGER,res_background TEXT,icon_background TEXT,path_background TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every table and recreates it empty. No rows are carried over.
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_sticker"));
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_category"));
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_category_draw"));
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_sticker_draw"));
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_pip"));
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_frame"));
        db.execSQL("DROP TABLE IF EXISTS ".concat("table_background"));
        onCreate(db);
    }

    /**
     * Inserts one row per sticker inside one transaction, with no check for existing rows. Calling
     * it twice duplicates the rows.
     */
    public final void saveStickers(ArrayList stickers, StyleItem selectedSticker) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (int i = 0; i < stickers.size(); i++) {
            StyleItem sticker = (StyleItem) stickers.get(i);
            // Matched by name string. The selected sticker's url and path replace the list entry.
            if (selectedSticker != null && sticker.name.equals(selectedSticker.name)) {
                sticker = selectedSticker;
            }
            ContentValues values = new ContentValues();
            // name and id must parse as integers, or NumberFormatException is thrown.
            values.put("id_sticker", Integer.parseInt(sticker.name));
            values.put("icon_sticker", sticker.url);
            values.put("zip_sticker", sticker.path);
            values.put("id_category", Integer.parseInt(sticker.id));
            // insert returns the new row id, or -1 on failure. A failure does not stop the loop.
            long insert = db.insert("table_sticker", "id_sticker", values);
            Log.e("insert", insert + " mm");
        }
        // Rows are committed only after every sticker has been processed without an exception.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public final void saveCategory(StyleGroup category) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // StyleGroup.name is stored as the numeric id_category, and StyleGroup.id as name_category.
        values.put("id_category", Integer.parseInt(category.name));
        values.put("name_category", category.id);
        long insert = db.insert("table_category", "id_category", values);
        Log.e("insert", insert + " mm");
        db.close();

    }
	/**
	 * Returns the stickers of one category from the given table, in query order, or an empty list.
	 * The caller opens and closes db.
	 */
	public static ArrayList queryStickers(SQLiteDatabase db, String table, int category) {
		 ArrayList stickers = new ArrayList();
         StyleItem sticker = null;
         Cursor cursor = db.query(table,// The table to query
                 new String[]{"id_sticker",
                         "icon_sticker",
                         "zip_sticker",
                         "id_category"},// The columns to return
                 "id_category = ?", // The columns for the WHERE clause
                 new String[]{String.valueOf(category)},  // The values for the WHERE clause
                 null,                // don't group the rows
                 null,// don't filter by row groups
                 null
         );
         if (cursor.getCount() > 0) {
             while (cursor.moveToNext()) {
                 // id_sticker becomes the StyleItem name and id_category its id, the same
                 // mapping saveStickers writes.
                 String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id_sticker")));
                 String url = cursor.getString(cursor.getColumnIndex("icon_sticker"));
                 String path = cursor.getString(cursor.getColumnIndex("zip_sticker"));
                 String id_category = String.valueOf(cursor.getInt(cursor.getColumnIndex("id_category")));
                 sticker = new StyleItem(id, url, path, id_category);
                 stickers.add(sticker);
             }
         }
         cursor.close();
         return stickers;
	 }
    /**
     * Adds a pip row without checking for an existing id. isPipMissing tells whether the id is
     * already stored.
     */
    public static void insertPip(SQLiteDatabase db, int id, String content,
								 String type, String path)
    {
        ContentValues values = new ContentValues();
        values.put("id_pip", id);
        values.put("content_pip", content);
        values.put("path_res_pip", path);
        values.put("testype_pip", type);
        long insert = db.insert("table_pip", "id_pip", values);
        Log.e("insert", insert + " mm");

	}

    /**
     * True when no table_pip row has this id_pip.
     */
    public static boolean isPipMissing(String id_pip,SQLiteDatabase db)
    {
        Cursor cursor_pip = db.query("table_pip",// The table to query
                new String[]{"id_pip"},// The columns to return
                "id_pip = ?", // The columns for the WHERE clause
                new String[]{String.valueOf(id_pip)},  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );
        boolean missing = cursor_pip.getCount() <= 0;
        cursor_pip.close();
        return missing;
    }

    /**
     * Adds a frame row without checking for an existing id.
     */
    public static void insertFrame(SQLiteDatabase db, int id, String content,
								 String type, String path)
    {
        Log.e("insert", "aaaa");
        ContentValues values = new ContentValues();
        values.put("id_frame", id);
        values.put("content_frame", content);
        values.put("path_res_frame", path);
        values.put("testype_frame", type);
        long insert = db.insert("table_frame", "id_frame", values);
        Log.e("insert", insert + " mm " + id);

	}

    /**
     * True when no table_frame row has this id_frame.
     */
    public static boolean isFrameMissing(String id_frame, SQLiteDatabase db)
    {
        Cursor cursor_frame = db.query("table_frame",// The table to query
                new String[]{"id_frame"},// The columns to return
                "id_frame = ?", // The columns for the WHERE clause
                new String[]{String.valueOf(id_frame)},  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );
        boolean missing = cursor_frame.getCount() <= 0;
        cursor_frame.close();
        return missing;
    }
	/**
	 * True when table_frame holds at least one row. It opens and closes its own connection.
	 */
	public final boolean hasFrames() {
		SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        Cursor cursor_frame = db.query("table_frame",// The table to query
                new String[]{"id_frame"},// The columns to return
                null, // The columns for the WHERE clause
                null,  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );

        boolean has_frames = cursor_frame.getCount() > 0;
        cursor_frame.close();
		db.setTransactionSuccessful();
        db.endTransaction();
		db.close();
		return has_frames;
	}
	/**
	 * Adds a background row with use_background set to 0, without checking for an existing id.
	 */
	public static void insertBackground(SQLiteDatabase db, int id, String path, String icon,
										String res, int use_background)
    {
		Log.e("insert", "aaaa");
        ContentValues values = new ContentValues();
        values.put("id_background", id);
        values.put("path_background", path);
        values.put("icon_background", icon);
        values.put("res_background", res);
        values.put("use_background", 0);
        long insert = db.insert("table_background", "id_background", values);
        Log.e("insert", insert + " mm");

	}
    
	/**
	 * Updates every row with this id_background if one exists, otherwise inserts one row. It
	 * closes the connection afterwards.
	 */
	public final void saveBackground(int id, String path, String icon,
								String res, int use_background) {
		SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id_background", id);
        values.put("path_background", path);
        values.put("icon_background", icon);
        values.put("res_background", res);
        values.put("use_background", use_background);

        Cursor cursor = db.query("table_background",// The table to query
                new String[]{"id_background"},// The columns to return
                "id_background = ?", // The columns for the WHERE clause
                new String[]{String.valueOf(id)},  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );
        if (cursor.getCount() <= 0) {
            long insert = db.insert("table_background", "id_background", values);
			Log.e("insert", insert + " mm");
		} else {
            long updated = db.update("table_background", values, "id_background = ? ", new String[] {
                    String.valueOf(id)
            });
            Log.e("update", updated + " mm");
        }
		cursor.close();
		db.close();
	}

    /**
     * Returns the background with use_background = 1, or null if there is none. If several rows
     * are marked, the last one read is returned.
     */
    public final StickerItem getActiveBackground() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        Cursor cursor = db.query("table_background",// The table to query
                new String[]{"id_background",
                        "path_background",
                        "use_background",
                        "icon_background",
                        "res_background"},// The columns to return
                "use_background = ? ", // The columns for the WHERE clause
                new String[]{"1"},  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );
        StickerItem background = null;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id_background"));
                String path = cursor.getString(cursor.getColumnIndex("path_background"));
                String url = cursor.getString(cursor.getColumnIndex("icon_background"));
                String res = cursor.getString(cursor.getColumnIndex("res_background"));
                int use = cursor.getInt(cursor.getColumnIndex("use_background"));
                background = new StickerItem(id, path, url, res, use);
            }
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return background;
    }

    /**
     * True when no table_background row has this id_background.
     */
    public static boolean isBackgroundMissing(String id_background, SQLiteDatabase db)
    {
        Cursor cursor = db.query("table_background",// The table to query
                new String[]{"id_background"},// The columns to return
                "id_background = ?", // The columns for the WHERE clause
                new String[]{String.valueOf(id_background)},  // The values for the WHERE clause
                null,                // don't group the rows
                null,// don't filter by row groups
                null
        );
        boolean missing = cursor.getCount() <= 0;
        cursor.close();
        return missing;
    }
}
