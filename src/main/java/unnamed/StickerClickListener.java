/*
 * Forwards a click to the sticker view's click listener by calling onStart; nothing happens when
 * no listener is set.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.widget.view.ViewSticker;

public final class StickerClickListener implements View.OnClickListener {
	
	private ViewSticker sticker;

    public StickerClickListener(ViewSticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View v) {
        if (ViewSticker.getClickListener(this.sticker) != null) {
            ViewSticker.getClickListener(this.sticker).onStart();
        }
    }
}
