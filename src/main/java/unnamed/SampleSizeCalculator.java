/*
 * Works out how far to downsample an image for a target size. computeTargetSize falls back to a
 * default for unmeasured views. calculateInSampleSize picks a decoder sample size from the scale
 * type, then raises it until the result fits the bitmap size limit. calculateMaxSampleSize gives
 * the smallest sample that fits that limit, and computeScaleFactor gives the remaining float
 * scale. The limit is read once from OpenGL when the class loads.
 */
package unnamed;

import android.opengl.GLES10;

public final class SampleSizeCalculator {

    /**
     * Square size limit shared by all methods, set in the static block.
     */
    private static ImageAware maxSize;

    public SampleSizeCalculator() {
    }

    public static ImageAware computeTargetSize(ImageViewAware target, ImageAware defaultSize) {
        int width = target.getWidth();
        // Zero or negative sizes, such as those ViewTarget reports for an unmeasured or
        // wrap-content view, are replaced by the default.
        if (width <= 0) {
            width = defaultSize.width;
        }

        int height = target.getHeight();
        if (height <= 0) {
            height = defaultSize.height;
        }

        return new ImageAware(width, height);
    }

    public static int calculateInSampleSize(ImageAware srcSize, ImageAware targetSize, LoadingListener scaleType, boolean powerOf2) {
        int originalWidth = srcSize.width;
        int originalHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        int sampleSize = 1;
        int computedSampleSize;
        switch (scaleType) {
            case FIT_INSIDE:
                if (powerOf2) {
                    int curSampleSize;
                    // FIT_INSIDE keeps doubling while either side is more than twice its target.
                    // Example: 4000x3000 into 1000x1000 steps 1 to 2 (4000/2 = 2000 > 1000), then
                    // stops because 4000/4 = 1000 and 3000/4 = 750 are not above 1000.
                    for (curSampleSize = 1; originalWidth / (curSampleSize * 2) > targetWidth
                            || originalHeight / (curSampleSize * 2) > targetHeight; curSampleSize *= 2) {
                    }
                    computedSampleSize = curSampleSize;
                } else {
                    // Without powerOf2 the larger ratio is used: 4000x3000 into 1000x1000 gives
                    // max(4, 3) = 4. A zero target width or height throws ArithmeticException
                    // here.
                    computedSampleSize = Math.max(originalWidth / targetWidth, originalHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2) {
                    int curSampleSize;
                    // CROP doubles only while both sides exceed twice the target. For 4000x1500
                    // into 1000x1000 it stops at 1 because 1500/2 = 750, while FIT_INSIDE would
                    // give 2.
                    for (curSampleSize = 1; originalWidth / (curSampleSize * 2) > targetWidth && originalHeight / (curSampleSize * 2) > targetHeight; curSampleSize *= 2) {
                    }
                    computedSampleSize = curSampleSize;
                } else {
                    // Without powerOf2 the smaller ratio is used: min(4, 3) = 3 for 4000x3000 into
                    // 1000x1000.
                    computedSampleSize =  Math.min(originalWidth / targetWidth, originalHeight / targetHeight);
                }
                break;
            // Any other scale type starts at full size, before the limit check.
            default:
                computedSampleSize = 1;
        }

        // A ratio of 0, which occurs when the source is smaller than the target, is ignored and
        // the sample stays at 1.
        if (computedSampleSize > 0) {
            sampleSize = computedSampleSize;
        }

        // Example: a 10000-pixel-wide source with a 4096 limit and a sample of 1 steps to 2 and
        // then 4 with powerOf2, or to 3 without it.
        int maxWidth = maxSize.width;
        int maxHeight = maxSize.height;

        // Keep the decoded bitmap within the largest size the GPU can draw.
        int computeMinSampleSize;
        for (computeMinSampleSize = sampleSize; originalWidth / computeMinSampleSize > maxWidth
                || originalHeight / computeMinSampleSize > maxHeight; computeMinSampleSize = powerOf2 ? computeMinSampleSize * 2 : computeMinSampleSize + 1) {
            ;
        }

        return computeMinSampleSize;
    }

    public static int calculateMaxSampleSize(ImageAware srcSize) {
        int originalWidth = srcSize.width;
        int originalHeight = srcSize.height;
        int maxWidth = maxSize.width;
        int maxHeight = maxSize.height;
        // Each ratio is rounded up: a 5000x3000 source with a 4096 limit needs ceil(1.22) = 2.
        return Math.max( (int) Math.ceil((float) originalWidth / maxWidth),  (int) Math.ceil((float) originalHeight / maxHeight));
    }

    public static float computeScaleFactor(ImageAware srcSize, ImageAware targetSize, LoadingListener scaleType, boolean powerOf2) {
        int originalWidth = srcSize.width;
        int originalHeight = srcSize.height;
        int targetWidth = targetSize.width;
        int targetHeight = targetSize.height;
        float widthScale = (float) originalWidth / (float) targetWidth;
        float heightScale = (float) originalHeight / (float) targetHeight;
        // The side that limits the fit keeps its target size, and the other side is derived from
        // the source aspect ratio. Example: 2000x1000 into 500x500 with FIT_INSIDE gives
        // widthScale 4 and heightScale 2, so the height becomes 1000/4 = 250.
        if (scaleType == LoadingListener.FIT_INSIDE && widthScale >= heightScale
                || scaleType == LoadingListener.CROP && widthScale < heightScale) {
            targetHeight = (int) (originalHeight / widthScale);
        } else {
            targetWidth = (int) (originalWidth / heightScale);
        }

        // Without powerOf2 the factor is below 1 only when both derived sides are smaller than the
        // source, so it never enlarges (the example above returns 0.25). With powerOf2, any change
        // in both sides returns the ratio, which can exceed 1.
        return !powerOf2 && targetWidth < originalWidth && targetHeight < originalHeight
                || powerOf2 && targetWidth != originalWidth && targetHeight != originalHeight ? (float) targetWidth / (float) originalWidth : 1.0F;
    }

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // The reading is floored at 2048, so a zero from the query still gives a usable limit.
        int maxBitmapSize = Math.max(maxTextureSize[0], 2048);
        maxSize = new ImageAware(maxBitmapSize, maxBitmapSize);
    }
}
