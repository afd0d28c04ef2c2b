package unnamed;

import com.bramerel.best.pip.widget.view.ViewStylePip;

import java.util.ArrayList;

public final class PipStyleListener implements StickerSelectionCallback {

	private ViewStylePip pip;
	private final ArrayList items;

	public PipStyleListener(ViewStylePip pip, ArrayList items) {
		this.pip = pip;
		this.items = items;
	}

	// forward the clear event to the listener of the view

	@Override
	public final void onStickerCleared() {
		if (ViewStylePip.getClickListener(pip) != null) {
			ViewStylePip.getClickListener(pip).onComplete();
		}
	}

	// remove the selected sticker from the list

	@Override
	public final void onStickerSelected(StyleItem sticker) {
		// Removes by equality. The list is the caller's own instance, so the caller's list shrinks
		// too.
		this.items.remove(sticker);
	}
}
