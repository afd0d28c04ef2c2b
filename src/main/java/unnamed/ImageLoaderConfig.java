/*
 * Turns an ImageLoaderConfigBuilder's fields into a Universal Image Loader configuration inside
 * the constructor, and the result is fixed once built.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The image loader's configuration, built from the fields of an {@link ImageLoaderConfigBuilder}.
 */
public class ImageLoaderConfig {

    public final ImageLoaderConfiguration configuration;

    public ImageLoaderConfig(ImageLoaderConfigBuilder builder) {
        // builder.context is already the application context, because ImageLoaderConfigBuilder's
        // constructor stores it that way.
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.context)
                .taskExecutor(builder.taskExecutor)
                .taskExecutorForCachedImages(builder.taskExecutorForCachedImages)
                .memoryCache(builder.memoryCache)
                .diskCache(builder.diskCache)
                .imageDownloader(builder.imageDownloader)
                .imageDecoder(builder.imageDecoder)
                .defaultDisplayImageOptions(builder.displayOptions);
        // Debug logging is added only when the builder asks for it, and the flag is false by
        // default.
        if (builder.loggingEnabled) {
            real.writeDebugLogs();
        }
        configuration = real.build();
    }
}
