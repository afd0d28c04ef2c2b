/*
 * Holds mutable public image-loader settings for ImageLoaderConfig to build from. That class reads
 * context, both executors, memoryCache, diskCache, imageDownloader, imageDecoder, displayOptions
 * and loggingEnabled.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/**
 * The image loader's settings, filled in field by field by the application before they are built
 * into an {@link ImageLoaderConfig}.
 */
public class ImageLoaderConfigBuilder {

    public Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    /**
     * The thread pool size, thread priority and task order start at the library Builder's own
     * defaults. The other fields start at null, false or 0 until they are set.
     */
    public int threadPoolSize = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
    public int threadPriority = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
    public boolean denyCacheImageMultipleSizesInMemory;
    public QueueProcessingType tasksProcessingOrder = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE;
    public long diskCacheSize;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public MemoryCache memoryCache;
    public ImageDownloader imageDownloader;
    public ImageDecoder imageDecoder;
    public DisplayImageOptions displayOptions;
    /**
     * Off unless set; while false, ImageLoaderConfig skips writeDebugLogs.
     */
    public boolean loggingEnabled;

    public ImageLoaderConfigBuilder(Context context) {
        // Keeps the application context, so an Activity passed in is not kept alive through this
        // object.
        this.context = context.getApplicationContext();
    }
}
