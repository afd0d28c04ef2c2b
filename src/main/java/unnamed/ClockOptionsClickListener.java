package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zalvabex.heartglasslock.ChangeButtonImageActivity;

public final class ClockOptionsClickListener implements View.OnClickListener
{
    private ChangeButtonImageActivity activity;
    private final Context context;
	private final SharedPreferences.Editor editor;
	
    public ClockOptionsClickListener(ChangeButtonImageActivity activity, final Context context, final SharedPreferences.Editor editor) {
        this.activity = activity;
    	this.context = context;
		this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
		// The activity's views are read at click time, not at construction, so they must exist
		// before the first click. The edit icon uses this listener too.
		new OptionsDialog(this.context, 1, ChangeButtonImageActivity.getPreferences(this.activity), this.editor, this.activity.dateTimeView, this.activity.clockView, this.activity.customTextView);
    }
}
