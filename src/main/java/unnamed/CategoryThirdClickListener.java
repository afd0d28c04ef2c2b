/*
 * Click listener that sends its stored index with action code 2 to the StickerCategoryAdapter's
 * listener, and does nothing when that listener is null.
 */
package unnamed;

import android.view.View;

final class CategoryThirdClickListener implements View.OnClickListener {
    private final int index;
    private StickerCategoryAdapter panel;

    CategoryThirdClickListener(StickerCategoryAdapter panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (panel.listener != null) {
            panel.listener.onItemAction(index, 2);
        }
    }
}
