/*
 * Forwards a brush selection to the adapter's selectListener, first setting the previously
 * selected view's background to transparent, then recording the new view as selected.
 */
package unnamed;

import com.bramerel.best.pip.widget.view.BrushStichView;

final class BrushSelectHandler implements BrushSelectListener {
    private BrushGroupAdapter owner;
    BrushSelectHandler(BrushGroupAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final void onBrushSelected(BrushStichView view_item) {
        if (owner.selectListener != null) {
            if (owner.selectedView != null) {
                owner.selectedView.setBackgroundResource(android.R.color.transparent);
            }
            owner.selectListener.onBrushSelected(view_item);
            owner.selectedView = view_item;
        }
    }
}
