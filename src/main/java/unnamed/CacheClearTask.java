/*
 * Runnable that empties the given cache's LRU map, then the static soft-reference map shared by
 * every BitmapCache.
 */
package unnamed;

/**
 * Clears both bitmap caches.
 *
 */
final class CacheClearTask implements Runnable {

    private BitmapCache cache;
    
    CacheClearTask(BitmapCache bitmapcache) {
        this.cache = bitmapcache;
    }

    @Override
	public final void run() {
    	this.cache.lruCache.clear();
    	BitmapCache.softCache.clear();
    }
    
}
