/*
 * Previews one background and offers three setting buttons, all handled by one
 * BackgroundSettingClickListener. onCreate takes the icon URL, download URL, wrapper id and
 * resource from the intent, records the screen size in pixels and starts DecodeBitmapTask on the
 * download URL. onResume reloads the active background from StickerDbHelper and lets a pending
 * selection on UIApplication replace the intent values. The static getters and setBitmap let
 * outside code read this state and store the decoded bitmap. Going back clears the shared pending
 * selection and sticker cache.
 */
package com.bramerel.best.pip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import unnamed.BackgroundSettingClickListener;
import unnamed.BitmapDecoder;
import unnamed.StickerDbHelper;
import unnamed.DecodeBitmapTask;
import unnamed.IdRes;
import unnamed.StickerItem;

public class BackgroundSettingActivity extends Activity{

	private ImageView imageView;
	
	private String iconUrl;
	
	private String downloadUrl;
	
	private int wrapperId;
	
	private String resWrapper;
	
	/**
	 * Pixel size of the display in its current orientation, filled in onCreate.
	 */
	private int screenWidth, screenHeight;

	private StickerDbHelper dbHelper;

	/**
	 * The background the database reports as active, reloaded on every resume.
	 */
	private StickerItem background;
	
	private Bitmap bitmap;

	private View.OnClickListener clickListener = new BackgroundSettingClickListener(this);

	public static ImageView getImageView(BackgroundSettingActivity activity) {
		return activity.imageView;
	}

	public static int getWrapperId(BackgroundSettingActivity activity) {
		return activity.wrapperId;
	}

	public static String getDownloadUrl(BackgroundSettingActivity activity) {
		return activity.downloadUrl;
	}

	public static String getIconUrl(BackgroundSettingActivity activity) {
		return activity.iconUrl;
	}

	public static String getResWrapper(BackgroundSettingActivity activity) {
		return activity.resWrapper;
	}

	public static StickerDbHelper getDbHelper(BackgroundSettingActivity activity) {
		return activity.dbHelper;
	}

	public static StickerItem getBackground(BackgroundSettingActivity activity) {
		return activity.background;
	}

	/**
	 * Lets code outside the class store the decoded bitmap on this screen.
	 */
	public static void setBitmap(BackgroundSettingActivity activity, Bitmap bitmap) {
		activity.bitmap = bitmap;
	}

	public static Bitmap getBitmap(BackgroundSettingActivity activity) {
		return activity.bitmap;
	}

	public static int getScreenWidth(BackgroundSettingActivity activity) {
		return activity.screenWidth;
	}

	public static int getScreenHeight(BackgroundSettingActivity activity) {
		return activity.screenHeight;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(BitmapDecoder.activity_background_setting);
		
		Intent intent = getIntent();
		iconUrl = intent.getStringExtra("url_icon");
		downloadUrl = intent.getStringExtra("url_down");
		// Integer.parseInt throws NumberFormatException if the extra is missing or not a whole
		// number, so callers must always send a numeric string.
		wrapperId = Integer.parseInt(intent.getStringExtra("id_wrraper"));
		resWrapper = intent.getStringExtra("res_wrraper");
		imageView = (ImageView)findViewById(IdRes.image_background);
		
		DisplayMetrics m = getResources().getDisplayMetrics();
		screenWidth = m.widthPixels;
		screenHeight = m.heightPixels;
		findViewById(IdRes.btn_setting_one).setOnClickListener(clickListener);
		findViewById(IdRes.btn_setting_two).setOnClickListener(clickListener);
		findViewById(IdRes.btn_setting_three).setOnClickListener(clickListener);
		// Starts decoding the image at the download URL away from the UI thread.
		new DecodeBitmapTask(this, downloadUrl).execute();
		// Created in onCreate because onResume, which always follows it, calls getActiveBackground
		// on this helper.
		dbHelper = new StickerDbHelper(this);

	}
	
	@Override
	protected void onResume() {
		// A selection left in UIApplication.pendingBackground replaces the intent values. onResume also runs
		// right after onCreate, so a leftover config wins even on first start. The background in
		// use is read again each time, so Apply demotes the one in use now.
		this.background = dbHelper.getActiveBackground();
		// This local shadows the field: the field keeps the active background, and the local holds
		// the pending choice.
		StickerItem background = UIApplication.getInstance().pendingBackground;
		if(background != null){
			iconUrl = background.icon;
			resWrapper = background.res;
			downloadUrl = background.path;
			wrapperId=background.id;
			// When a pending selection exists on first start, this decode runs alongside the one
			// started in onCreate for the intent URL.
			new DecodeBitmapTask(this, background.path).execute();
		}
		super.onResume();
	}

	/**
	 * Opens the page browser, where the user can pick a different background.
	 */
	public static void openPage(BackgroundSettingActivity backgroundSettingActivity){
		Intent intent = new Intent(backgroundSettingActivity,BackgroundPageActivity.class);
		backgroundSettingActivity.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		// Clearing both means the next visit starts from the intent values and the pages reload
		// their list.
		UIApplication.getInstance().pendingBackground = null;
		UIApplication.getInstance().stickers = null;
		super.onBackPressed();
	}
}
