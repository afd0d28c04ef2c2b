/*
 * Previews one of the bundled background images from the app's assets and leaves the save step to
 * SaveBackgroundClickListener. The image name comes from the EXTRA_IMAGE_NAME extra. The public
 * fields and the prefs accessors let the listener read the chosen name and write the preferences.
 */
package com.zalvabex.heartglasslock.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zalvabex.heartglasslock.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.SaveBackgroundClickListener;

public class ActivityBgImageChoose extends Activity {
	private SharedPreferences prefs;
	public Activity activity;
	private Bitmap background = null;
	public String imageName = null;
	public Context context = null;

		
	public static SharedPreferences getPrefs(ActivityBgImageChoose activity){
		return activity.prefs;
	}

	public static void setPrefs(ActivityBgImageChoose activity, SharedPreferences prefs){
		activity.prefs = prefs;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bg_image_choose);
		context = this;
		activity = this;
		prefs = this.getSharedPreferences("com.zalvabex.heartglasslock", Context.MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			imageName = extras.getString("EXTRA_IMAGE_NAME");
		}

		// A missing or empty name falls back to the first image, so a bare launch shows
		// "imagebackground/01.jpg", while an extra of "05.jpg" loads "imagebackground/05.jpg".
		if(imageName == null || imageName.equals("")){
			imageName = "01.jpg";
		}
		
		ImageView backgroundView = (ImageView) findViewById(R.id.img_unlock);
		
		if (background != null) {
			background.recycle();
			background = null;
		}
		AssetManager assets = getAssets();
		String path = "imagebackground/" + imageName;
		// On an IOException, background stays null and the view keeps whatever image the layout
		// gave it.
		try {
			InputStream stream = assets.open(path);
			BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromStream(stream, null);
			stream.close();
			background = drawable.getBitmap();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (background != null) {
		backgroundView.setImageBitmap(background);
	}
		Button backgroundOkButton = (Button) findViewById(R.id.buttonSetWall);
		backgroundOkButton.setOnClickListener(new SaveBackgroundClickListener(this));
	} 
}
