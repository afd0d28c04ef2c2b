/*
 * Holds the PhotoView of one photo row, kept as that row's tag.
 */
package unnamed;

import com.photoedit.best.photoframe.loader.PhotoView;

public final class PhotoViewHolder {
    public PhotoView photoView;
    public PhotoViewHolder(PhotoFileAdapter photoFileAdapter) {

    }
}
