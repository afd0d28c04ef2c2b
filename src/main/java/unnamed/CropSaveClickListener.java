/*
 * On each click, starts a new thread that saves the current crop of the held screen, so scaling
 * and file writing run off the click handler.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zalvabex.heartglasslock.CropImageUI;

public final class CropSaveClickListener implements View.OnClickListener {
	
	CropImageUI ui;
	private final Activity activity;
	
	public CropSaveClickListener(CropImageUI ui, Activity activity){
		this.ui = ui;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
        new Thread(new CropSaveTask(this, this.activity)).start();
    }
}
