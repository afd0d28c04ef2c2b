/*
 * Item-select callback that passes the adapter's groupIndex, the stored style position and the
 * chosen item to groupListener when one is set.
 */
package unnamed;

final class StickerClickHandler implements ItemSelectListener {
    private final int index;
    private StickerStyleAdapter owner;
    StickerClickHandler(StickerStyleAdapter adapter, int index) {
        owner = adapter;
        this.index = index;
    }

    @Override
    public final void onItemSelected(StyleItem item) {
        if (owner.groupListener != null) {
            owner.groupListener.onStickerClicked(owner.groupIndex, index, item);
        }
    }
}
