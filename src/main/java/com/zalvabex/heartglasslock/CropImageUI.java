/*
 * Shows the image named by the "img_direction" extra in a crop view where the user can rotate it
 * and save a crop. onCreate decodes the image at a size reduced toward the screen size, passes it
 * to CropImageView4 with the arguments 250 and 250, and wires the four rotate buttons (ids
 * rotate_5, rotate_15, rotate_30, rotate_90) and the save button to listeners that hold this
 * activity. The public fields cropView, sourceBitmap, rotateAngle and context are what those
 * listeners can reach. onDestroy recycles the decoded bitmap.
 */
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

public class CropImageUI extends Activity {

    public Context context;
    public CropImageView4 cropView;
    private String imagePath;
    private Uri imageUri;
    public Bitmap sourceBitmap = null;
    public int rotateAngle;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The bitmap is recycled here, so nothing may draw or read it after this activity is
        // destroyed.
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

        imageUri = Uri.parse(imagePath);

        sourceBitmap = decodeSampledBitmap(imageUri);

        // sourceBitmap is null if decoding failed. drawable stays null if creating it throws.
        BitmapDrawable drawable = null;
        try {
            drawable = new BitmapDrawable(getResources(), sourceBitmap);
        } catch (Exception e) {
        }

        cropView.setDrawable(drawable, 250, 250);

        findViewById(R.id.rotate_5).setOnClickListener(new RotateCropImage5ClickListener(this));

        findViewById(R.id.rotate_15).setOnClickListener(new RotateCropImage15ClickListener(this));

        findViewById(R.id.rotate_30).setOnClickListener(new RotateCropImage30ClickListener(this));

        findViewById(R.id.rotate_90).setOnClickListener(new RotateCropImage90ClickListener(this));

        findViewById(R.id.save).setOnClickListener(new CropSaveClickListener(this, this));

    }

    /**
     * Decodes in two passes: the first reads only the dimensions (inJustDecodeBounds), the second
     * decodes pixels with an inSampleSize that ImageUtils.calculateInSampleSize derives from those
     * dimensions and the screen size. Any failure, such as an unresolvable path or a missing file,
     * is swallowed and gives null.
     */
    private Bitmap decodeSampledBitmap(Uri selectedImage) {

        Bitmap bitmap = null;

        InputStream stream = null;
        InputStream boundsStream = null;

        try {

            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;

            String path = ImageUtils.getPathFromUri(CropImageUI.this, selectedImage);
            boundsStream = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = ImageUtils.calculateInSampleSize(boundsOptions, width, height);

            // A fresh stream is opened because the bounds pass has already consumed the first one.
            stream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);

        } catch (Exception e) {
        } finally {
            // Both streams are closed whichever step failed, and errors on close are ignored.
            if (boundsStream != null) {
                try {
                    boundsStream.close();
                } catch (IOException e) {
                }
            }

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

        return bitmap;
    }

}
