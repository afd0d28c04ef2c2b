package unnamed;

/**
 * Marks a listener handed to the sticker views; they call nothing on it.
 */
public interface OnStickerListener {
}
