/*
 * Lists rows of BackgroundItem arrays and reports taps on their icons through the public listener.
 * getView inflates a fresh row on every call and ignores any recycled one. It wires the three
 * image views to click listeners that carry the row position and an image index from 0 to 2, then
 * loads each entry's icon with Picasso, either from the assets or from a file.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public final class StickerCategoryAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * The caller sets this; the click listeners read it at tap time, so it may be set or changed
	 * after rows already exist.
	 */
	public OnItemActionListener listener;
	private Picasso picasso;
	
	public StickerCategoryAdapter(Activity activity, ArrayList src)
	{
		inflater = LayoutInflater.from(activity);
		items = src;
		picasso = Picasso.with(activity);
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
	
	@SuppressLint({"InflateParams", "ViewHolder"})
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		BackgroundItem[] item = (BackgroundItem[])getItem(position);
		convertView = inflater.inflate(BitmapDecoder.imageRowLayout, null);
		ImageHolder viewHolder = new ImageHolder(this);
		viewHolder.images = new ImageView[]
				{
			(ImageView) convertView.findViewById(IdRes.firstImage), (ImageView) convertView.findViewById(IdRes.secondImage), (ImageView) convertView.findViewById(IdRes.thirdImage)
				};
		convertView.findViewById(IdRes.firstImage).setOnClickListener(new CategoryFirstClickListener(this, position));
		convertView.findViewById(IdRes.secondImage).setOnClickListener(new CategorySecondClickListener(this, position));
		convertView.findViewById(IdRes.thirdImage).setOnClickListener(new CategoryThirdClickListener(this, position));
		convertView.setTag(viewHolder);
		// Each row array must hold at most three non-null entries, since entry i goes into the
		// i-th of three image views; image views past the array's end keep what the layout gives
		// them.
		for (int i = 0; i < item.length; i++)
		{
			BackgroundItem si = item[i];
			if (!si.sourceType.equals("FILE"))
			{
				picasso.load("file:///android_asset/" + item[i].iconPath).into(viewHolder.images[i]);
			}
			else
			{
				String filePath = si.iconPath;
				picasso.load(new File(filePath)).into(viewHolder.images[i]);
			}
		}
		return convertView;
	}
}
