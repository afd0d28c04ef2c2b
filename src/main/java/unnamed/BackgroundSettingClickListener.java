/*
 * Routes the open, apply and wallpaper buttons of the background settings screen. Open hands off
 * to the activity's openPage. Apply records the chosen background in the sticker database and
 * marks the previously used background as unused. Wallpaper installs the activity's decoded bitmap
 * as the device wallpaper. The listener keeps only the activity reference and reads everything
 * else through static accessors on that activity.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.app.WallpaperManager;
import android.util.Log;
import android.view.View;

import com.bramerel.best.pip.BackgroundSettingActivity;

import java.io.IOException;

public final class BackgroundSettingClickListener implements View.OnClickListener {
    private BackgroundSettingActivity activity;

    public BackgroundSettingClickListener(BackgroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == IdRes.btnOpen) {
            BackgroundSettingActivity.openPage(this.activity);
        }

        // Apply requires a download URL. It saves the chosen background with use flag 1, then
        // rewrites the current background, if any other, with use_background 0.
        if (v.getId() == IdRes.btnApply && BackgroundSettingActivity.getDownloadUrl(this.activity) != null) {
            // The last argument, 1, is the use flag for the newly chosen background.
            BackgroundSettingActivity.getDbHelper(this.activity).saveBackground(BackgroundSettingActivity.getWrapperId(this.activity), BackgroundSettingActivity.getDownloadUrl(this.activity), BackgroundSettingActivity.getIconUrl(this.activity), BackgroundSettingActivity.getResWrapper(this.activity), 1);
            // Only a current background with a different id is set back to 0. Re-applying the same
            // background leaves the flag just written at 1.
            if (BackgroundSettingActivity.getBackground(this.activity) != null
                    && BackgroundSettingActivity.getBackground(this.activity).id != BackgroundSettingActivity.getWrapperId(this.activity)) {
                StickerDbHelper dbHelper = BackgroundSettingActivity.getDbHelper(this.activity);
                StickerItem background = BackgroundSettingActivity.getBackground(this.activity);
                SQLiteDatabase sqlDB = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("id_background", background.id);
                values.put("path_background", background.path);
                values.put("icon_background", background.icon);
                values.put("res_background", background.res);
                values.put("use_background", 0);
                // All five columns are rewritten from the in-memory item and matched by id. The
                // returned count of changed rows is only logged.
                long rows = sqlDB.update("table_background", values, "id_background = ? ", new String[] { String.valueOf(background.id) });
                Log.e("update", rows + " sussec");
                sqlDB.close();
            }
        }

        if (v.getId() == IdRes.btnWallpaper) {
            // The WallpaperManager is looked up through the application context, not the activity.
            WallpaperManager wall = WallpaperManager.getInstance(this.activity.getApplicationContext());

            try {
                // The bitmap is the one DecodeBitmapTask stored on the activity. If setting it
                // throws IOException, the trace is printed and the click has no other effect.
                wall.setBitmap(BackgroundSettingActivity.getBitmap(this.activity));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
