/*
 * Callback for a sticker list: one clear event and one chosen item.
 */
package unnamed;

public interface StickerSelectionCallback {
    public void onStickerCleared();

    public void onStickerSelected(StyleItem stickerData);
}
