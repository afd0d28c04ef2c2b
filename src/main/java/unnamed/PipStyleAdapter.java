/*
 * Builds a new ViewStylePip for each StyleGroup in the list. Each view is titled with the group's
 * name and filled with one ViewItemList per StyleItem, two to a horizontal line. Every item view
 * gets a PipStyleListener built on the group's item list, and its thumbnail is loaded from the
 * item's url by the style view's image loader. Clicks on the whole style view come back through
 * PipClickHandler to itemListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bramerel.best.pip.widget.view.ViewItemList;
import com.bramerel.best.pip.widget.view.ViewStylePip;

import java.util.ArrayList;

/**
 * Builds one ViewStylePip per StyleGroup, with the category's items laid out two per line.
 */
public final class PipStyleAdapter extends BaseAdapter {
    private Context context;
    private int itemWidth;
    private int styleId;
    private ArrayList items;
    public PipItemListener itemListener;
    public PipStyleAdapter(Context context, int itemWidth, int styleId, ArrayList items) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.styleId = styleId;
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
    public final View getView(int index_style, View convertView, ViewGroup parent) {
        // Each call builds a new style view with the adapter's styleId; convertView is not reused.
        ViewStylePip style_view = new ViewStylePip(context, styleId);
        StyleGroup ly_category = (StyleGroup)getItem(index_style);
        style_view.titleView.setText(ly_category.name);
        ArrayList category_items = ly_category.items;
        int draw_per_line = 2;
        // Rounded up, so an odd last item gets a line of its own. For example, 5 items give 3
        // lines.
        int line_count = (category_items.size() + draw_per_line - 1) / draw_per_line;
        for (int i1 = 0; i1 < line_count; i1++)
        {
            LinearLayout line = new LinearLayout(style_view.getContext());
            LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Bottom margin of 30 pixels separates consecutive lines.
            params_line.setMargins(0, 0, 0, 30);
            line.setLayoutParams(params_line);
            // Runs from i1*2 up to the smaller of i1*2+2 and the list size, so with 5 items the
            // third line covers only index 4.
            for (int pip_index = i1 * draw_per_line; pip_index < Math.min(i1 * draw_per_line + draw_per_line, category_items.size()); pip_index++)
            {
                ViewItemList view_pip = new ViewItemList(style_view.getContext(), style_view.styleId);
                // Zero width with weight 1 splits a line evenly between its items, so a lone last
                // item fills the whole width.
                view_pip.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
                view_pip.setOnFinishListener(new PipStyleListener(style_view, category_items));
                // itemData must be set before the load below, which reads its url.
                view_pip.itemData = (StyleItem)category_items.get(pip_index);
                style_view.imageLoader.load(view_pip.itemData.url).into(view_pip.thumbnailView);
                line.addView(view_pip);
            }
            style_view.container.addView(line);
        }
        // Set after all lines are built, and tied to this group's position.
        style_view.setOnClickStickerListener(new PipClickHandler(this, index_style));
        return style_view;
    }
}
