/*
 * Loads bitmaps for PhotoView targets through one shared loader. load takes a pooled task or makes
 * a new one, fills it from the view, and checks an LruCache. On a miss it queues the task's load
 * runnable on an eight-thread pool. On a hit it calls dispatch with state 4, which may store the
 * bitmap and then posts the task to a main-looper handler. dispatch with state 2 also hands the
 * decode runnable to a second pool sized to the CPU count. cancel interrupts and dequeues a task,
 * and recycle clears a task and returns it to the pool for the next load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import com.photoedit.best.photoframe.loader.PhotoView;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BitmapLoader {

    private final BlockingQueue taskQueue;
    private final BlockingQueue decodeQueue;
    private final ThreadPoolExecutor loadExecutor;
    private final ThreadPoolExecutor decodeExecutor;
    private final LruCache<String, Bitmap> cache;
    /**
     * Pool of finished tasks that load reuses. It is unbounded, so every recycled task is kept.
     */
    private final Queue recycleQueue;

    private final static TimeUnit timeUnit = TimeUnit.SECONDS;

    private static int cpuCount = Runtime.getRuntime().availableProcessors();

    private Handler handler;

    /**
     * Creates the thread pools for the load and decode work queues
     */
    private BitmapLoader() {

        taskQueue = new LinkedBlockingQueue<Runnable>();
        decodeQueue = new LinkedBlockingQueue<Runnable>();

        recycleQueue = new LinkedBlockingQueue();

        // The pool is fixed at eight threads. Because the LinkedBlockingQueue is unbounded,
        // ThreadPoolExecutor never grows past its core size, and extra load work waits in
        // taskQueue.
        loadExecutor = new ThreadPoolExecutor(8, 8, 1, timeUnit, taskQueue);
        // Decoding gets one thread per available processor, so a four-core device runs four
        // decodes at once.
        decodeExecutor = new ThreadPoolExecutor(cpuCount, cpuCount, 1, timeUnit, decodeQueue);
        
        // The cache is built with a capacity argument of 1024 * 1024 * 4 = 4194304 and with a
        // reference back to this loader.
        cache = new BitmapMemoryCache(this, 1024 * 1024 * 4);

        // Defines a handler for processing the state of a task
        handler = new LoaderHandler(this, Looper.getMainLooper());
    }

    private static BitmapLoader instance = null;

    static {
        // Runs once when the class loads, so getInstance returns the same non-null loader to every
        // caller.
        instance = new BitmapLoader();
    }
    
    public final static BitmapLoader getInstance() {
        return instance;
    }

	@SuppressLint("HandlerLeak")
	public final void dispatch(BitmapLoadTask task, int outState) {
        // Case 2 has no break. It submits the decode runnable and then falls into default, which
        // posts the message too. Case 4 comes after default in the source but still matches only
        // state 4.
        switch (outState) {
		case 2:
			decodeExecutor.execute(task.decodeRunnable);
			// falls through to notify the handler
		default:
			handler.obtainMessage(outState, task).sendToTarget();
	        break;

		case 4:
			// The bitmap goes into the cache only when the caller asked for caching in load. On a
			// cache hit this stores the same bitmap again under the same key.
			if (task.cacheable) {
				cache.put(task.key,task.bitmap);
			}
			
			handler.obtainMessage(outState, task).sendToTarget();
			break;
        }
    }

    /**
     * Does nothing unless obj is non-null and its key equals key. The interrupt lets the running
     * work see Thread.interrupted. remove only drops the load runnable if it is still waiting in
     * the queue, and it has no effect on one already running.
     */
    public static void cancel(BitmapLoadTask obj, String key) {
		
		if (obj != null) {
			if (obj.key.equals(key)) {
				final BitmapLoader mgr = instance;
				synchronized (mgr) {
					final Thread thread = obj.getThread();
					if (thread != null) {
						thread.interrupt();
					}
				}
				mgr.loadExecutor.remove(obj.loadRunnable);
			}
		}
	} 

    public static BitmapLoadTask load(PhotoView imageView, boolean storeInCache) {
    	
    	// poll returns null when no recycled task is waiting, so a new task is built.
    	BitmapLoadTask task = (BitmapLoadTask) instance.recycleQueue.poll();
    	
		if (null == task) {
			task = new BitmapLoadTask();
		}
		// This static field is shared by all tasks and is set again on every call.
		BitmapLoadTask.loader = instance;
    	
    	task.key = imageView.imageUrl;
    	
        // Initializes the load state
        task.targetRef = new WeakReference(imageView);
        task.cacheable = storeInCache;
        
        // These sizes are 0 if the view has not been laid out yet.
        task.width = imageView.getWidth();
        task.height = imageView.getHeight();
        
        Log.e("mTargetWidth", task.width+" and "+ task.height);
        // Checks the memory cache for the requested bitmap.
        task.bitmap = instance.cache.get(task.key);
        
        // If the bitmap was not in memory
        if (null == task.bitmap) {
            // The cache didn't have the image, so load it
            instance.loadExecutor.execute(task.loadRunnable);
            
        } else {
    		// On a cache hit no thread pool is used. State 4 is dispatched at once on the calling
    		// thread, and the handler receives the message later.
    		instance.dispatch(task, 4);
        }

        return task;
    }
	
	/**
	 * Drops the view reference and both bitmaps so a pooled task keeps neither reachable. key and
	 * cacheable stay as they were until load overwrites them.
	 */
	final void recycle(BitmapLoadTask task) {
		
		// Clears the image view that's associated with this task
        if (null != task.targetRef) {
            task.targetRef.clear();
            task.targetRef = null;
        }
        
        task.result = null;
	    task.bitmap = null;

        // Returns task to the pool of tasks to reuse
        recycleQueue.offer(task);
	}
}
