/*
 * Keeps one PhotoFrameAdapter row's photo and title views, stored in the row's tag so a recycled
 * row needs no lookups.
 */
package unnamed;

import android.widget.TextView;

import com.photoedit.best.photoframe.loader.PhotoView;

public final class PhotoFrameViewHolder
{
	public PhotoView photoView;
	public TextView titleView;
	
	public PhotoFrameViewHolder(PhotoFrameAdapter adapter)
	{
	}
}
