package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bitmap caches and lookup of bitmaps from the assets folder.
 *
 */
public final class BitmapCache {

    /**
     * Static, so evicted entries are shared by every BitmapCache instance.
     */
    static final ConcurrentHashMap softCache = new ConcurrentHashMap(5);
    final HashMap lruCache;
    final Runnable clearTask;
    final Handler handler;

    public BitmapCache() {
        LoadMode mode = LoadMode.CORRECT;
        lruCache = new LruBitmapMap(this, 5, 0.75F, true);
        handler = new Handler();
        clearTask = new CacheClearTask(this);
    }

    /**
     * Retrieve bitmap from assets folder.
     * 
     * @param imageId image name without extension
     * @param context context to read assets from
     * @return decoded bitmap, or null on failure
     */
    public static Bitmap loadAssetBitmap(String imageId, Context context) {
    	Bitmap imageToProcess = null;
    	
    	AssetManager assets = context.getAssets();
    	try {
			// imageId is the name without extension; files are read from imagebackground/ with
			// .jpg appended.
			InputStream imgStream = assets.open("imagebackground/" + imageId + ".jpg");
			
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of width and height, e.g. 1600x1200 becomes 400x300, one
			// sixteenth the pixels.
			options.inSampleSize = 4;
			options.inJustDecodeBounds = false;
			
			imageToProcess = BitmapFactory.decodeStream(imgStream, null, options);
			imgStream.close();
		} catch (Exception e) {
			// Any open or decode failure is logged and null is returned.
			e.printStackTrace();
		}
    	
    	return imageToProcess;
    }

}
