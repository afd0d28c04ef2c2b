/*
 * When a category is tapped, its items are regrouped with STYLE_FIVE (5) through
 * CollageResourceUtils.groupStylesByCount, and the resulting list replaces the sticker adapter's
 * items.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.widget.view.ViewSticker;

import java.util.ArrayList;

public final class StickerCategoryClickListener implements View.OnClickListener {
	
	private ViewSticker sticker;
	
	private final StyleGroup category;

    public StickerCategoryClickListener(ViewSticker sticker, StyleGroup category) {
        this.sticker = sticker;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        ArrayList groups = CollageResourceUtils.groupStylesByCount(this.category.items, FilterStyles.STYLE_FIVE);
       
        ViewSticker.getAdapter(this.sticker).setItems(groups);      
    }
}
