/*
 * Click handler that passes the held activity and the fixed slot index 1 to
 * ChangeButtonImageActivity.launchImagePicker.
 */
package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;

public final class SlotSelect1ClickListener implements View.OnClickListener {
	
	private ChangeButtonImageActivity activity;
	
	public SlotSelect1ClickListener(ChangeButtonImageActivity activity){
		this.activity = activity;
	}
	
    @Override
    public final void onClick(View v) {
        ChangeButtonImageActivity.launchImagePicker(this.activity, 1);
    }
}
