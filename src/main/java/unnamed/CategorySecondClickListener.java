/*
 * Passes a tap on a row's second image to the adapter's listener as action 1 for the stored
 * position, only if a listener is set.
 */
package unnamed;

import android.view.View;

final class CategorySecondClickListener implements View.OnClickListener
{
	private StickerCategoryAdapter owner;
	private final int position;
	
	CategorySecondClickListener(final StickerCategoryAdapter src, final int pos)
	{
		owner = src;
		position = pos;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (owner.listener != null) owner.listener.onItemAction(position, 1);
	}
}
