/*
 * Lists picture-in-picture magazine items using the same activity_magazine layout as the frame
 * list. onCreate opens the sticker database, works out the item width, and starts
 * MagazinePipLoadTask, which reaches the list, item list, width and storage through the static
 * accessors. openGallery passes begin as the ID and last as the number of images, tagged
 * "MagazineActivity", and the close button has its own listener.
 */
package com.bramerel.best.pip;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.StickerDbHelper;
import unnamed.DimenIds;
import unnamed.IdRes;
import unnamed.MagazinePipCloseListener;
import unnamed.MagazinePipLoadTask;

public class MagazinePipActivity extends Activity {
    private ListView listView;
    private ArrayList itemList;
    private int itemWidth;
    private StickerDbHelper storage;
	private View.OnClickListener clickListener = new MagazinePipCloseListener(this);

	public static ListView getListView(MagazinePipActivity activity){
		return activity.listView;
	}

	public static void setItemList(MagazinePipActivity activity, ArrayList itemList){
		activity.itemList=itemList;
	}
	public static ArrayList getItemList(MagazinePipActivity activity){
		return activity.itemList;
	}

	public static int getItemWidth(MagazinePipActivity activity){
		return activity.itemWidth;
	}

	public static StickerDbHelper getStorage(MagazinePipActivity activity) {
		return activity.storage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    	// Full-screen flags and the no-title feature are set before the content view is
	    	// inflated.
	    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			super.onCreate(savedInstanceState);
			setContentView(BitmapDecoder.activity_magazine);
			storage = new StickerDbHelper(this);
			// Screen width less twice the margin, for example 720 - 2 * 12 = 696 px, truncated to
			// an int.
			itemWidth = (int)(Resources.getSystem().getDisplayMetrics().widthPixels-2*getResources().getDimension(DimenIds.magazine_item_margin));
			
			listView = (ListView) findViewById(IdRes.magazine_list);
			findViewById(IdRes.magazine_close).setOnClickListener(clickListener);
			
			// The list is filled later by the task, not here, so the list view starts empty.
			new MagazinePipLoadTask(this).execute();
			

	}

	@Override
    protected void onResume() {
         super.onResume();
         

	}
	
	
	/**
	 * For example, openGallery(a, 5, 3) asks the gallery for three images with ID 5.
	 */
	public static void openGallery(MagazinePipActivity activity, int begin ,int last){
		Intent intent = new Intent(activity, GalleryActivity.class);
		intent.putExtra("number_image", last);
		intent.putExtra("activity", "MagazineActivity");
		intent.putExtra("ID",begin);
		activity.startActivity(intent);
	}

}
