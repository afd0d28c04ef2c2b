/*
 * Seeds the app's SQLite tables through StickerDbHelper from bundled assets, and adds single rows
 * later. Each import method first checks whether its table already has data. Only then does it
 * read each asset subfolder's JSON config inside one transaction, and it returns true when it
 * skipped the import. The single-row insert methods query for the id first and skip duplicates.
 * JSON errors are printed and that item is skipped.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class StickerDataLoader {
	/**
	 * Id of the local sticker category, also written as the category id of every sticker loaded
	 * from assets.
	 */
	private static int defaultCategoryId = 11111111;
    private static String localCategoryName = "Local";

    /**
     * Reads the "Local" category from the database. Only when that category yields no stickers are
     * the files under assetFolder saved as new stickers.
     */
    public static void loadAssetStickers(Context context, String assetFolder) {
    	StyleGroup category = null;
    	
        // The read phase runs inside a transaction that is committed and closed before any asset
        // is listed.
        StickerDbHelper dbHelper = new StickerDbHelper(context);
        int categoryId = defaultCategoryId;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        Cursor cursor = db.query("table_category", new String[]{"id_category", "name_category"}, "id_category = ?", new String[]{String.valueOf(categoryId)}, null, null, null);
        if (cursor.getCount() > 0) {
            // When several rows match, the last one with stickers wins; a category whose sticker
            // query comes back empty leaves category null.
            while (cursor.moveToNext()) {
               String.valueOf(cursor.getInt(cursor.getColumnIndex("id_category")));
                String categoryName = cursor.getString(cursor.getColumnIndex("name_category"));
                ArrayList stickers = StickerDbHelper.queryStickers(db, "table_sticker", categoryId);
                Log.e("leddddd ", stickers.size() + " aa");
                if (stickers.size() > 0) {
                    category = new StyleGroup(String.valueOf(categoryId), categoryName, stickers);
                }
            }
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        
        if (category == null) {
            ArrayList stickers = new ArrayList();
            try {
                String[] assetFiles = context.getAssets().list(assetFolder);
                if (assetFiles.length > 0) {
                    for (int i = 0; i < assetFiles.length; i++) {
                        stickers.add( new StyleItem(String.valueOf(i + 100), "file:///android_asset/" + assetFolder + "/" + assetFiles[i], "", String.valueOf(defaultCategoryId)));
                    }
                }
                // An empty folder saves neither the category nor any stickers; an IOException from
                // the listing is printed and nothing is saved.
                if (stickers.size() > 0) {
                    dbHelper.saveCategory(new StyleGroup(String.valueOf(defaultCategoryId), localCategoryName, stickers));
                    dbHelper.saveStickers(stickers, null);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Imports pip configs only when table_pip has no rows. Each asset subfolder under assetRoot
     * must hold config.json with an int resId and a string resType. The re-serialized JSON and the
     * folder path plus a trailing slash are stored. Returns true when rows already existed and
     * nothing was imported.
     */
    public static boolean importPipConfigs(Context context, String assetRoot) {
    	 StickerDbHelper dbHelper = new StickerDbHelper(context);
         // The check uses its own transaction and closes the database before the import opens a
         // new writable one.
         SQLiteDatabase db = dbHelper.getWritableDatabase();
         db.beginTransaction();
         Cursor cursor = db.query("table_pip", new String[]{"id_pip"}, null, null, null, null, null);
         boolean hasPips = cursor.getCount() > 0;
         cursor.close();
         db.setTransactionSuccessful();
         db.endTransaction();
         db.close();
         
         if (!hasPips) {
             String[] configPaths = CollageResourceUtils.listAssetFiles(context, assetRoot);
             SQLiteDatabase wdb = dbHelper.getWritableDatabase();
             wdb.beginTransaction();
             int length = configPaths.length;
             for (int i = 0; i < length; i++) {
            	 String dirName = configPaths[i];
                 String configPath = dirName + "/config.json";
                 Log.e("filee ", configPath);
                 String configText = CollageResourceUtils.readAssetText(context, configPath);
                 // A bad or incomplete config is printed and skipped; the other folders still
                 // import and the transaction is still committed.
                 try {
                     JSONObject json = new JSONObject(configText);
                     int resId = json.getInt("resId");
                     String resType = json.getString("resType");
                     StickerDbHelper.insertPip(wdb, resId, json.toString(), resType, dirName + "/");
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
             }
             wdb.setTransactionSuccessful();
             wdb.endTransaction();
             wdb.close();
         }
         return hasPips;
     }
    
    /**
     * Stores one pip config as type FILE under its resId unless a row with that id already exists.
     * A config without resId throws before the database is opened, so nothing is written.
     */
    public static void insertPip(Context context, JSONObject config, String path) {
        StickerDbHelper dbHelper = new StickerDbHelper(context);
        try {
            int resId = config.getInt("resId");
            String configText = config.toString();
            SQLiteDatabase wdb = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id_pip", resId);
            values.put("content_pip", configText);
            values.put("testype_pip", "FILE");
            values.put("path_res_pip", path);
            Cursor cursor = wdb.query("table_pip", new String[]{"id_pip"}, "id_pip = ?", new String[]{String.valueOf(resId)}, null, null, null);
            Log.e("insertPip", " mm");
            if (cursor.getCount() <= 0) {
                long id = wdb.insert("table_pip", "id_pip", values);
                Log.e("insertPip", id + " mm");
            }
            cursor.close();
            wdb.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Runs only when dbHelper.hasFrames() is false. It then stores each subfolder's conf.json text
     * unchanged under its rid, as type ASSET, with the folder path plus a slash. Returns the
     * hasFrames value it checked.
     */
    public static boolean importAssetConfigs(Context context, String assetRoot) {
    	boolean hasFrames;
        StickerDbHelper dbHelper = new StickerDbHelper(context);

        hasFrames = dbHelper.hasFrames();
        if (!hasFrames) {
        	String [] configPaths = CollageResourceUtils.listAssetFiles(context, assetRoot);            
            SQLiteDatabase wdb = dbHelper.getWritableDatabase();
            wdb.beginTransaction();
            for (String dirName : configPaths) {
                String configPath = dirName + "/conf.json";
                Log.e("filee ", configPath);
                String text = CollageResourceUtils.readAssetText(context, configPath);
                try {
                    JSONObject json = new JSONObject(text);
                    int rid = json.getInt("rid");
                    StickerDbHelper.insertFrame(wdb, rid, text, "ASSET", dirName + "/");
                    Log.e("filee ", "sss");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            wdb.setTransactionSuccessful();
            wdb.endTransaction();
            wdb.close();
        }
        return hasFrames;
    }
    
    
    /**
     * The rid lookup only checks that the key exists, and the row id is parsed from the id string.
     * A non-numeric id throws NumberFormatException, which the JSONException catch does not
     * handle. Duplicate ids are skipped.
     */
    public static void insertFrame(Context context, JSONObject config, String pathType, String assetDirectory, String id) {
        StickerDbHelper dbHelper = new StickerDbHelper(context);
        try {
        	config.getInt("rid");
            String configText = config.toString();
            int resId = Integer.parseInt(id);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id_frame", resId);
            values.put("content_frame", configText);
            values.put("testype_frame", pathType);
            values.put("path_res_frame", assetDirectory);
            Cursor cursor = db.query("table_frame", new String[]{"id_frame"}, "id_frame = ?", new String[]{String.valueOf(resId)}, null, null, null);
            if (cursor.getCount() <= 0) {
                long l = db.insert("table_frame", "id_frame", values);
                Log.e("insert", l + " bb " + resId);
            }
            cursor.close();
            db.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Imports backgrounds while dbHelper.hasFrames() is false. Each conf.json supplies
     * backgroundImageUrl and iconUrl, which are joined to their folder and stored as type ASSET
     * with a trailing 0. Example: folder bg1 with bg.jpg becomes bg1/bg.jpg.
     */
    public static boolean importFrameConfigs(Context context, String assetRoot) {
    	boolean hasFrames;
        StickerDbHelper dbHelper = new StickerDbHelper(context);
        hasFrames = dbHelper.hasFrames();
        if (!hasFrames) {
        	String [] configPaths = CollageResourceUtils.listAssetFiles(context, assetRoot);            
            SQLiteDatabase wdb = dbHelper.getWritableDatabase();
            wdb.beginTransaction();
            for (String filedir : configPaths) {
            	String configPath = filedir + "/conf.json";
                Log.e("filee ", configPath);
                String text = CollageResourceUtils.readAssetText(context, configPath);
                try {
                    JSONObject json = new JSONObject(text);
                    int rid = json.getInt("rid");
                    String backgroundImageUrl = json.getString("backgroundImageUrl");
                    String iconUrl = json.getString("iconUrl");
                    StickerDbHelper.insertBackground(wdb, rid, filedir + "/" + backgroundImageUrl, filedir + "/" + iconUrl, "ASSET", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            wdb.setTransactionSuccessful();
            wdb.endTransaction();
            wdb.close();
        }
        return hasFrames;
    }
    
    /**
     * filesDir is prefixed with no separator, so it must end in a slash: "dl/" plus "bg.jpg" gives
     * "dl/bg.jpg". The rid key must exist, and the row id is parsed from id.
     */
    public static void insertBackground(Context context, JSONObject config, String format, String filesDir, String id) {
        StickerDbHelper dbHelper = new StickerDbHelper(context);
        try {
        	config.getInt("rid");
            String url = filesDir + config.getString("backgroundImageUrl");
            String iconUrl = filesDir + config.getString("iconUrl");
            dbHelper.saveBackground(Integer.parseInt(id), url, iconUrl, format, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
