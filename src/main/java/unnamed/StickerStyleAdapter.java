/*
 * Builds a new ViewStyleSticker for each StyleGroup in the list, titled with the group's id. Each
 * is filled with square image views, at most four per row, spaced by margins worked out from the
 * screen width. Each image loads its StyleItem url through the style view's image loader and gets
 * a StyleStickerClickListener holding the group's list and its own index. Selections reported by a
 * style view reach groupListener through StickerClickHandler, tagged with groupIndex and that
 * style's position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.best.pip.widget.view.ViewStyleSticker;

import java.util.ArrayList;

/**
 * Builds one ViewStyleSticker per StyleGroup, with its stickers laid out four per row.
 */
public final class StickerStyleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fixed for the adapter; StickerClickHandler sends it as the first argument for every style.
     */
    int groupIndex;
    private ArrayList items;

    /**
     * Notified of sticker clicks; while null, clicks are ignored.
     */
    public StickerGroupListener groupListener;
    public StickerStyleAdapter(Context context, int groupIndex, ArrayList items) {
        this.context = context;
        this.groupIndex = groupIndex;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int index_grid_sticker, View convertView, ViewGroup parent) {
        ViewStyleSticker style_view = new ViewStyleSticker(context);
        StyleGroup ly_category = (StyleGroup)getItem(index_grid_sticker);
        // Uses the group's id field as the title, where PipStyleAdapter uses name.
        style_view.titleView.setText(ly_category.id);
        ArrayList stickers_category = ly_category.items;
        // Spare screen width after four items, split into eight side margins, one on each side of
        // each item. For example, 1080 px wide with 200 px items gives (1080 - 800) / 8 = 35 px.
        // It uses the whole display width, not the parent's.
        int firstSpace = (Resources.getSystem().getDisplayMetrics().widthPixels - 4 * (int) style_view.getResources().getDimension(DimenIds.stickerItemSize)) / 8;
        int stickerPadding = (int)style_view.getResources().getDimension(DimenIds.stickerPadding);
        int maxPerLine = 4;
        // Rounded up, so leftover stickers get a row of their own. For example, 10 stickers give 3
        // rows.
        int lines = (stickers_category.size() + maxPerLine - 1) / maxPerLine;
        for (int line_index = 0; line_index < lines; line_index++) {
            LinearLayout row = new LinearLayout(style_view.getContext());
            LinearLayout.LayoutParams rowLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLP.setMargins(0, 0, 0, 30);
            row.setLayoutParams(rowLP);
            // Items in this row are capped by what remains: 10 stickers give 4, 4, then min(4, 10
            // - 8) = 2.
            for (int i = 0; i < Math.min(maxPerLine, stickers_category.size() - line_index * maxPerLine); i++) {
                ImageView stickerView = new ImageView(style_view.getContext());
                // Always below the list size, so get() stays in range.
                final int localIndex=line_index*maxPerLine+i;
                LinearLayout.LayoutParams ciLP = new LinearLayout.LayoutParams((int)(style_view
                        .getResources().getDimension(DimenIds.stickerItemSize)),
                        (int)style_view.getResources().getDimension(DimenIds.stickerItemSize));
                // The same side margins apply to a short last row, so its items line up under the
                // items above.
                ciLP.setMargins(firstSpace, 0, firstSpace, 0);
                stickerView.setBackgroundResource(IdRes.bgNormal);
                stickerView.setPadding(stickerPadding, stickerPadding, stickerPadding, stickerPadding);
                stickerView.setLayoutParams(ciLP);
                // The listener gets the whole category list plus this sticker's index within it.
                stickerView.setOnClickListener(new StyleStickerClickListener(style_view, stickers_category, localIndex));
                // The icon is resized to a stickerItemSize square and center-cropped to fill it.
                style_view.imageLoader.load
                        (((StyleItem) stickers_category.get(localIndex)).url).
                        resize((int) (style_view
                                .getResources().getDimension(DimenIds.stickerItemSize)),
                                (int) style_view.getResources().getDimension(DimenIds.stickerItemSize))
                        .centerCrop().into(stickerView);
                row.addView(stickerView);
            }
            style_view.container.addView(row);
        }
        // Clicks reported by the style view are tagged with this style's position in the list.
        style_view.setOnClickStickerListener(new StickerClickHandler(this, index_grid_sticker));
        return style_view;
    }
}
