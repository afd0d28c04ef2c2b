package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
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
    public int threadPoolSize = 3;
    public int threadPriority = Thread.NORM_PRIORITY - 2;
    public boolean denyCacheImageMultipleSizesInMemory;
    public TaskOrder tasksProcessingOrder = TaskOrder.FIFO;
    public long diskCacheSize;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public MemoryCache memoryCache;
    public ImageDownloader imageDownloader;
    public ImageDecoder imageDecoder;
    public DisplayImageOptions displayOptions;
    public boolean loggingEnabled;

    public ImageLoaderConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}
