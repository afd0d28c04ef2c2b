/*
 * Loads pip templates from the table_pip SQLite table in the background and shows them three per
 * row on the magazine pip screen. Each row becomes a RawTemplateEntry, and
 * CollageResourceUtils.parseCollages turns the list into templates for the activity's item width.
 * onPostExecute keeps the flat list in UIApplication.pipTemplates before grouping it for the
 * adapter.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.bramerel.best.pip.MagazinePipActivity;
import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class MagazinePipLoadTask extends AsyncTask {

	MagazinePipActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		StickerDbHelper databasePip = MagazinePipActivity.getStorage(activity);
		ArrayList<RawTemplateEntry> lstCollage = new ArrayList();
		SQLiteDatabase dbPip = databasePip.getWritableDatabase();
		dbPip.beginTransaction();
		Cursor cursor = dbPip.query("table_pip", new String[] { "id_pip",
				"content_pip", "testype_pip", "path_res_pip" }, null, null,
				null, null, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				int idpip = cursor.getInt(cursor.getColumnIndex("id_pip"));
				String content = cursor.getString(cursor
						.getColumnIndex("content_pip"));
				String testype = cursor.getString(cursor
						.getColumnIndex("testype_pip"));
				String path = cursor.getString(cursor
						.getColumnIndex("path_res_pip"));
				// Adding at index 0 puts rows in reverse cursor order, so rows read as A, B, C end
				// up as C, B, A.
				lstCollage.add(0, new RawTemplateEntry(idpip, content, testype, path));
			}
		}
		cursor.close();
		dbPip.setTransactionSuccessful();
		dbPip.endTransaction();
		dbPip.close();
		Log.e("all sss", lstCollage.size() + " vlc");
		return CollageResourceUtils.parseCollages(lstCollage, MagazinePipActivity.getItemWidth(activity));
	}

	@Override
	protected final void onPostExecute(Object o) {
		ArrayList result = (ArrayList) o;
		if (!isCancelled()) {
			UIApplication.getInstance().pipTemplates = result;
			// Row r, column c of the grouped list is flat index r*3+c, which
			// MagazinePipSelectListener uses to find the template again.
			MagazinePipActivity.setItemList(activity,CollageResourceUtils.groupCollagesByThree(result, 3));
			StickerGroupAdapter adapter = new StickerGroupAdapter(this.activity, MagazinePipActivity.getItemList(activity));
			adapter.listener = new MagazinePipSelectListener(this);
			MagazinePipActivity.getListView(activity).setAdapter(adapter);
		}
	}

	public MagazinePipLoadTask(MagazinePipActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
