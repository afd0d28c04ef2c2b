/*
 * Feeds a list of FileHolder folders to a list view, showing each folder's label and the first of
 * its files in a square PhotoView. Rows are recycled: a row is inflated and its holder built only
 * when no old row is offered, and after that the holder kept in the row's tag is reused.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photoedit.best.photoframe.loader.PhotoView;

import java.io.File;
import java.util.ArrayList;

public final class PhotoFrameAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList items;
	private int itemWidth;
	
	public PhotoFrameAdapter(Activity activity, ArrayList folders)
	{
		inflater = LayoutInflater.from(activity);
		items = folders;
		// getDimension gives pixels as a float and the cast truncates, so 95.7 becomes 95; that
		// same value sets both the width and the height of each photo.
		itemWidth = (int)activity.getResources().getDimension(DimenIds.photoItemSize);
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		return 0;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PhotoFrameViewHolder viewHolder;
		if (convertView == null)
		{
			convertView = inflater.inflate(BitmapDecoder.photoItemLayout, null);
			viewHolder = new PhotoFrameViewHolder(this);
			viewHolder.photoView = (PhotoView)convertView.findViewById(IdRes.itemPhoto);
			viewHolder.photoView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
			viewHolder.titleView = (TextView)convertView.findViewById(IdRes.itemTitle);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (PhotoFrameViewHolder)convertView.getTag();
		}
		FileHolder item = (FileHolder)getItem(position);
		// Only a non-null folder is bound, and only the first of its files is loaded.
		if (item != null)
		{
			viewHolder.titleView.setText(item.label);
			if (item.files.size() > 0) viewHolder.photoView.setImageURL(((File)item.files.get(0)).getPath(), true, null);
		}
		return convertView;
	}
}
