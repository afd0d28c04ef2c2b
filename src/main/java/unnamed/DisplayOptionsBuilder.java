package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Builds the default display options of the image loader.
 */
public class DisplayOptionsBuilder extends DisplayImageOptions.Builder {
}
