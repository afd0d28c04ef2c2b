/*
 * Builds a sticker picker from a local database. init loads every category with its stickers, adds
 * one tappable title per category to a container, and feeds the first category's stickers, grouped
 * into pages, to a paged flow view with a dot indicator. Chosen bitmaps reach the listener set by
 * setOnStickerClickListener through onStickerChosen. Static accessors hand this view's private
 * fields to code outside the class.
 */
package com.bramerel.best.pip.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vn.framepicture.widget.flow.CircleFlowIndicator;
import com.vn.framepicture.widget.flow.ViewFlow;

import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.BrushGroupAdapter;
import unnamed.BrushStichListener;
import unnamed.StyleGroup;
import unnamed.CollageResourceUtils;
import unnamed.FilterStyles;
import unnamed.IdRes;
import unnamed.LoadCallback;
import unnamed.StickerCategoryClickListener;
import unnamed.StickerClickListener;
import unnamed.StickerDbHelper;

public class ViewSticker extends LinearLayout {
	private ViewFlow flowView;
	public LinearLayout categoryContainer;
	private StickerDbHelper database;
	/**
	 * Fixed at 300 and never changed here; it is read only through getDisplayWidth.
	 */
	private int displayWidth = 300;
	public BrushGroupAdapter adapter;
	private LoadCallback clickListener;
	/**
	 * Raw list of StyleGroup entries, one per category that has stickers, in the order the cursor
	 * returns them.
	 */
	public ArrayList stickers;

	public ViewSticker(Context context) {
		super(context, null);
		init();
	}


	/**
	 * Inflation must come before the findViewById calls, and the database load before setupFlow,
	 * which reads stickers.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(BitmapDecoder.layoutSticker, this);

		database = new StickerDbHelper(getContext());

		// Loads every category that has at least one sticker
		ArrayList<StyleGroup> stickers = new ArrayList<>();
		SQLiteDatabase db = database.getWritableDatabase();
		// The reads run inside a transaction that is marked successful before it ends. The cursor
		// and then the database are closed afterwards.
		db.beginTransaction();
		Cursor cursor = db.query("table_category", new String[]{"id_category", "name_category"}, null,
				null, null, null, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				int categoryId = cursor.getInt(cursor.getColumnIndex("id_category"));
				String categoryName = cursor.getString(cursor.getColumnIndex("name_category"));
				ArrayList items = StickerDbHelper.queryStickers(db, "table_sticker", categoryId);
				Log.e("leddddd ", items.size() + " aa");
				// Categories with no stickers are dropped, so they get neither a title nor a page.
				if (items.size() > 0) {
					stickers.add(new StyleGroup(String.valueOf(categoryId), categoryName, items));
				}
			}
		}
		cursor.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		Log.e("all sss", stickers.size() + " vlc");

		this.stickers = stickers;

		flowView = (ViewFlow) findViewById(IdRes.flowView);
		categoryContainer = (LinearLayout) findViewById(IdRes.categoryContainer);
		findViewById(IdRes.addButton).setOnClickListener(new StickerClickListener(this));
		setupFlow();
	}

	public ViewSticker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public static int getDisplayWidth(ViewSticker sticker) {
		return sticker.displayWidth;
	}

	public static ArrayList getStickers(ViewSticker sticker) {
		return sticker.stickers;
	}

	public static BrushGroupAdapter getAdapter(ViewSticker sticker) {
		return sticker.adapter;
	}


	private void setupFlow() {
		for (int i = 0; i < stickers.size(); i++) {
			addCategory(((StyleGroup) stickers.get(i)));
		}
		// This needs at least one category with stickers, since it reads stickers.get(0). Pages
		// are built only from that first group's items, split by FilterStyles.STYLE_FIVE.
		ArrayList entries = CollageResourceUtils.groupStylesByCount(((StyleGroup) stickers.get(0)).items, FilterStyles.STYLE_FIVE);
		adapter = new BrushGroupAdapter(getContext(), entries);

		adapter.selectListener = new BrushStichListener(this);
		flowView.setAdapter(adapter);
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(IdRes.flowIndicator);
		flowView.setFlowIndicator(indic);
	}


	@SuppressLint("InflateParams")
	public void addCategory(StyleGroup category) {

		View categoryItem = LayoutInflater.from(getContext()).inflate(BitmapDecoder.layoutStickerCategory, null);
		TextView titleView = (TextView) categoryItem.findViewById(IdRes.categoryTitle);
		// The title shows the group's id string, which init built from the numeric category id.
		// Tapping it goes to a listener that holds this view and the group.
		titleView.setText(category.id);
		titleView.setOnClickListener(new StickerCategoryClickListener(this, category));
		categoryContainer.addView(categoryItem);
	}


	/**
	 * Nothing is forwarded when no listener is set or the bitmap is null.
	 */
	public final void onStickerChosen(Bitmap bitmap) {
		if (clickListener != null && bitmap != null) {
			clickListener.onResult(bitmap);
		}
	}

	public static LoadCallback getClickListener(ViewSticker sticker) {
		return sticker.clickListener;
	}

	public void setOnStickerClickListener(LoadCallback listener) {
		clickListener = listener;
	}
}
