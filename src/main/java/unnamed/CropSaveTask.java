/*
 * Saves a cropped button image and hands it back to the button editor. It reads the slot number
 * from the crop screen's intent, scales the crop to a square whose side is the button size, and
 * writes it as a PNG under the lockscreen folder. Only after the write succeeds does it start
 * ChangeButtonImageActivity with the file path and slot number and finish the crop screen. On a
 * write failure the run ends with no activity started, and an IllegalArgumentException from
 * scaling is dropped the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class CropSaveTask implements Runnable {
    private CropSaveClickListener owner;
    private final Activity activity;
    
    CropSaveTask(CropSaveClickListener owner, final Activity activity) {
    	this.owner = owner;
		this.activity = activity;
    }
    @Override
    public final void run() {
		Intent intent = this.owner.ui.getIntent();
		// A missing extra gives 9999, so the crop is then saved as lockscreen_9999.png.
		int number_btn_crop = intent.getIntExtra("button_num", 9999);
        final float buttonSize = ImageUtils.getButtonSize(activity);
        // Rounds the button size to whole pixels, for example 72.6 becomes 73. A size below 0.5
        // rounds to 0, which makes createScaledBitmap throw IllegalArgumentException.
        final int width = Math.round(buttonSize);
        
		
        try {
        	Bitmap croppedBmp = Bitmap.createScaledBitmap(this.owner.ui.cropView.getCroppedBitmap(), width, width, true);
    		try {
    			// The mkdirs result is ignored; if the folder cannot be made, opening the stream
    			// throws FileNotFoundException.
    			new File(StoragePaths.baseDir + File.separator + "hg_lockscreen").mkdirs();
    			FileOutputStream out = new FileOutputStream(StoragePaths.baseDir + File.separator + "hg_lockscreen" + File.separator + "lockscreen_" + number_btn_crop +".png");
    			croppedBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    			out.close();
    		} catch (FileNotFoundException e) {
    			Log.d("fixbug", "file not found");
    			e.printStackTrace();
    			return;
    		} catch (IOException e) {
    			e.printStackTrace();
    			return;
    		}
    		// Reached only when the file was written, so the path passed on names it.
    		Intent intentImageSaved2 = new Intent(this.owner.ui.context, ChangeButtonImageActivity.class);
    		intentImageSaved2.putExtra("img_direction_after_crop", StoragePaths.baseDir + File.separator + "hg_lockscreen" + File.separator + "lockscreen_" + number_btn_crop +".png");
    		intentImageSaved2.putExtra("number_btn_crop", number_btn_crop);
    		this.owner.ui.startActivity(intentImageSaved2);
    		this.owner.ui.finish();
        } catch (IllegalArgumentException ex) {}
    }
}
