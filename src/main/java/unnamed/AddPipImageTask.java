/*
 * Decodes the selected filter's result bitmap off the UI thread, then on the UI thread adds a
 * scaled thumbnail of it to the activity's option bar and moves the activity's overlay index
 * forward. The background step reads the filter array at the selected index. The post step reads
 * that same index plus the overlay index, so both must stay valid between the two phases. Tapping
 * the thumbnail hands the unscaled bitmap to the pip view through PipImageClickListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.best.pip.PipActivity;
import com.vn.framepicture.effect.ImageViewCustom;

/**
 * 添加图片（Pip）UI Task
 */
public final class AddPipImageTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Package-private so that PipImageClickListener can reach the activity through the task.
	 */
	PipActivity activity;

	public AddPipImageTask(PipActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return decodeBitmap();
	}

	private Bitmap decodeBitmap() {
		Bitmap bitmap;
		try {
			// A null filter slot or an interrupted wait yields null, and onPostExecute then adds
			// nothing.
			if (PipActivity.getFilters(activity)[PipActivity.getSelectedIndex(activity)] != null) {
				bitmap = PipActivity.getFilters(activity)[PipActivity.getSelectedIndex(activity)].getResultBitmap();
			} else {
				bitmap = null;
			}
		} catch (InterruptedException e) {
			bitmap = null;
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Object o) {
		int imageSide = (int) activity.getResources().getDimension(DimenIds.s20);
		Bitmap bmp = (Bitmap) o;
		if (bmp != null && !isCancelled()) {
			// Keeps the aspect ratio at a fixed height. For example, a side of 40 with a 400x200
			// bitmap gives a width of 40*400/200 = 80.
			int newWidth = imageSide * bmp.getWidth() / bmp.getHeight();
			Bitmap newBmp = Bitmap.createScaledBitmap(bmp, newWidth, imageSide, true);

			ImageViewCustom iv = new ImageViewCustom(activity.getApplicationContext(), PipActivity.shaderFor(activity, "0.5"), PipActivity.getPathOverlays(activity)[PipActivity.getOverlayIndex(activity)]);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(newWidth, imageSide);
			p.setMargins(5, 0, 5, 0);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(p);
			iv.setImageBitmap(newBmp);
			// The listener receives the original bitmap, not the scaled thumbnail.
			iv.setOnClickListener(new PipImageClickListener(this, bmp));
			if (PipActivity.getOptionBar(activity) != null) {
				PipActivity.getOptionBar(activity).addView(iv);
			}
			// The overlay index only advances while it is below the last overlay, so it stops at
			// length - 1 instead of wrapping. The selected filter then gets the new overlay path.
			if (PipActivity.getOverlayIndex(activity) < PipActivity.getPathOverlays(activity).length - 1) {
				PipActivity.setOverlayIndex(activity, PipActivity.getOverlayIndex(activity) + 1);
				if (PipActivity.getFilters(activity) != null) { 
					PipActivity.getFilters(activity)[PipActivity.getSelectedIndex(activity)].setPathOverlay(PipActivity.getPathOverlays(activity)[PipActivity.getOverlayIndex(activity)]);
				}
			}
		}
	}

}
