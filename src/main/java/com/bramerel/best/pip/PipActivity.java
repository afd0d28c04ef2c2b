/*
 * Runs the picture-in-picture editing screen. onCreate reads the picture paths and a template
 * index from the launching intent and copies the application-wide template list. It then builds a
 * ViewPip for the chosen template and starts ComposePipTask and PipThumbnailTask. onResume picks
 * up a template left in UIApplication.pendingItem, puts it at the front of the list and the
 * thumbnail bar, and shows it; showItem refills paths from originalPaths for each new template.
 * Code in other classes reaches the private state through the static accessors, and applyFilters
 * must run before applyOverlay, which indexes the filters array.
 */
package com.bramerel.best.pip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.best.pip.widget.view.ViewPip;
import com.squareup.picasso.Picasso;
import com.vn.framepicture.effect.TextureFilter;

import java.io.File;
import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.CollageResourceUtils;
import unnamed.ComposePipTask;
import unnamed.FrameListener;
import unnamed.IdRes;
import unnamed.PipClickListener;
import unnamed.PipFirstItemClickListener;
import unnamed.PipGestureListener;
import unnamed.PipReadyListener;
import unnamed.PipThumbnailTask;
import unnamed.PipTouchListener;
import unnamed.CollageTemplate;

public class PipActivity extends FragmentActivity {
    private CollageTemplate currentItem;
    /**
     * A single PipReadyListener, handed to every TextureFilter that applyFilters builds.
     */
    private FrameListener drawAction = new PipReadyListener(this);
    private ViewPip pipView;

    private FrameLayout pipContainer;
    private LinearLayout optionBar;
    private LinearLayout thumbnailBar;
    private FrameLayout stickerContainer;

    private GestureDetector gestureDetector;

    private Picasso picasso;
    /**
     * Raw list of CollageTemplate; after onResume inserts a pending template, index 0 holds the
     * newest one.
     */
    private ArrayList items;

    private ArrayList paths;
    /**
     * Keeps the pictures exactly as passed in; paths is cleared and rebuilt from this list by
     * showItem, so this is the copy that survives template switches.
     */
    private ArrayList originalPaths;
    private TextureFilter[] filters;

    private String[] pathOverlays;
    /**
     * Set to 2 by applyOverlay and read back through getMode; overlayIndex indexes pathOverlays
     * and selectedIndex indexes filters.
     */
    private int mode;
    private int overlayIndex;
    private int selectedIndex;
    private Bitmap[] bitmaps;

    private OnClickListener clickListener = new PipClickListener(this);
    @SuppressLint({"ClickableViewAccessibility"}) private OnTouchListener touchListener = new PipTouchListener(this);

    private OnGestureListener gestureListener = new PipGestureListener(this);

    @Override protected void onCreate(Bundle savedInstanceState) {
        // requestFeature only works before any content is set, so both window calls come before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(BitmapDecoder.layoutPip);

        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra("PATH");
        // The PATH extra must hold at least one entry, because this line reads index 0 and
        // showItem reuses entry 0 for spare slots.
        Log.e("my path", (String) paths.get(0));
        originalPaths = new ArrayList();
        // A separate copy is needed because showItem clears paths before refilling it.
        originalPaths.addAll(paths);

        // ID indexes the application's pipTemplates list and defaults to the first entry. A copy is
        // kept, so templates added here leave the list screen's indexes as they are.
        int id = intent.getIntExtra("ID", 0);
        items = new ArrayList(UIApplication.getInstance().pipTemplates);
        // An ID outside 0 to size minus 1 makes get throw IndexOutOfBoundsException.
        currentItem = (CollageTemplate) items.get(id);
        Log.e("pip pip", currentItem.width + " and " + currentItem.height);

        picasso = Picasso.with(this);

        gestureDetector = new GestureDetector(this, gestureListener);

        pipContainer = (FrameLayout) findViewById(IdRes.pipContainerId);
        optionBar = (LinearLayout) findViewById(IdRes.optionBarId);

        stickerContainer = (FrameLayout) findViewById(IdRes.stickerContainerId);

        thumbnailBar = (LinearLayout) findViewById(IdRes.thumbnailBarId);

        pipContainer.setOnTouchListener(touchListener);

        // One click listener instance is registered on all nine option buttons.
        findViewById(IdRes.btnFirst).setOnClickListener(clickListener);

        findViewById(IdRes.btnSecond).setOnClickListener(clickListener);

        findViewById(IdRes.btnThird).setOnClickListener(clickListener);

        findViewById(IdRes.btnFourth).setOnClickListener(clickListener);

        findViewById(IdRes.btnFifth).setOnClickListener(clickListener);

        findViewById(IdRes.btnSixth).setOnClickListener(clickListener);

        findViewById(IdRes.btnSeventh).setOnClickListener(clickListener);

        findViewById(IdRes.btnEighth).setOnClickListener(clickListener);

        findViewById(IdRes.btnNinth).setOnClickListener(clickListener);

        // pipView and paths are both set before either task is started.
        pipView = new ViewPip(this, currentItem);
        new ComposePipTask(this).execute();
        new PipThumbnailTask(this).execute();
    }

