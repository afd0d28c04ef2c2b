/*
 * Maps the photo editor's dimension and string names to R resource ids, so code can use these
 * constants instead of R. Most are R.dimen ids, read with getDimensionPixelSize or a similar call.
 * photoLoadFailed, saveFailed, saveFolder and savedTo are R.string ids, read with getString.
 */
package unnamed;

import com.zalvabex.heartglasslock.R;

/**
 * The photo editor's dimensions and strings.
 */
public final class DimenIds {

    public static final int borderWidth = R.dimen.borderWidth;
    public static final int brushIconSize = R.dimen.brushIconSize;
    public static final int cornerHandle = R.dimen.cornerHandle;
    public static final int frameBorderWidth = R.dimen.frameBorderWidth;
    public static final int itemListPadding = R.dimen.itemListPadding;
    public static final int magazine_item_margin = R.dimen.magazine_item_margin;
    public static final int photoItemSize = R.dimen.photoItemSize;
    /**
     * A string id, not a dimension, as are the three other string entries below.
     */
    public static final int photoLoadFailed = R.string.photoLoadFailed;
    public static final int s20 = R.dimen.s20;
    public static final int saveFailed = R.string.saveFailed;
    public static final int saveFolder = R.string.saveFolder;
    public static final int savedTo = R.string.savedTo;
    public static final int stickerItemSize = R.dimen.stickerItemSize;
    public static final int stickerPadding = R.dimen.stickerPadding;
    public static final int stickerSize = R.dimen.stickerSize;

    /**
     * Private, so the class only holds static ids and is never instantiated.
     */
    private DimenIds() {
    }
}
