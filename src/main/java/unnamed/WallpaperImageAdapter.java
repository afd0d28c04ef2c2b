package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvabex.heartglasslock.R;

/**
 * Rows of WallpaperHomeImageFragment: an image and its set-wallpaper button. Rows run from the
 * last name to the first, the order SetWallpaperListener reads its index in.
 */
public final class WallpaperImageAdapter extends BaseAdapter {

	/** The fragment holding the context and the image names. */
	public final WallpaperHomeImageFragment owner;

	public WallpaperImageAdapter(WallpaperHomeImageFragment owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.imageNames.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.imageNames[owner.imageNames.length - 1 - position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = owner.getActivity().getLayoutInflater().inflate(R.layout.item_wallpaper_home_image, parent, false);
		}
		ImageLoader.getInstance().displayImage("assets://imagebackground/" + getItem(position), (ImageView) row.findViewById(R.id.image));
		row.findViewById(R.id.btnWallpaper).setOnClickListener(new SetWallpaperListener(this, position));
		return row;
	}
}
