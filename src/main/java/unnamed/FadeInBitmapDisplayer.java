/*
 * Shows a bitmap at once, then runs a 0-to-1 alpha animation on the target's view when fading is
 * enabled for the bitmap's load source. The public constructor enables fading for network,
 * disc-cache and memory-cache loads alike.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

/**
 * 淡入动画
 */
public final class FadeInBitmapDisplayer implements BitmapDisplayer {

	private final int duration;

	private final boolean fadeOnNetwork;

	private final boolean fadeOnDisc;

	private final boolean fadeOnMemory;

	/**
	 * 动画时长固定为300毫秒，参数不使用
	 */
	public FadeInBitmapDisplayer(int durationMillis) {
		this(300, true, true, true);
	}

	private FadeInBitmapDisplayer(int durationMillis, boolean fadeOnNetwork, boolean fadeOnDisc, boolean fadeOnMemory) {
		duration = durationMillis;
		this.fadeOnNetwork = fadeOnNetwork;
		this.fadeOnDisc = fadeOnDisc;
		this.fadeOnMemory = fadeOnMemory;
	}

	@Override
	public void display(Bitmap bitmap, TC imageAware, LoadedFrom loadedFrom) {
		imageAware.a(bitmap); // 显示Bitmap
		// If the source's flag is off, or the view is null, the bitmap is shown without animation.
		if ((fadeOnNetwork && loadedFrom == LoadedFrom.NETWORK) || (fadeOnDisc && loadedFrom == LoadedFrom.DISC_CACHE) || (fadeOnMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
			View view = imageAware.d();
			if (view != null) {
				AlphaAnimation fadeImage = new AlphaAnimation(0.0F, 1.0F);
				fadeImage.setDuration(duration);
				// Decelerate interpolation puts most of the opacity change near the start of the
				// fade.
				fadeImage.setInterpolator(new DecelerateInterpolator());
				view.startAnimation(fadeImage);
			}
		}
	}
}
