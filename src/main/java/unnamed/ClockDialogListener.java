/*
 * Reacts to clicks in the clock customization dialog. Ten color buttons and three size buttons
 * restyle clockView at once and commit the value to the preferences. The done button closes the
 * dialog and copies the committed color and size onto previewClock. Only the done path updates
 * previewClock, so it reflects choices only after done. Both sides read the same keys, so the
 * onClick and applyStoredSettings defaults of white and 35 must stay aligned.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.DigitalClock;

import com.zalvabex.heartglasslock.R;

/**
 * Determines what option on clock dialog is clicked.
 *
 */
public final class ClockDialogListener extends DialogClickListener {

	private DigitalClock previewClock;
	private Dialog dialog;
	private DigitalClock clockView;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	public ClockDialogListener(DigitalClock previewClock, DigitalClock clockView, Dialog dialog, SharedPreferences prefs, SharedPreferences.Editor prefsEditor) {
		this.previewClock = previewClock;
		this.dialog = dialog;
		this.clockView = clockView;
		this.prefs = prefs;
		this.prefsEditor = prefsEditor;
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		// Process Clock Changing: #1, #2, #3, #4, #5, #6, #7, #8, #9, #10.
		if (id == R.id.black_btn || id == R.id.gray_btn || id == R.id.white_btn || id == R.id.yellow_btn || id == R.id.fuchsia_btn || id == R.id.purple_btn ||
				id == R.id.blue_btn || id == R.id.green_btn || id == R.id.orange_btn || id == R.id.red_btn) {
			int color = Color.WHITE;
			switch (id) {
				case R.id.black_btn:
					color = Color.BLACK;
					break;
				case R.id.gray_btn:
					color = Color.GRAY;
					break;
				case R.id.white_btn:
					color = Color.WHITE;
					break;
				case R.id.yellow_btn:
					color = Color.YELLOW;
					break;
				case R.id.fuchsia_btn:
					// A six-digit hex string is parsed as fully opaque.
					color = Color.parseColor("#FF00FF");
					break;
				case R.id.purple_btn:
					color = Color.parseColor("#800080");
					break;
				case R.id.blue_btn:
					color = Color.BLUE;
					break;
				case R.id.green_btn:
					color = Color.GREEN;
					break;
				case R.id.orange_btn:
					color = -347303;
					break;
				case R.id.red_btn:
					color = Color.RED;
					break;
			}
			// Change color for clock text.
			this.clockView.setTextColor(color);
			// Committing here lets applyStoredSettings, run later by the done button, read this
			// color back.
			this.prefsEditor.putInt("KEY_CLOCK_TEXT_COLOR", color);
			this.prefsEditor.commit();
		}

		// Process Clock Text Size Changing: #11, #12, #13.
		if (id == R.id.smaller_btn || id == R.id.default_btn || id == R.id.larger_btn) {
			int size = 35;
			switch (id) {
				case R.id.smaller_btn:
					// Steps from the stored size rather than the view's, one point at a time with
					// a floor of 25: stored 26 gives 25, and 25 stays 25.
					size = this.prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35);
					if (size > 25) {
						size -= 1;
					}
					break;
				case R.id.default_btn:
					size = 35;
					break;
				case R.id.larger_btn:
					// Mirror of the smaller case with a ceiling of 45: stored 44 gives 45, and 45
					// stays 45.
					size = this.prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35);
					if (size < 45) {
						size += 1;
					}
					break;
			}
			// Change size for Clock Text.
			this.clockView.setTextSize(size);
			this.prefsEditor.putInt("KEY_CLOCK_TEXT_SIZE", size);
			this.prefsEditor.commit();
		}

		// Process Done Button Clicking: #14.
		if (id == R.id.done_btn) {
			// Apply stored settings to the clock view.
			this.applyStoredSettings();
		}
	}

	/**
	 * Apply stored clock text color and size onto clock holder.
	 */
	@Override
	public void applyStoredSettings() {
		// Closes the dialog before reading back the committed values; the defaults of white and 35
		// match those used by onClick.
		this.dialog.dismiss();
		this.previewClock.setTextColor(this.prefs.getInt("KEY_CLOCK_TEXT_COLOR", Color.WHITE));
		this.previewClock.setTextSize(this.prefs.getInt("KEY_CLOCK_TEXT_SIZE", 35));
	}

}
