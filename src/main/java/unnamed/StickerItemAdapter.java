/*
 * Lists rows of StickerItem arrays and reports taps on their icons through the public listener.
 * getView inflates a fresh row on every call and ignores any recycled one. It wires the three
 * image views to click listeners that carry the row position and an image index from 0 to 2, then
 * loads each sticker's icon with Picasso, using res to pick between the assets and a file.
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

public final class StickerItemAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * The caller sets this; the click listeners look it up at tap time, so a listener set later
	 * still receives taps on rows built earlier.
	 */
	public OnItemActionListener listener;
	private Picasso picasso;
	
	public StickerItemAdapter(Activity activity, ArrayList src)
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
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		StickerItem[] item = (StickerItem[])getItem(position);
		convertView = inflater.inflate(BitmapDecoder.imageRowLayout, null);
		StickerViewHolder viewHolder = new StickerViewHolder(this);
		viewHolder.images = new ImageView[]
				{
			(ImageView) convertView.findViewById(IdRes.firstImage), (ImageView) convertView.findViewById(IdRes.secondImage), (ImageView) convertView.findViewById(IdRes.thirdImage)
				};
		convertView.findViewById(IdRes.firstImage).setOnClickListener(new ItemFirstClickListener(this, position));
		convertView.findViewById(IdRes.secondImage).setOnClickListener(new ItemSecondClickListener(this, position));
		convertView.findViewById(IdRes.thirdImage).setOnClickListener(new ItemThirdClickListener(this, position));
		convertView.setTag(viewHolder);
		// Each row array must hold at most three non-null stickers, since sticker i fills the i-th
		// of three image views; views past the array's length keep what the layout gives them.
		for (int i = 0; i < item.length; i++)
		{
			StickerItem si = item[i];
			if (!si.res.equals("FILE"))
			{
				picasso.load("file:///android_asset/" + item[i].icon).into(viewHolder.images[i]);
			}
			else
			{
				String filePath = si.icon;
				picasso.load(new File(filePath)).into(viewHolder.images[i]);
			}
		}
		return convertView;
	}
}
