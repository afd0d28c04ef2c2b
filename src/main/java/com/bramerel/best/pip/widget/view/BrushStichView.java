/*
 * An ImageView for one sticker that sizes itself as a square of the stickerSize dimension with
 * stickerPadding on every side, and holds a StyleItem.
 */
package com.bramerel.best.pip.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.DimenIds;
import unnamed.StyleItem;

public class BrushStichView extends ImageView {

    public StyleItem sticker;

    public void setSticker(StyleItem sticker) {
        this.sticker = sticker;
    }

    public BrushStichView(Context context) {
        super(context);
        initSize();
    }

    /**
     * Only the sticker is stored; path and id are not kept.
     */
    public BrushStichView(Context context, StyleItem sticker, String path, int id) {
        super(context);
        this.sticker=sticker;
        initSize();
    }
    public void setmPath(String key) {
    }
    public void setmId(int id) {
    }
    public BrushStichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    private void initSize() {
        // getDimension returns pixels as a float and the cast truncates them. LinearLayout params
        // are used because GroupBrushStickView casts its children's params to that type.
        LinearLayout.LayoutParams param = new  LinearLayout.LayoutParams(( int ) getResources().getDimension(DimenIds.stickerSize),( int ) getResources().getDimension(DimenIds.stickerSize));
        setLayoutParams(param);
        int padding = ( int ) getResources().getDimension(DimenIds.stickerPadding);
        setPadding(padding, padding, padding, padding);
    }
}
