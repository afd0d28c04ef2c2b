package com.bramerel.best.pip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import unnamed.AssetCopyTask;
import unnamed.BitmapDecoder;
import unnamed.HomeClickListener;
import unnamed.IdRes;

import unnamed.StickerDbHelper;
import unnamed.StickerItem;

/**
 * Home screen. It shows the active background from the database, scaled to the screen size.
 */
public class HomeActivity extends Activity {
	private View.OnClickListener clickListener = new HomeClickListener(this);
	private StickerItem backgroundItem;
	private ImageView homeImageView;
	private Bitmap bitmap;
	private int screenWidth, screenHeight;
	private StickerDbHelper db;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before the content view is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		setContentView(BitmapDecoder.activity_home);

		
		findViewById(IdRes.home_action_1).setOnClickListener(clickListener);
		findViewById(IdRes.home_action_2).setOnClickListener(clickListener);
		findViewById(IdRes.home_action_3).setOnClickListener(clickListener);
		findViewById(IdRes.home_action_4).setOnClickListener(clickListener);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		db = new StickerDbHelper(this);
		homeImageView = (ImageView) findViewById(IdRes.home_background);
		
		// The active background is read first, so the database is created here before the asset
		// copying opens it in the background.
		backgroundItem = db.getActiveBackground();
		new AssetCopyTask(this).execute();
		if (backgroundItem != null) {
			// "FILE" means a filesystem path. Any other type is read as an asset.
			if (backgroundItem.res
					.equals("FILE")) {
				bitmap = BitmapDecoder.decodeFile(
						backgroundItem.path,
						screenWidth, screenHeight);
			} else {
				bitmap = BitmapDecoder.decodeAsset(
                    HomeActivity.this,backgroundItem.path,
                    screenWidth, screenHeight);
			}
			homeImageView.setImageBitmap(bitmap);
		}

	}

	@Override
	protected void onResume() {
		// The lock app sets FrameActivity up through its static fields; the editor's frames use the
		// defaults, also when the user comes back to this screen after the lock app.
		FrameActivity.nextActivityClass = null;
		FrameActivity.previewSize = 150;
		FrameActivity.photoDirectory = Environment.getExternalStorageDirectory().getPath() + "/lockscreen_heartlockroid_photo";
		StickerItem newItem = db.getActiveBackground();
		if (newItem != null) {
			// Reloads only when no background was shown yet or the active id differs from the one
			// shown last.
			if (backgroundItem == null
					|| newItem.id != backgroundItem.id) {
				String type = newItem.res;
				String path = newItem.path;
				showImage(path, type);
				backgroundItem = newItem;
			}
		}
		super.onResume();
	}

	private void showImage(String path, String type) {
		Bitmap bitmapImg;
		if ((type
				.equals("FILE"))) {
			bitmapImg = BitmapDecoder.decodeFile(path,
					screenWidth, screenHeight);
		} else {
			bitmapImg = BitmapDecoder.decodeAsset(
					this, path, screenWidth, screenHeight);
		}
		// The new bitmap is put on the view before the old one is recycled, so the view never
		// draws a recycled bitmap.
		homeImageView.setImageBitmap(bitmapImg);
		if (bitmap != null) {
			bitmap.recycle();
		}
		bitmap = bitmapImg;
	}

	/**
	 * begin and last are not used. It opens the same one-image gallery request as FrameActivity
	 * does.
	 */
	public static void openGallery(HomeActivity activity,int begin ,int last){
		Intent intent = new Intent(activity, GalleryActivity.class);
		intent.putExtra("number_image", 1);
		intent.putExtra("activity", "FrameActivity");
		intent.putExtra("ID",1);
		activity.startActivity(intent);
	}
}
