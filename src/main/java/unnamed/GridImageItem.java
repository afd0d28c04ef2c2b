package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One bundled background of MyActivityGrid: its asset id ("01" for imagebackground/01.jpg) and
 * its thumbnail; the name is not kept.
 */
public final class GridImageItem {

	public final String id;
	public final Bitmap thumbnail;

	public GridImageItem(String name, String id, Context context) {
		this.id = id;
		this.thumbnail = BitmapCache.loadAssetBitmap(id, context);
	}
}
