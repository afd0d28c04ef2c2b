/*
 * Passes a tap on a row's third image to the group adapter's listener as action 2 for the stored
 * position, if one is set.
 */
package unnamed;

import android.view.View;

final class GroupThirdClickListener implements View.OnClickListener
{
	private StickerGroupAdapter owner;
	private final int position;
	
	GroupThirdClickListener(final StickerGroupAdapter src, final int pos)
	{
		owner = src;
		position = pos;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (owner.listener != null) owner.listener.onItemAction(position, 2);
	}
}
