package unnamed;

import android.graphics.Bitmap;

/**
 * BitmapLoader's cache; its size is counted in bytes.
 */
final class BitmapMemoryCache extends BitmapCache2 {
	BitmapMemoryCache(BitmapLoader loader, int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
