package unnamed;

import android.view.View;

/**
 * Base of the OptionsDialog button listeners: onClick stores the option tapped, and
 * applyStoredSettings closes the dialog and shows the stored options on the screen's view.
 */
public abstract class DialogClickListener implements View.OnClickListener {

	public abstract void applyStoredSettings();
}
