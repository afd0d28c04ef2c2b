/*
 * Click handler for the edit screen. A click on the back button finishes the activity.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.EditActivity;

public final class EditClickListener implements View.OnClickListener {
    private EditActivity activity;

    public EditClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Ids are compared in order, so each click runs at most one branch.
        if (v.getId() == IdRes.btnBack) {
        	activity.finish();
        } else if(v.getId() == IdRes.btnEdit) {
        	
        } else if(v.getId() == IdRes.btnPhoto) {
        	
        }
    }
}