    @Override protected void onResume() {
        super.onResume();

        CollageTemplate item = UIApplication.getInstance().pendingItem;

        // A newly chosen template is put at the front of the list and shown right away
        if (item != null) {
            // Two separate CollageTemplate objects are built: one becomes current and one is stored in
            // the list.
            currentItem = new CollageTemplate(item);
            items.add(0, new CollageTemplate(item));
            // Clearing it means a later resume does not insert the same template a second time.
            UIApplication.getInstance().pendingItem = null;

            showItem(currentItem);

            View view = getLayoutInflater().inflate(BitmapDecoder.layoutPipItem, null);
            ImageView imageView = (ImageView) view.findViewById(IdRes.thumbnailImageId);

            // The listener gets the list's own copy at index 0, not currentItem, so a change made
            // through one object does not reach the other.
            imageView.setOnClickListener(new PipFirstItemClickListener(this, (CollageTemplate) items.get(0)));

            // Inserting at index 0 keeps the thumbnail order parallel to the items list, which
            // also grows at the front.
            thumbnailBar.addView(view, 0);
            File file = new File(currentItem.iconPath);
            Log.e("file", CollageResourceUtils.baseDir + "/" + currentItem.iconPath);
            // Picasso loads iconPath exactly as stored; the baseDir prefix appears only in the log
            // line above.
            picasso.load(file).into(imageView);
        }
    }

    @Override public void onBackPressed() {
        // Clearing the shared fields makes the next visit start fresh; with stickers null,
        // StickerPageActivity fetches its list again.
        UIApplication.getInstance().pendingItem = null;
        UIApplication.getInstance().stickers = null;
        super.onBackPressed();
    }

    public static void applyFilters(PipActivity instance, Bitmap[] filteredBitmaps) {
        TextureFilter textureFilter;
        // The array length comes from filteredBitmaps, so paths must hold at least that many
        // entries for get(i) below.
        instance.filters = new TextureFilter[filteredBitmaps.length];

        for (int i = 0; i < instance.filters.length; i++) {
            Bitmap bitmap = BitmapDecoder.decodeFile((String) instance.paths.get(i), instance.currentItem.width, instance.currentItem.height);
            // The decoded picture is resized to match its filtered counterpart; for example, an
            // 800x600 decode with a 400x300 filtered bitmap becomes 400x300, and the layout params
            // below are 400x300 too.
            bitmap = Bitmap.createScaledBitmap(bitmap, filteredBitmaps[i].getWidth(), filteredBitmaps[i].getHeight(), true);
            // Pick the shader resource for the current filter type
            int type = BitmapDecoder.filterType;
            // filterType is one static value read on each pass, so every slot gets the same
            // shader.
            switch (type) {
                case 1:
                    type = BitmapDecoder.filterRes1;
                    break;
                case 2:
                    type = BitmapDecoder.filterRes2;
                    break;
                case 3:
                    type = BitmapDecoder.filterRes3;
                    break;
                case 4:
                    type = BitmapDecoder.filterRes4;
                    break;
                case 5:
                    type = BitmapDecoder.filterRes5;
                    break;
                case 6:
                    type = BitmapDecoder.filterRes6;
                    break;
                case 7:
                    type = BitmapDecoder.filterRes7;
                    break;
                case 9:
                    type = BitmapDecoder.filterRes9;
                    break;
                case 10:
                    type = BitmapDecoder.filterRes10;
                    break;
            }
            textureFilter = new TextureFilter(instance, BitmapDecoder.loadString(instance, type), false);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            textureFilter.setLayoutParams(layoutParams);
            // Each filter starts invisible and is not added to any container here.
            textureFilter.setVisibility(View.INVISIBLE);
            textureFilter.setDrawAction(instance.drawAction);
            textureFilter.setBitmap(bitmap);
            instance.filters[i] = textureFilter;
        }
    }

    /**
     * Switches to overlay mode 2 and shows the first overlay from assetFolder on the selected
     * filter. applyFilters must have run, selectedIndex must be in range and the folder must list
     * at least one file.
     */
    public static void applyOverlay(PipActivity instance, String assetFolder) {
        instance.mode = 2;
        instance.overlayIndex = 0;
        instance.optionBar.removeAllViews();
        // The asset list is loaded before the overlay at overlayIndex 0 is read two lines below.
        instance.pathOverlays = CollageResourceUtils.listAssetFiles(instance.getApplicationContext(), assetFolder);
        instance.filters[instance.selectedIndex].setFragmentShader(instance.formatShader("0.5"));
        instance.filters[instance.selectedIndex].setPathOverlay(instance.pathOverlays[instance.overlayIndex]);
    }

