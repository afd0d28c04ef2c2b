package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.bramerel.best.pip.FrameActivity;
import com.bramerel.best.pip.widget.view.ViewFrame;

/**
 * Puts the chosen bitmap in as the photo of the tapped slot, then dismisses the
 * option buttons.
 */
final class FrameBitmapClickListener implements View.OnClickListener
{
	private AddFrameImageTask owner;
	private final Bitmap bitmap;
	
	FrameBitmapClickListener(final AddFrameImageTask src, final Bitmap bitmap)
	{
		owner = src;
		this.bitmap = bitmap;
	}
	
	@Override
	public final void onClick(View v)
	{
		ViewFrame frame = FrameActivity.getFrameView(owner.activity);
		frame.isRotating = true;
		// The slot written is whichever tappedIndex names at click time.
		frame.slotPhotos[frame.tappedIndex] = bitmap;
		// The frame must redraw to show the new mask.
		frame.invalidate();
		FrameActivity.getButtonContainer(owner.activity).setVisibility(View.GONE);
		FrameActivity.getButtonContainer(owner.activity).removeAllViews();
	}
}
