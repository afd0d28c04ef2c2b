/*
 * Lists magazine-style frames in a full-screen list. onCreate opens the sticker database, works
 * out the width each item should take, and starts MagazineFrameLoadTask, which reaches the list,
 * item list, width and storage through the static accessors. openGallery starts the gallery with
 * the begin value as the frame ID and the last value as the number of images.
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
import unnamed.MagazineFrameCloseListener;
import unnamed.MagazineFrameLoadTask;

public class MagazineFrameActivity extends Activity{
    private ListView listView;
    private ArrayList itemList;
    private int itemWidth;
    private StickerDbHelper storage;
    private View.OnClickListener clickListener = new MagazineFrameCloseListener(this);

    
    public static ListView getListView(MagazineFrameActivity activity){
    	return activity.listView;
    }

    public static void setItemList(MagazineFrameActivity activity, ArrayList itemList){
    	activity.itemList=itemList;
    }

    public static ArrayList getItemList(MagazineFrameActivity activity){
    	return activity.itemList;
    }
    
    public static int getItemWidth(MagazineFrameActivity activity){
    	return activity.itemWidth;
    }
    public static StickerDbHelper getStorage(MagazineFrameActivity activity){
    	return activity.storage;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be set before setContentView, so this comes first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(BitmapDecoder.activity_magazine);
		storage=new StickerDbHelper(this);
		// Screen width minus the margin on both sides, in pixels since getDimension converts to
		// pixels: 1080 px with a 16 px margin gives 1080 - 32 = 1048. The width comes from the
		// system display, not this window.
		itemWidth= (int)(Resources.getSystem().getDisplayMetrics().widthPixels-2*getResources().getDimension(DimenIds.magazine_item_margin));

		listView = (ListView) findViewById(IdRes.magazine_list);
		findViewById(IdRes.magazine_close).setOnClickListener(clickListener);
		new MagazineFrameLoadTask(this).execute();
	}
	
	/**
	 * For example, openGallery(a, 3, 2) asks for two images and sends ID 3, tagged as coming from
	 * MagazineFrameActivity.
	 */
	public static void openGallery(MagazineFrameActivity activity, int begin ,int last){
		Intent intent = new Intent(activity, GalleryActivity.class);
		intent.putExtra("number_image", last);
		intent.putExtra("activity", "MagazineFrameActivity");
		intent.putExtra("ID",begin);
		activity.startActivity(intent);
	}
}
