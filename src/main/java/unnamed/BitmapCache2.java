package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded photos, keyed by path.
 */
public class BitmapCache2 extends LruCache<String, Bitmap> {
	public BitmapCache2(int maxSize) {
		super(maxSize);
	}
}
