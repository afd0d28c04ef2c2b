package com.zalvabex.heartglasslock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.open.crop.CropImageView4;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CropSaveClickListener;
import unnamed.ImageUtils;
import unnamed.RotateCropImage15ClickListener;
import unnamed.RotateCropImage30ClickListener;
import unnamed.RotateCropImage5ClickListener;
import unnamed.RotateCropImage90ClickListener;

/**
 * Shows the image named by the "img_direction" extra in a crop view, with rotate and save buttons.
 */
public class CropImageUI extends Activity {

    public Context context;
    public CropImageView4 cropView;
    private String imagePath;
    private Uri imageUri;
    public Bitmap sourceBitmap = null;
    public int rotateAngle;

    /**
     * The bitmap is recycled here, so nothing may draw it after this activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fragment_cropimage4);
        cropView = (CropImageView4) findViewById(R.id.cropImg);

        Intent intent = getIntent();

        imagePath = intent.getStringExtra("img_direction");

        // The extra is required. Uri.parse throws on null.
        imageUri = Uri.parse(imagePath);

        sourceBitmap = decodeSampledBitmap(imageUri);

        // sourceBitmap is null if decoding failed. d stays null if creating the drawable throws.
        BitmapDrawable d = null;
        try {
            d = new BitmapDrawable(getResources(), sourceBitmap);
        } catch (Exception e) {
        }

        cropView.setDrawable(d, 250, 250);

        findViewById(R.id.rotate_5).setOnClickListener(new RotateCropImage5ClickListener(this));

        findViewById(R.id.rotate_15).setOnClickListener(new RotateCropImage15ClickListener(this));

        findViewById(R.id.rotate_30).setOnClickListener(new RotateCropImage30ClickListener(this));

        findViewById(R.id.rotate_90).setOnClickListener(new RotateCropImage90ClickListener(this));

        findViewById(R.id.save).setOnClickListener(new CropSaveClickListener(this, this));

    }

    /**
     * Decodes in two passes: first the bounds only, then a sampled decode sized to the screen.
     * Each pass opens a new stream, because the first pass uses up its stream. Any exception gives
     * null.
     */
    private Bitmap decodeSampledBitmap(Uri selectedImage) {

        Bitmap bm = null;

        InputStream fis = null;
        InputStream fis1 = null;

        try {

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            String str_path = ImageUtils.getPathFromUri(CropImageUI.this, selectedImage);
            fis1 = new FileInputStream(str_path);
            BitmapFactory.decodeStream(fis1, null, o);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // BitmapFactory rounds inSampleSize down to a power of two. For example, a value of 3
            // decodes at half size, the same as 2.
            o2.inSampleSize = ImageUtils.calculateInSampleSize(o, width, height);

            fis = new FileInputStream(str_path);
            bm = BitmapFactory.decodeStream(fis, null, o2);

        } catch (Exception e) {
        } finally {
            if (fis1 != null) {
                try {
                    fis1.close();
                } catch (IOException e) {
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return bm;
    }

}
