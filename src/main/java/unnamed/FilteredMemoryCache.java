package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

/**
 * Memory cache that keeps one entry per key the comparator finds equal (one size per image).
 */
public class FilteredMemoryCache extends FuzzyKeyMemoryCache {

    public FilteredMemoryCache(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
