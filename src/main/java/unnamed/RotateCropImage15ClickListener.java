/*
 * Each click shrinks the source bitmap to two-thirds of its size, adds 15 degrees to the screen's
 * rotation angle, and shows the rotated copy in the crop view. The source bitmap is never
 * replaced, so rotations add up only through the stored angle. Any exception is printed and the
 * view is left as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zalvabex.heartglasslock.CropImageUI;

public final class RotateCropImage15ClickListener implements View.OnClickListener {
	
	private CropImageUI ui;

	public RotateCropImage15ClickListener(CropImageUI ui){
		this.ui = ui;
	}
	
	@Override
	public final void onClick(View v) {
		try {

	        int tempHeight = ui.sourceBitmap.getHeight();
	        int tempWidth = ui.sourceBitmap.getWidth();

	        // The division truncates toward zero, for example 1000 by 601 becomes 666 by 400.
	        tempWidth = (int) (tempWidth / 1.5);
	        tempHeight = (int) (tempHeight / 1.5);
	
	        Bitmap scaled = Bitmap.createScaledBitmap(ui.sourceBitmap, tempWidth, tempHeight, true);
	
	        Matrix matrix = new Matrix();
	        ui.rotateAngle += 15;
	        // The angle wraps to the remainder. For example, 350 + 15 gives 5.
	        if (ui.rotateAngle >= 360) {
	        	ui.rotateAngle -= 360;
	        }
	        matrix.postRotate(ui.rotateAngle);
	
	        Bitmap rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, tempWidth, tempHeight, matrix, true);
			BitmapDrawable drawable = new BitmapDrawable(this.ui.getResources(), rotatedBitmap);
			this.ui.cropView.setDrawable(drawable, 250, 250);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
