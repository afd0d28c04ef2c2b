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

/**
 * Same row layout as the sticker adapter, but each row holds up to three BackgroundItem frames,
 * shown by their icon.
 */
public final class BackgroundGroupAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	public OnItemActionListener listener;
	private Picasso picasso;
	
	public BackgroundGroupAdapter(Activity snapActivity, ArrayList src)
	{
		inflater = LayoutInflater.from(snapActivity);
		items = src;
		picasso = Picasso.with(snapActivity);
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
		BackgroundItem[] item = (BackgroundItem[])getItem(position);
		convertView = inflater.inflate(BitmapDecoder.imageRowLayout, null);
		ImageView[] images = new ImageView[]
				{
			(ImageView) convertView.findViewById(IdRes.firstImage), (ImageView) convertView.findViewById(IdRes.secondImage), (ImageView) convertView.findViewById(IdRes.thirdImage)
				};
		for (int i = 0; i < item.length; i++)
		{
			final int column = i;
			images[i].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemAction(position, column);
				}
			});
			// The icon path is in id; "FILE" loads it from disk, any other type from the assets.
			if (!item[i].thumbnail.equals("FILE"))
			{
				picasso.load("file:///android_asset/" + item[i].id).into(images[i]);
			}
			else
			{
				picasso.load(new File(item[i].id)).into(images[i]);
			}
		}
		return convertView;
	}
}
