/*
 * Handles a tap on a cell in the background grid. It looks up the tapped item in the activity's
 * background list and opens the settings screen for that item.
 */
package unnamed;

import com.bramerel.best.pip.BackgroundActivity;

public final class BackgroundItemClickListener implements OnItemActionListener {
    private BackgroundActivity activity;

    public BackgroundItemClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(int position, int row) {
        // Each list entry is the item array of one page, so position picks the page and row picks
        // the item on that page.
        StickerItem[] current = (StickerItem[]) BackgroundActivity.getBackgrounds(activity).get(position);
        StickerItem item = current[row];
        BackgroundActivity.openSettings(activity, item.path, item.icon, String.valueOf(item.id), item.res);
    }
}
