/*
 * Feeds MyActivityGrid's grid one ImageView per GridImageItem, each showing that item's thumbnail,
 * and uses positions as item ids.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvabex.heartglasslock.R;
import com.zalvabex.heartglasslock.gallery.MyActivityGrid;

import java.util.List;

/**
 * Thumbnails of the GridImageItems of MyActivityGrid.
 */
public final class GridImageAdapter extends BaseAdapter {

	private MyActivityGrid activity;
	/**
	 * A raw list: getView casts each element to GridImageItem, so any other element fails with a
	 * ClassCastException when its cell is drawn.
	 */
	private List items;

	public GridImageAdapter(MyActivityGrid activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid offers one, else inflates item_simple_image, whose
		// root must be an ImageView for these casts to hold.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_simple_image, parent, false);
		}
		imageView.setImageBitmap(((GridImageItem) items.get(position)).thumbnail);
		return imageView;
	}
}
