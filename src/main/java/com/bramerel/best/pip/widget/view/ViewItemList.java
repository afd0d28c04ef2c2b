/*
 * A list cell that inflates a layout holding a thumbnail, a CustomProgressBar and a check mark,
 * with taps on the thumbnail going to an ItemListClickListener. loadConfig parses an item's JSON
 * config according to listType: it records the item through StickerDataLoader, parses it through
 * CollageResourceUtils and leaves the result in a pending field of the UIApplication instance.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.best.pip.UIApplication;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapDecoder;
import unnamed.CollageResourceUtils;
import unnamed.DimenIds;
import unnamed.FilterStyles;
import unnamed.IdRes;
import unnamed.ItemListClickListener;
import unnamed.StickerSelectionCallback;
import unnamed.StickerDataLoader;
import unnamed.BackgroundItem;
import unnamed.CollageTemplate;
import unnamed.StickerItem;
import unnamed.StyleItem;

public class ViewItemList extends FrameLayout {

    public StickerSelectionCallback finishListener;
    public ImageView thumbnailView;
    public CustomProgressBar progressBar;
    public ImageView checkView;

    /**
     * loadConfig reads its name for STYLE_SECOND and STYLE_THIRD, so it must be set before those
     * calls.
     */
    public StyleItem itemData;

    /**
     * Chooses the loadConfig branch by comparison with FilterStyles.STYLE_MAIN, STYLE_SECOND and
     * STYLE_THIRD; any other value makes loadConfig do nothing.
     */
    public int listType;
    public int selectedCount = 0;
    private int index = 0;
    public int columnCount = 1;
    private View.OnClickListener clickListener = new ItemListClickListener(this);

    public ViewItemList(Context context, int type) {
        super(context);
        initView(type);
    }

    public ViewItemList(Context context, AttributeSet attrs, int type) {
        super(context, attrs);
        initView(type);
    }

    public static int getIndex(ViewItemList list) {
        return 0;
    }

    private void initView(int type) {
        this.listType = type;

        LayoutInflater.from(getContext()).inflate(BitmapDecoder.layoutItemList, this);

        thumbnailView = (ImageView) findViewById(IdRes.image);
        progressBar = (CustomProgressBar) findViewById(IdRes.progressBar);
        progressBar.setParentView(this);
        checkView = (ImageView) findViewById(IdRes.check);

        thumbnailView.setOnClickListener(clickListener);
    }
    
    public final void loadConfig(String configJson, String configPath) {
    	// Keeps the path up to and including its last slash: "a/b/config.json" gives "a/b/", and a
    	// path with no slash gives an empty folder.
    	String baseFolder = configPath.substring(0, configPath.lastIndexOf("/") + 1);
    	int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    	float padding = getResources().getDimension(DimenIds.itemListPadding);
    	// Screen width minus the padding on both sides: 1080px with 16px padding gives 1048.
    	int itemWidth = (int) (screenWidth - 2.0f * padding);
    	// Each branch stores the item first and parses it second, so a JSONException from parsing
    	// is printed after the store has run and leaves the pending field unchanged.
    	try {
			JSONObject configData = new JSONObject(configJson);
			if(listType == FilterStyles.STYLE_MAIN){
				StickerDataLoader.insertPip(getContext(), configData, baseFolder);
				CollageTemplate pipStyle = CollageResourceUtils.parseCollage(configData, baseFolder, 1, itemWidth);
				UIApplication.getInstance().pendingItem = pipStyle;
			} else if(listType == FilterStyles.STYLE_SECOND){
				StickerDataLoader.insertFrame(getContext(), configData, "FILE", baseFolder, itemData.name);
				BackgroundItem frameStyle = CollageResourceUtils.parseBackground(baseFolder, "FILE", configData, itemWidth);
				UIApplication.getInstance().pendingFrame = frameStyle;
			}else if(listType == FilterStyles.STYLE_THIRD){
				StickerDataLoader.insertBackground(getContext(), configData, "FILE", baseFolder, itemData.name);
				StickerItem stickerItem = CollageResourceUtils.parseSticker(baseFolder, "FILE", configData);
				UIApplication.getInstance().pendingBackground = stickerItem;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    /**
     * Static access to the finish callback; null until setOnFinishListener is called.
     */
    public static StickerSelectionCallback getFinishListener(ViewItemList list) {
        return list.finishListener;
    }

    public void setOnFinishListener(final StickerSelectionCallback finishListener) {
        this.finishListener = finishListener;
    }
}
