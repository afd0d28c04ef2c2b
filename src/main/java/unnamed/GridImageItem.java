package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One bundled background of MyActivityGrid: its name, its asset id ("01" for
 * imagebackground/01.jpg) and its thumbnail.
 */
public final class GridImageItem {

	public final String name;
	public final String id;
	public final Bitmap thumbnail;

	public GridImageItem(String name, String id, Context context) {
		this.name = name;
		this.id = id;
		this.thumbnail = BitmapCache.loadAssetBitmap(id, context);
	}
}
