/*
 * Contract for showing a loaded bitmap on a target, given where it came from.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapDisplayer {
	void display(Bitmap bitmap, TC imageAware, LoadedFrom loadedFrom);
}
