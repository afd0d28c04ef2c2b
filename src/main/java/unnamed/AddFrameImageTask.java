/*
 * The background step fetches the result bitmap of the filter in the activity's selected slot,
 * giving null when that slot is empty or the wait is interrupted. On the UI thread the bitmap is
 * scaled to a thumbnail and wrapped in an ImageViewCustom built with the current overlay path.
 * That view is added to the button container with a click listener that holds the full-size
 * bitmap. The overlay index then moves on, and the same filter receives the next overlay path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.best.pip.FrameActivity;
import com.vn.framepicture.effect.ImageViewCustom;

/**
 * Adds the selected slot's filtered result as a thumbnail to the button container, then moves
 * the filter on to the next overlay.
 */
public final class AddFrameImageTask extends AsyncTask<Object, Object, Object> {

	FrameActivity activity;

	public AddFrameImageTask(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			if (FrameActivity.getFilters(activity)[FrameActivity.getSelectedIndex(activity)] != null) {
				return FrameActivity.getFilters(activity)[FrameActivity.getSelectedIndex(activity)].getResultBitmap();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object o) {
		// Thumbnail height in pixels, taken from the dimension s20.
		int imageSide = (int) activity.getResources().getDimension(DimenIds.s20);
		Bitmap bmp = (Bitmap) o;
		if (bmp != null && !isCancelled()) {
			// Keeps the aspect ratio with integer maths, multiplying first: a height of 60 and an
			// 800x600 bitmap give a width of 60*800/600 = 80.
			int newWidth = imageSide * bmp.getWidth() / bmp.getHeight();
			Bitmap newBmp = Bitmap.createScaledBitmap(bmp, newWidth, imageSide, true);

			ImageViewCustom iv = new ImageViewCustom(activity.getApplicationContext(), FrameActivity.shaderFor(activity, "0.5"), FrameActivity.getOverlayPaths(activity)[FrameActivity.getOverlayIndex(activity)]);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(newWidth, imageSide);
			// These margins are raw pixels and are not scaled by density.
			p.setMargins(5, 0, 5, 0);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(p);
			iv.setImageBitmap(newBmp);
			iv.setOnClickListener(new FrameBitmapClickListener(this, bmp));
			FrameActivity.getButtonContainer(activity).addView(iv);
			// At the last overlay the index stops and the filter keeps that overlay, so later runs
			// reuse it.
			if (FrameActivity.getOverlayIndex(activity) < FrameActivity.getOverlayPaths(activity).length - 1) {
				FrameActivity.setOverlayIndex(activity, FrameActivity.getOverlayIndex(activity) + 1);
				FrameActivity.getFilters(activity)[FrameActivity.getSelectedIndex(activity)].setPathOverlay(FrameActivity.getOverlayPaths(activity)[FrameActivity.getOverlayIndex(activity)]);
			}
		}
	}
}
