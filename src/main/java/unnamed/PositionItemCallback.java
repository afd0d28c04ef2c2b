/*
 * Stores a tapped sticker's row, column and item in UIApplication.pendingSticker as a Placement,
 * then finishes the hosting activity.
 */
package unnamed;

import com.bramerel.best.pip.UIApplication;

final class PositionItemCallback implements StickerGroupListener {

	private PositionFragment fragment;

	PositionItemCallback(PositionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStickerClicked(int row, int col, StyleItem item) {
		UIApplication.getInstance().pendingSticker = new Placement(row, col,
				item);
		fragment.getActivity().finish();
	}
}
