package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The application's image loader; {@link #TAG} is its log tag.
 */
public class LogTags extends ImageLoader {

    private static volatile LogTags instance;

    public static LogTags getInstance() {
        if (instance == null) {
            synchronized (LogTags.class) {
                if (instance == null) {
                    instance = new LogTags();
                }
            }
        }
        return instance;
    }

    public void init(ImageLoaderConfig config) {
        init(config.configuration);
    }
}
