/*
 * Runs the frame editor: it takes the chosen photo paths from its intent, builds a square frame
 * item from an asset frame image and mask sized to 80% of the screen width, and hands it to a
 * ViewFrame and a FrameBitmapLoader that load the photos into it. Listener objects created in the
 * constructor, and other helper classes, reach the private state through the static getters and
 * setters, so those accessors are how the rest of the editor reads and changes the current frame,
 * containers and overlay selection. A frame chosen elsewhere is left in the application's
 * pendingFrame and applied in onResume. applyFrame refills the per-slot photo list before the
 * bitmaps are reloaded.
 */
package com.bramerel.best.pip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.best.pip.widget.view.ViewFrame;
import com.squareup.picasso.Picasso;
import com.vn.framepicture.effect.TextureFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BackgroundItem;
import unnamed.BitmapDecoder;
import unnamed.CollageResourceUtils;
import unnamed.FrameActionListener;
import unnamed.FrameBitmapLoader;
import unnamed.FrameClickListener;
import unnamed.FrameGestureListener;
import unnamed.FrameSelectClickListener;
import unnamed.FrameTouchListener;
import unnamed.IdRes;
import unnamed.ImageRegion;
import unnamed.ImageUtils;

public class FrameActivity extends FragmentActivity {
    /**
     * The home screen sets this back to 150 each time it resumes.
     */
    public static int previewSize = 150;
    /**
     * When set, the back button opens this class and finishes the editor instead of going back
     * normally; the home screen clears it on resume.
     */
    public static Class nextActivityClass = null;

    private static String defaultFramePath = "MFrame/TOH_style_1058/fg1.png";
    /**
     * Static, so a button id from one launch keeps pointing every later instance in the process at
     * that asset until it is set again.
     */
    private static String framePath = "MFrame/TOH_style_1058/fg1.png";
    private static String maskPath = "MFrame/TOH_style_1058/mask1.png";
    private static String iconPath = "MFrame/TOH_style_1058/TOH_style_1058_icon.png";
    /**
     * Built once when the class loads; the home screen rebuilds the same value on each resume.
     */
    public static String photoDirectory = Environment.getExternalStorageDirectory().getPath() + "/lockscreen_heartlockroid_photo";

    private Picasso picasso;
    private LinearLayout thumbnailContainer;
    private FrameLayout frameContainer;
    private LinearLayout buttonContainer;
    private FrameLayout overlayContainer;
    private BackgroundItem currentFrame;
    private ViewFrame frameView;
    /**
     * Assigned the application's frames list itself, not a copy, so frames added here appear in
     * the shared list too.
     */
    private ArrayList cachedFrames;
    /**
     * Starts as the intent's PATH list; applyFrame clears it and refills it with one photo per
     * frame slot.
     */
    private ArrayList pathList;
    /**
     * The photos as first chosen; applyFrame reads from this list because it empties pathList.
     */
    private ArrayList originalPaths;
    /**
     * Set to 2 by loadOverlays.
     */
    private int mode;
    private String[] overlayPaths;
    private int overlayIndex;

    /**
     * Index into the filter array that loadOverlays configures.
     */
    private int selectedIndex;
    private Bitmap[] overlayBitmaps;
    private Context appContext;
    private View.OnClickListener clickListener;
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener touchListener;

    /**
     * The listeners get a reference to this activity before onCreate runs, so they must not touch
     * views until after it; the action and gesture listeners are not stored in any field.
     */
    public FrameActivity() {
        new FrameActionListener(this);
        clickListener = new FrameClickListener(this);
        touchListener = new FrameTouchListener(this);
        new FrameGestureListener(this);
    }

    /**
     * Helper classes outside this activity read and write its private fields only through these
     * static accessors.
     */
    public static ViewFrame getFrameView(FrameActivity activity) {
        return activity.frameView;
    }

    public static FrameLayout getFrameContainer(FrameActivity activity) {
        return activity.frameContainer;
    }

    public static BackgroundItem getCurrentFrame(FrameActivity activity) {
        return activity.currentFrame;
    }

    public static LinearLayout getThumbnailContainer(FrameActivity activity) {
        return activity.thumbnailContainer;
    }

    public static ArrayList getCachedFrames(FrameActivity activity) {
        return activity.cachedFrames;
    }

    public static ArrayList getPathList(FrameActivity activity) {
        return activity.pathList;
    }

    // No texture filters are kept, so this is always null.
    public static TextureFilter[] getFilters(FrameActivity activity) {
        return null;
    }

    public static LinearLayout getButtonContainer(FrameActivity activity) {
        return activity.buttonContainer;
    }

    public static int getMode(FrameActivity activity) {
        return activity.mode;
    }

    public static String[] getOverlayPaths(FrameActivity activity) {
        return activity.overlayPaths;
    }

    public static void setOverlayIndex(FrameActivity activity, int overlayIndex) {
        activity.overlayIndex = overlayIndex;
    }

    public static int getOverlayIndex(FrameActivity activity) {
        return activity.overlayIndex;
    }

