/*
 * Hands the bitmap straight to the target with no animation, whatever its load source.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 只显示图片
 */
public final class SimpleBitmapDisplayer implements BitmapDisplayer {
	@Override
	public void display(Bitmap bitmap, TC imageAware, LoadedFrom loadedFrom) {
		imageAware.a(bitmap);
	}
}
