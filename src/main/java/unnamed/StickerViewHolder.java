/*
 * Holds the image views of one StickerItemAdapter row; the adapter fills them in after
 * construction.
 */
package unnamed;

import android.widget.ImageView;

public final class StickerViewHolder
{
	public ImageView[] images;
	
	public StickerViewHolder(StickerItemAdapter adapter)
	{
	}
}
