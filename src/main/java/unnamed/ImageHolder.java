/*
 * Holds an array of image views; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageHolder {
    public ImageView[] images;
    public ImageHolder(StickerCategoryAdapter stickerCategoryAdapter) {

    }
}
