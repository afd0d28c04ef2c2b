/*
 * Full-screen editor with a preview layer and a single ViewSticker panel. onCreate puts a fresh
 * ViewSticker into the emptied sticker layer and wires three buttons to EditClickListener.
 * onResume uses the sticker selection left in UIApplication.pendingSticker. If the selection's
 * group is not in the panel yet, it is added from UIApplication.stickers, the category strip is
 * rebuilt and the group's items are shown. StickerDbTask then runs, flagged true for a newly added
 * group and false for one already present.
 */
package com.bramerel.best.pip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bramerel.best.pip.widget.view.ViewSticker;

import unnamed.BitmapDecoder;
import unnamed.CollageResourceUtils;
import unnamed.EditClickListener;
import unnamed.FilterStyles;
import unnamed.IdRes;
import unnamed.Placement;
import unnamed.StickerCallback;
import unnamed.StickerDbTask;
import unnamed.StickerGroup;
import unnamed.StyleGroup;

public class EditActivity extends FragmentActivity{

	private FrameLayout previewLayer, stickerLayer;

	private ViewSticker sticker;

	private View.OnClickListener clickListener;

	/**
	 * Built in the constructor so the listener exists before onCreate attaches it to the buttons.
	 */
	public EditActivity() {
		clickListener = new EditClickListener(this);
	}

	public static FrameLayout getPreviewLayer(EditActivity activity) {
		return activity.previewLayer;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(BitmapDecoder.activity_edit);
		previewLayer = (FrameLayout) findViewById(IdRes.layout_preview);

		stickerLayer = (FrameLayout) findViewById(IdRes.layout_sticker);
		// Emptying the layer first leaves exactly one ViewSticker in it.
		stickerLayer.removeAllViews();
		sticker = new ViewSticker(EditActivity.this);
		StickerCallback stickerCallback = new StickerCallback(this);
		sticker.setOnStickerClickListener(stickerCallback);
		stickerLayer.addView(sticker);
		findViewById(IdRes.btnBack).setOnClickListener(clickListener);
		findViewById(IdRes.btnEdit).setOnClickListener(clickListener);
		findViewById(IdRes.btnPhoto).setOnClickListener(clickListener);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped when the sticker view is hidden or no selection is stored in
		// UIApplication.pendingSticker.
		if(sticker!=null&&sticker.getVisibility()==View.VISIBLE){
			Log.e("view Sticker", "view sTICK RESSD");
			Placement placement = UIApplication.getInstance().pendingSticker;
			if(placement!=null){
				// Taken once, so a later resume does not add the same sticker again.
				UIApplication.getInstance().pendingSticker = null;
				// Groups are matched by number: the item id and each group's name are parsed as
				// ints, and a non-numeric value throws NumberFormatException.
				int id = Integer.parseInt(placement.item.id);
				boolean found= false;
				// Linear scan. For example, with groups named "4" and "7" in the panel and an item
				// id of "7", found becomes true on the second pass.
				for(int i =0;i<sticker.stickers.size();i++){
					StyleGroup s = 	(StyleGroup) sticker.stickers.get(i);
					int groupId = Integer.parseInt(s.name);
					if(id==groupId){
						found = true;
						break;
					}
				}
				if(!found){
					// x indexes a category in the cached UIApplication.stickers and y a group
					// within it, so that list must still be loaded here.
					StickerGroup category = 	(StickerGroup) UIApplication.getInstance().stickers.get(placement.x);
					StyleGroup group = (StyleGroup) category.items.get(placement.y);
					sticker.stickers.add(group);
					// add category
					sticker.categoryContainer.removeAllViews();
					for(int j =0;j<sticker.stickers.size();j++){
						StyleGroup shown = (StyleGroup) sticker.stickers.get(j);
						sticker.addCategory(shown);
					}
					// show the new group's items
					sticker.adapter.setItems(CollageResourceUtils.groupStylesByCount(group.items, FilterStyles.STYLE_FIVE));
					// true marks that the group was just added to the panel.
					StickerDbTask task = new StickerDbTask(sticker, placement.item, true);
					task.execute();
				}else{
					// false marks a group that was already in the panel.
					StickerDbTask task = new StickerDbTask(sticker, placement.item, false);
					task.execute();
				}
		}
		}		
	}

}
