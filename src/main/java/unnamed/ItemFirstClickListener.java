/*
 * Passes a tap on a row's first image to the item adapter's listener as action 0 for the stored
 * position, if one is set.
 */
package unnamed;

import android.view.View;

final class ItemFirstClickListener implements View.OnClickListener
{
	private StickerItemAdapter owner;
	private final int position;
	
	ItemFirstClickListener(final StickerItemAdapter src, final int pos)
	{
		owner = src;
		position = pos;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (owner.listener != null) owner.listener.onItemAction(position, 0);
	}
}
