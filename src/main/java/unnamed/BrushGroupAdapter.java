/*
 * Shows a list of StyleItem[] groups, one inflated row per group, each row holding a
 * GroupBrushStickView with one BrushStichView per brush. Each brush gets a global index from its
 * group position and its place in the group. Its icon is loaded by the group view's image loader
 * from a URL or a file path. Selections go from the group view to BrushSelectHandler, which reads
 * and writes this adapter's selectListener and selectedView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bramerel.best.pip.widget.view.BrushStichView;
import com.bramerel.best.pip.widget.view.GroupBrushStickView;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter where each item is a StyleItem[] group, shown as one row of brush views.
 */
public final class BrushGroupAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Receives selected brush views through BrushSelectHandler; while it is null, selections are
     * dropped and selectedView stays unchanged.
     */
    public BrushSelectListener selectListener;
    private ArrayList items;
    private Context context;
    /**
     * Last brush view handed to selectListener; BrushSelectHandler resets its background before
     * replacing it.
     */
    BrushStichView selectedView;
    public BrushGroupAdapter(Context context, ArrayList items) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.context = context;
    }

    @Override
    public final void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws; each element must be a StyleItem[] because getView
     * casts to it.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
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
        return position;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public final View getView(int index_group, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so convertView is never reused.
        convertView = inflater.inflate(BitmapDecoder.layoutBrushRow, null);
        GroupRowHolder rowHolder = new GroupRowHolder();
        rowHolder.row = (LinearLayout)convertView.findViewById(IdRes.brushRow);
        rowHolder.row.removeAllViews();
        StyleItem[] items = (StyleItem[])getItem(index_group);
        // Global index of this group's first brush: brush i of group g gets g *
        // FilterStyles.STYLE_FIVE + i.
        int position = index_group * FilterStyles.STYLE_FIVE;
        GroupBrushStickView group_view = new GroupBrushStickView(context);
        group_view.setItemClickListener(new BrushSelectHandler(this));
        rowHolder.row.addView(group_view);
        for (int i = 0; i < items.length; i++){
            StyleItem brush = items[i];
            String url = items[i].url;
            int index = position + i;
            BrushStichView brush_view = new BrushStichView(group_view.getContext(), brush, url, index);
            // Only the brush whose global index equals the group view's index field gets the
            // selected background.
            if (index == group_view.index) {
                brush_view.setBackgroundResource(IdRes.bgSelected);
            } else {
                brush_view.setBackgroundResource(IdRes.bgNormal);
            }
            brush_view.setOnClickListener(new BrushClickListener(group_view, brush_view));
            group_view.addView(brush_view);
            // Strings with an http, https or file URI scheme load as URLs; anything else is
            // wrapped in a File and read from that path, and both are resized to a square of the
            // brushIconSize dimension.
            if(url.contains("http://") || url.contains("https://") || url.contains("file:///")) {
                group_view.picasso.load(url).resize((int)group_view.getResources().getDimension(DimenIds.brushIconSize), (int)group_view.getResources().getDimension(DimenIds.brushIconSize)).into(brush_view);
            } else {
                File file = new File(url);
                group_view.picasso.load(file).resize((int)group_view.getResources().getDimension(DimenIds.brushIconSize), (int)group_view.getResources().getDimension(DimenIds.brushIconSize)).into(brush_view);
            }
        }
        return convertView;
    }
}
