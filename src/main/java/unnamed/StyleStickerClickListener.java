/*
 * Handles a tap on a sticker view. It looks up the StyleItem at the fixed index in the shared
 * list. If the view has a click listener and the network is available, it passes the item to that
 * listener. Otherwise it shows a long toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bramerel.best.pip.widget.view.ViewStyleSticker;

import java.util.ArrayList;

/**
 * Handles click events
 * 
 */
public final class StyleStickerClickListener implements View.OnClickListener {

	private ViewStyleSticker sticker;
	private final int index;
	private final ArrayList items;

	public StyleStickerClickListener(ViewStyleSticker sticker, ArrayList items, int index) {
		this.sticker = sticker;
		this.items = items;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// handle user click event and notify listener
		if (ViewStyleSticker.getClickListener(sticker) != null) {
			// Index and list were fixed when the listener was built, so removing items from the
			// list afterward changes which item this index returns, or makes get throw.
			StyleItem item = (StyleItem) items.get(index);
			
			// Network is checked only after a listener is found. Without a listener, the tap does
			// nothing and no toast appears.
			if (CollageResourceUtils.isNetworkAvailable(sticker.getContext())) {
				Log.e("ss ssss vv", item.path+" and "+ item.name);
				ViewStyleSticker.getClickListener(sticker).onItemSelected(item);
			} else {
				Toast.makeText(sticker.getContext(), "Không có mạng", Toast.LENGTH_LONG).show();
			}
		}
	}

}
