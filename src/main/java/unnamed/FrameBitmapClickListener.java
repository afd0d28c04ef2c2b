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
	private FrameBitmapPanel owner;
	private final Bitmap bitmap;
	
	FrameBitmapClickListener(final FrameBitmapPanel src, final Bitmap align)
	{
		owner = src;
		bitmap = align;
	}
	
	@Override
	public final void onClick(View v)
	{
		ViewFrame frame = FrameActivity.getFrameView(owner.activity);
		Bitmap border = bitmap;
		frame.isRotating = true;
		// The slot written is whichever tappedIndex names at click time.
		frame.slotPhotos[frame.tappedIndex] = border;
		// The frame must redraw to show the new mask.
		frame.invalidate();
		FrameActivity.getButtonContainer(owner.activity).setVisibility(View.GONE);
		FrameActivity.getButtonContainer(owner.activity).removeAllViews();
	}
}
