/*
 * Receives the group index, item index and item of a clicked sticker.
 */
package unnamed;

public interface StickerGroupListener {
    void onStickerClicked(int index_group, int index_item, StyleItem item);
}