    public static void setSelectedIndex(FrameActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    public static int getSelectedIndex(FrameActivity activity) {
        return activity.selectedIndex;
    }

    public static FrameLayout getOverlayContainer(FrameActivity activity) {
        return activity.overlayContainer;
    }

    public static void setOverlayBitmaps(FrameActivity activity, Bitmap[] overlayBitmaps) {
        activity.overlayBitmaps = overlayBitmaps;
    }

    public static Bitmap[] getOverlayBitmaps(FrameActivity activity) {
        return activity.overlayBitmaps;
    }

    public static Context getAppContext(FrameActivity activity) {
        return activity.appContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BitmapDecoder.activity_frame);

        Intent intent = getIntent();

        // The activity itself rather than the application context; onBackPressed uses it to start
        // nextActivityClass.
        appContext = FrameActivity.this;

        // The PATH extra must be present: if it is missing, pathList is null and addAll below
        // throws.
        pathList = intent.getStringArrayListExtra("PATH");
        originalPaths = new ArrayList();
        // The copy is needed because applyFrame clears pathList before refilling it.
        originalPaths.addAll(pathList);

        intent.getIntExtra("ID", 0);

        String buttonNumId = intent.getStringExtra("button_num_id");
        if (buttonNumId != null) {
            // For example, a button id of "3" selects the asset a3.png in the same folder instead
            // of fg1.png.
            framePath = "MFrame/TOH_style_1058/a" + buttonNumId + ".png";
        }

        // cachedFrames stays null when there is no application instance; onResume checks for that
        // before adding to it.
        if (UIApplication.getInstance() != null) {
            cachedFrames = UIApplication.getInstance().frames;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Integer math, so a 1080 px wide screen gives 8 * 1080 / 10 = 864.
        int w = 8 * metrics.widthPixels / 10;

        // Frame and mask regions both cover the same w by w square starting at the top-left
        // corner.
        ImageRegion frameRegion = new ImageRegion(framePath, new int[]{0, 0, w, w});
        ImageRegion maskRegion = new ImageRegion(maskPath, new int[]{0, 0, w, w});
        currentFrame = new BackgroundItem("", 1, "ASSET", "", new ImageRegion[]{frameRegion}, new ImageRegion[]{maskRegion}, iconPath, w, w);

        picasso = Picasso.with(this);
        frameContainer = (FrameLayout) findViewById(IdRes.frame_container);
        buttonContainer = (LinearLayout) findViewById(IdRes.button_container);
        overlayContainer = (FrameLayout) findViewById(IdRes.overlay_container);
        thumbnailContainer = (LinearLayout) findViewById(IdRes.thumbnail_container);

        frameContainer.setOnTouchListener(touchListener);

        // All nine action buttons share one click listener, which has to tell them apart by the
        // view it receives.
        findViewById(IdRes.frame_action_1).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_2).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_3).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_4).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_5).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_6).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_7).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_8).setOnClickListener(clickListener);
        findViewById(IdRes.frame_action_9).setOnClickListener(clickListener);

        frameView = new ViewFrame(this, currentFrame);

        // frameView must exist before the loader starts, since the loader works through this
        // activity.
        new FrameBitmapLoader(this, this).loadFrames();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Uses the pending frame only once: it is cleared after being copied, so a later resume
        // does not apply it again.
        if (UIApplication.getInstance() != null) {
            BackgroundItem item = UIApplication.getInstance().pendingFrame;
            if (item != null) {
                // currentFrame and the cached entry are separate copies of the pending item.
                currentFrame = new BackgroundItem(item);
                if (cachedFrames != null) {
                    // Inserted at the front so the cache order matches the thumbnail added at
                    // index 0 below.
                    cachedFrames.add(0, new BackgroundItem(item));
                }
                if (UIApplication.getInstance() != null) {
                    UIApplication.getInstance().pendingFrame = null;
                }
                applyFrame(currentFrame);

                View view = getLayoutInflater().inflate(BitmapDecoder.item_frame_thumbnail, null);
                ImageView imageView = (ImageView) view.findViewById(IdRes.thumbnail_image);
                // The listener keeps the frame as it is now, so tapping this thumbnail later
                // applies that same frame again.
                imageView.setOnClickListener(new FrameSelectClickListener(FrameActivity.this, currentFrame));
                thumbnailContainer.addView(view, 0);

                File file = new File(currentFrame.iconPath);
                // The icon is loaded as a file, so a pending frame's iconPath has to be a path on
                // disk, not an asset path.
                picasso.load(file).into(imageView);

            }
        }
    }


    /**
     * Asks the gallery for a single photo, tagged as coming from FrameActivity with ID 1; the
     * gallery's openFrameActivity then starts a new editor with the selection.
     */
    public static void openGallery(FrameActivity context, int begin, int last){
        Intent galleryIntent = new Intent(context, GalleryActivity.class);
        galleryIntent.putExtra("number_image", 1);
        galleryIntent.putExtra("activity", "FrameActivity");
        galleryIntent.putExtra("ID", 1);
        context.startActivity(galleryIntent);
    }

    @Override
    public void onBackPressed() {
        if (nextActivityClass != null) {
            Intent i = new Intent(appContext, nextActivityClass);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }



    /**
     * Switches to mode 2, restarts at the first overlay, clears the button bar, lists the files
     * under assetPath in the assets, and gives the selected filter a shader built with ratio 0.5
     * and the first overlay path.
     */
    public static void loadOverlays(FrameActivity frameActivity, String assetPath){
        frameActivity.mode = 2;
        frameActivity.overlayIndex = 0;
        frameActivity.buttonContainer.removeAllViews();
        TextureFilter filter;
        frameActivity.overlayPaths = CollageResourceUtils.listAssetFiles(frameActivity.getApplicationContext(), assetPath);
        filter = getFilters(frameActivity)[frameActivity.selectedIndex];
        float ratio = 0.5f;
        // ratio+"" becomes the text "0.5", which is placed into the shader template by
        // formatShader.
        filter.setFragmentShader(frameActivity.formatShader(ratio+""));

        filter.setPathOverlay(frameActivity.overlayPaths[frameActivity.overlayIndex]);
    }


    public static String shaderFor(FrameActivity activity, String ratio){
        return activity.formatShader(ratio);
    }

    /**
     * Loads the shader template resource and passes the ratio to String.format as its one
     * argument; a template with no format specifier comes back unchanged.
     */
    private String formatShader(String ratio){
        String template = BitmapDecoder.loadString(getApplicationContext(), BitmapDecoder.overlay_shader);
        return String.format(template, ratio);
    }


    public static void openFramePage(FrameActivity frameActivity){
        Intent intent = new Intent(frameActivity, FramePageActivity.class);
        frameActivity.startActivity(intent);
    }

    public static void applyFrame(FrameActivity frameActivity, BackgroundItem item){
        frameActivity.applyFrame(item);
    }



    /**
     * Rebuilds pathList with one entry per extraItems slot. If there are enough photos, the first
     * N are used. Otherwise every photo fills one slot in order and photo 0 fills the rest. For
     * example, 3 photos and 5 slots give p0, p1, p2, p0, p0. An empty originalPaths with at least
     * one slot makes get(0) throw.
     */
    private void applyFrame(BackgroundItem frame) {
        // Clearing the container first stops the old frame's views from staying under the new
        // ones.
        frameContainer.removeAllViews();
        pathList.clear();
        currentFrame = frame;
        if (currentFrame.extraItems.length <= originalPaths.size()) {
            for (int i = 0; i < currentFrame.extraItems.length; i++) {
                pathList.add(originalPaths.get(i));
            }
        } else {
            for (int i = 0; i < currentFrame.extraItems.length; i++) {
                if (i < originalPaths.size()) {
                    pathList.add(originalPaths.get(i));
                } else {
                    pathList.add(originalPaths.get(0));
                }
            }
        }
        // pathList must be refilled before the loader runs, because the loader reads the photos
        // for the new frame's slots.
        frameView = new ViewFrame(this, currentFrame);
        new FrameBitmapLoader(this, this).loadFrames();
    }



    /**
     * Stretches the whole source into exactly wantedWidth by wantedHeight, so the aspect ratio is
     * not kept: for example, 400x300 drawn into 150x150 is squeezed sideways. RGB_565 has no
     * alpha, and the input is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmap(FrameActivity activity, Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dstRect = new Rect(0, 0, wantedWidth, wantedHeight);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        bitmap.recycle();
        return output;
    }


    /**
     * Decodes in two passes: a bounds-only pass reads the image size, then a second pass decodes
     * with the sample size ImageUtils works out for width and height. Any exception gives null,
     * and both streams are closed in finally either way.
     */
    public final Bitmap decodeSampledBitmap(Uri uri, int width, int height) {
        InputStream in = null;
        InputStream boundsIn = null;
        Bitmap bm = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // The gallery sends plain file paths, which have no scheme.
            String path = uri.getScheme() == null ? uri.toString() : ImageUtils.getPathFromUri(this, uri);
            // A null or blank path returns null before any file is opened.
            if (path == null || path.trim().equals("")) {
                return null;
            }
            // Each pass opens its own stream because the bounds pass has already read through the
            // first one.
            boundsIn = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsIn, null, options);

            // New options without inJustDecodeBounds, so this pass returns real pixels instead of
            // only the size.
            BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
            sampledOptions.inSampleSize = ImageUtils.calculateInSampleSize(options, width, height);

            in = new FileInputStream(path);
            bm = BitmapFactory.decodeStream(in, null, sampledOptions);
            return bm;

        } catch (Exception e ) {

        } finally {
            try {
                if (boundsIn != null) {
                    boundsIn.close();
                }

            } catch (IOException e) {

            }
            try {
                if (in != null) {
                    in.close();
                }

            } catch (IOException e) {

            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "Fast blur";
    }


    /**
     * Only the default state is saved; after re-creation the editor is built again from the intent
     * and the static paths.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Captures whatever the frame container is showing at the moment of the call as a bitmap.
     */
    public static Bitmap getFrameBitmap(FrameActivity activity){
        return BitmapDecoder.captureView(activity.frameContainer);
    }
}
