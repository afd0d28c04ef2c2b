/*
 * Shows the stored backgrounds as a full-screen list. onCreate reads every row of table_background
 * into StickerItem objects, groups them by three and gives the groups to a StickerItemAdapter.
 * Item clicks go to BackgroundItemClickListener and the back button goes to FinishClickListener.
 * openSettings opens BackgroundSettingActivity for one chosen background, passing its values as
 * string extras.
 */
package com.bramerel.best.pip;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.BackgroundItemClickListener;
import unnamed.BitmapDecoder;
import unnamed.StickerDbHelper;
import unnamed.CollageResourceUtils;
import unnamed.FinishClickListener;
import unnamed.IdRes;
import unnamed.StickerItem;
import unnamed.StickerItemAdapter;

public class BackgroundActivity extends Activity{

	private ListView listView;

	/**
	 * Holds the grouped list from onCreate, not the flat rows, and stays null until onCreate has
	 * run.
	 */
	private ArrayList backgrounds;

	private StickerDbHelper dbHelper;
	
	private View.OnClickListener clickListener = new FinishClickListener(this);

	/**
	 * Exposes the private grouped list to code outside the class.
	 */
	public static ArrayList getBackgrounds(BackgroundActivity activity) {
		return activity.backgrounds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(BitmapDecoder.activity_background);

		listView = (ListView) findViewById(IdRes.list_background);

		findViewById(IdRes.btn_back).setOnClickListener(clickListener);
		
		dbHelper = new StickerDbHelper(this);
		
		// read every stored background, newest row first
		ArrayList backgroundTemps = new ArrayList<>();
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		Cursor cursor = database.query("table_background",
				new String[]{"id_background", "path_background", "res_background", "use_background", "icon_background"},
				null, null, null, null, null);
		// An empty table skips the loop, so the adapter gets an empty grouping.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("id_background"));
				String path = cursor.getString(cursor.getColumnIndex("path_background"));
				String icon = cursor.getString(cursor.getColumnIndex("icon_background"));
				String res = cursor.getString(cursor.getColumnIndex("res_background"));
				int use = cursor.getInt(cursor.getColumnIndex("use_background"));
				// Inserting at index 0 reverses the cursor order: rows A, B, C read in that order
				// end up as [C, B, A].
				backgroundTemps.add(0, new StickerItem(id, path, icon, res, use));
			}
		}
		cursor.close();
		// The transaction is marked successful before endTransaction so it commits, and the
		// database is closed only after its cursor.
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
		Log.e("all sss", backgroundTemps.size() + " vlc");

		backgrounds = CollageResourceUtils.groupStickersByThree(backgroundTemps,3);
		StickerItemAdapter adapter = new StickerItemAdapter(BackgroundActivity.this, backgrounds);
		adapter.listener = new BackgroundItemClickListener(BackgroundActivity.this);
		listView.setAdapter(adapter);
	}

	public static void openSettings(BackgroundActivity activity, String downloadUrl,String iconUrl, String wrapperId, String resWrapper){
		Intent intent = new Intent(activity, BackgroundSettingActivity.class);
		intent.putExtra("url_down", downloadUrl);
		intent.putExtra("url_icon", iconUrl);
		// These keys must match exactly the ones read in BackgroundSettingActivity.onCreate, and
		// the id travels as a String because that screen parses it with Integer.parseInt.
		intent.putExtra("id_wrraper", wrapperId);
		intent.putExtra("res_wrraper", resWrapper);
		activity.startActivity(intent);
	}

	
}
