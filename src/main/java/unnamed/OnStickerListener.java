package unnamed;

/**
 * Listener type passed to the sticker and frame views; it declares no callback.
 */
public interface OnStickerListener {
}
