/*
 * Loads frame templates from the table_frame SQLite table in the background and shows them three
 * per row. doInBackground reads every row into a RawTemplateEntry and hands the list to
 * CollageResourceUtils.parseBackgrounds with the activity's item width. onPostExecute keeps the
 * flat result in UIApplication.frames, groups it, and attaches a MagazineFrameSelectListener that
 * reaches the activity through this task's field.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.bramerel.best.pip.MagazineFrameActivity;
import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class MagazineFrameLoadTask extends AsyncTask {

	MagazineFrameActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		StickerDbHelper databaseFrame = MagazineFrameActivity.getStorage(activity);
		ArrayList<RawTemplateEntry> lstFrame = new ArrayList();
		SQLiteDatabase db = databaseFrame.getWritableDatabase();
		db.beginTransaction();
		Cursor cursor = db.query("table_frame", new String[] { "id_frame",
				"content_frame", "testype_frame", "path_res_frame" }, null,
				null, null, null, null);
		// With no rows the list stays empty and parsing receives an empty list.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				int idframe = cursor.getInt(cursor.getColumnIndex("id_frame"));
				String content = cursor.getString(cursor
						.getColumnIndex("content_frame"));
				String testype = cursor.getString(cursor
						.getColumnIndex("testype_frame"));
				String path = cursor.getString(cursor
						.getColumnIndex("path_res_frame"));
				// Inserting at index 0 reverses cursor order: rows read as 1, 2, 3 end up in the
				// list as 3, 2, 1.
				lstFrame.add( 0, new RawTemplateEntry(idframe,content, testype, path));
			}
		}
		cursor.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		Log.e("all sss", lstFrame.size() + " vlc");
		return CollageResourceUtils.parseBackgrounds(lstFrame, MagazineFrameActivity.getItemWidth(activity));
	}

	@Override
	protected final void onPostExecute(Object o) {
		ArrayList allItems = (ArrayList) o;
		if (!isCancelled()) {
			UIApplication.getInstance().frames = allItems;
			// Row r, column c of the grouped list maps back to flat index r*3+c in
			// MagazineFrameSelectListener.
			MagazineFrameActivity.setItemList(activity, CollageResourceUtils.groupBackgroundsByThree(allItems, 3));
			StickerCategoryAdapter adapter = new StickerCategoryAdapter(activity, MagazineFrameActivity.getItemList(activity));
			adapter.listener = new MagazineFrameSelectListener(this);
			MagazineFrameActivity.getListView(activity).setAdapter(adapter);

		}
	}

	public MagazineFrameLoadTask(MagazineFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