    /**
     * Static bridge that lets code outside the class call the private formatShader.
     */
    public static String shaderFor(PipActivity instance, String ratio) {
        return instance.formatShader(ratio);
    }

    /**
     * Inserts ratio into the format string resource. applyOverlay uses it with "0.5" to build the
     * fragment shader.
     */
    private String formatShader(String ratio) {
        // ratio is the only argument, so a format string with a second specifier would throw
        // MissingFormatArgumentException.
        return String.format(BitmapDecoder.loadString(getApplicationContext(), BitmapDecoder.formatRes), new Object[]{ratio});
    }

    /**
     * Opens the template pager with no extras.
     */
    public static void openPipPage(PipActivity instance) {
        instance.startActivity(new Intent(instance, PipPageActivity.class));
    }

    public static void showItemFor(PipActivity instance, CollageTemplate item) {
        instance.showItem(item);
    }

    private void showItem(CollageTemplate item) {
        // The old slot views are removed before the new ViewPip is built for the next template.
        pipContainer.removeAllViews();
        paths.clear();
        currentItem = item;
        // Fill every slot of the template; extra slots reuse the first picture
        if (currentItem.favorites.size() <= originalPaths.size()) {
            for (int i = 0; i < currentItem.favorites.size(); i++) {
                paths.add(originalPaths.get(i));
            }
        } else {
            for (int i = 0; i < currentItem.favorites.size(); i++) {
                if (i < originalPaths.size()) {
                    paths.add(originalPaths.get(i));
                } else {
                    paths.add(originalPaths.get(0));
                }
            }
        }
        // Only the compose task runs again; the thumbnail bar is left as it is.
        pipView = new ViewPip(this, currentItem);
        new ComposePipTask(this).execute();
    }

    public static Bitmap resizeBitmap(PipActivity instance, Bitmap bitmap, int width, int height) {
        // RGB_565 stores no alpha channel and uses two bytes per pixel, so transparency in the
        // source is lost.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The whole source is stretched onto the whole result without keeping the aspect ratio;
        // for example, 400x300 into 200x200 halves the width and shrinks the height by 1.5.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height), paint);
        return result;
    }

    public String toString() {
        return "Fast blur";
    }

    /**
     * Only the default state is saved, so on re-creation onCreate rebuilds paths and the template
     * from the intent, and filters and selections start over.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static Bitmap captureContainer(PipActivity instance) {
        return BitmapDecoder.captureView(instance.pipContainer);
    }

    /**
     * These accessors return the live field references, so callers that change the returned lists
     * or arrays change the activity's state.
     */
    public static ViewPip getPipView(PipActivity instance) {
        return instance.pipView;
    }

    public static FrameLayout getPipContainer(PipActivity instance) {
        return instance.pipContainer;
    }

    public static CollageTemplate getCurrentItem(PipActivity instance) {
        return instance.currentItem;
    }

    public static LinearLayout getThumbnailBar(PipActivity instance) {
        return instance.thumbnailBar;
    }

    public static Picasso getPicasso(PipActivity instance) {
        return instance.picasso;
    }

    public static ArrayList getItems(PipActivity instance) {
        return instance.items;
    }

    public static ArrayList getPaths(PipActivity instance) {
        return instance.paths;
    }

    public static TextureFilter[] getFilters(PipActivity instance) {
        return instance.filters;
    }

    public static LinearLayout getOptionBar(PipActivity instance) {
        return instance.optionBar;
    }

    public static int getMode(PipActivity instance) {
        return instance.mode;
    }

    public static String[] getPathOverlays(PipActivity instance) {
        return instance.pathOverlays;
    }

    /**
     * The index is not range-checked here; it must stay within pathOverlays.
     */
    public static void setOverlayIndex(PipActivity instance, int overlayIndex) {
        instance.overlayIndex = overlayIndex;
    }

    public static int getOverlayIndex(PipActivity instance) {
        return instance.overlayIndex;
    }

    /**
     * Not range-checked here; applyOverlay uses it directly as an index into filters.
     */
    public static void setSelectedIndex(PipActivity instance, int selectedIndex) {
        instance.selectedIndex = selectedIndex;
    }

    public static int getSelectedIndex(PipActivity instance) {
        return instance.selectedIndex;
    }

    public static FrameLayout getStickerContainer(PipActivity instance) {
        return instance.stickerContainer;
    }

    public static GestureDetector getGestureDetector(PipActivity instance) {
        return instance.gestureDetector;
    }

    public static void setBitmaps(PipActivity instance, Bitmap[] bitmaps) {
        instance.bitmaps = bitmaps;
    }

    public static Bitmap[] getBitmaps(PipActivity instance) {
        return instance.bitmaps;
    }
}
