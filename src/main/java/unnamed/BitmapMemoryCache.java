package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * BitmapLoader's cache; its size is counted in bytes.
 */
final class BitmapMemoryCache extends LruCache<String, Bitmap> {
	BitmapMemoryCache(BitmapLoader loader, int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
