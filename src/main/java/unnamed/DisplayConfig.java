/*
 * Holds everything one image load needs: the source uri, the memory cache key, the target,
 * listener, processor, and values taken from the passed options. The decode options are rebuilt
 * field by field into a new BitmapFactory.Options instance. Setting a field on this object
 * therefore leaves the options object held by the caller unchanged.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Build;

public final class DisplayConfig {

	final String uri;

	final String memoryCacheKey;

	final Tg imageAware;

	final Tf downloader;

	final BitmapFactory.Options decodeOptions;

	final Tj listener;

	final TA processor;

	final Object extra;

	final boolean syncLoading;
	
	public DisplayConfig(String uri, String memoryCacheKey, String imagePath, Tg imageAware, Tj listener, TA processor, SL options) {
		this.uri = uri;
		this.memoryCacheKey = memoryCacheKey;
		this.imageAware = imageAware;
		this.downloader = options.j;
		this.listener = listener;
		this.processor = processor;
		this.extra = options.n;
		this.syncLoading = options.m;
		this.decodeOptions = new BitmapFactory.Options();
		BitmapFactory.Options opt = options.k;
		decodeOptions.inDensity = opt.inDensity;
		decodeOptions.inDither = opt.inDither;
		decodeOptions.inInputShareable = opt.inInputShareable;
		decodeOptions.inJustDecodeBounds = opt.inJustDecodeBounds;
		decodeOptions.inPreferredConfig = opt.inPreferredConfig;
		decodeOptions.inPurgeable = opt.inPurgeable;
		decodeOptions.inSampleSize = opt.inSampleSize;
		decodeOptions.inScaled = opt.inScaled;
		decodeOptions.inScreenDensity = opt.inScreenDensity;
		decodeOptions.inTargetDensity = opt.inTargetDensity;
		decodeOptions.inTempStorage = opt.inTempStorage;
		// Fields added in later API levels are copied only on versions that have them.
		// inPreferQualityOverSpeed needs Gingerbread MR1 (API 10); inBitmap and inMutable need
		// Honeycomb (API 11).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			decodeOptions.inPreferQualityOverSpeed = opt.inPreferQualityOverSpeed;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			decodeOptions.inBitmap = opt.inBitmap;
			decodeOptions.inMutable = opt.inMutable;
		}
	}
}
