package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapMap extends LinkedHashMap {

    LruBitmapMap(BitmapCache bitmapcache, int capacity, float loadFactor, boolean accessOrder) {
		super(5, 0.75F, true);
    }

    /**
     * Moves the eldest entry to the soft cache when more than 10 entries are held.
     */
    @Override
	final protected boolean removeEldestEntry(Map.Entry entry) {
        boolean removed = false;
		// Eviction starts at the eleventh entry; the eldest bitmap moves to softCache, where it
		// lasts until memory runs low.
		if (size() > 10) {
            BitmapCache.softCache.put((String) entry.getKey(), new SoftReference((Bitmap) entry.getValue()));
            removed = true;
        }
        return removed;
    }
    
}
