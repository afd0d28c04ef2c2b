/*
 * Handles clicks in the custom text dialog. Ten color buttons and three size buttons restyle the
 * input field at once and commit the value, the visibility checkbox flips a stored flag, and the
 * done button runs applyStoredSettings. That method saves the typed text and copies the text,
 * visibility, color and size onto previewView. Until done, the preview shows none of these
 * changes, including the visibility toggle.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvabex.heartglasslock.R;

/**
 * Determines what option on custom text dialog is clicked.
 *
 */
public final class CustomTextDialogListener extends DialogClickListener {

	private TextView previewView;
	private Dialog dialog;
	private EditText inputView;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	public CustomTextDialogListener(TextView previewView, EditText inputView, Dialog dialog, SharedPreferences prefs, SharedPreferences.Editor prefsEditor) {
		this.previewView = previewView;
		this.dialog = dialog;
		this.inputView = inputView;
		this.prefs = prefs;
		this.prefsEditor = prefsEditor;
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		// Process Custom Text Changing #1, #2, #3, #4, #5, #6, #7, #8, #9, #10.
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
			// Change color for input text.
			this.inputView.setTextColor(color);
			// Same ten colors as the clock and date dialogs, kept under this dialog's own key so
			// each element is styled independently.
			this.prefsEditor.putInt("KEY_CUSTOM_TEXT_COLOR", color);
			this.prefsEditor.commit();
		}

		// Process Custom Text Size Changing #11, #12, #13.
		if (id == R.id.smaller_btn || id == R.id.default_btn || id == R.id.larger_btn) {
			int size = 25;
			switch (id) {
				case R.id.smaller_btn:
					// Steps down one from the stored size with a floor of 15: stored 16 gives 15,
					// and 15 stays 15.
					size = this.prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25);
					if (size > 15) {
						size -= 1;
					}
					break;
				case R.id.default_btn:
					size = 25;
					break;
				case R.id.larger_btn:
					// Ceiling of 35 here, so sizes stay within 15 to 35 around the default of 25.
					size = this.prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25);
					if (size < 35) {
						size += 1;
					}
					break;
			}
			// Change size for Custom Text.
			this.inputView.setTextSize(size);
			this.prefsEditor.putInt("KEY_CUSTOM_TEXT_SIZE", size);
			this.prefsEditor.commit();
		}

		// Process Done Button Clicking #14.
		if (id == R.id.done_btn) {
			// Save the text and apply stored settings to the custom text view.
			this.applyStoredSettings();
		}

		// Process Visibility Checking #15.
		if (id == R.id.visible_cb) {
			// Toggle Custom Text Visibility in Preferences.
			boolean visible = !this.prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
			// The flag starts true when unset, so the first tap stores false; the preview picks
			// this up only when done is pressed.
			this.prefsEditor.putBoolean("KEY_CUSTOM_TEXT_VISIBLE", visible);
			this.prefsEditor.commit();
		}
	}
	
	/**
	 * Save input text, apply stored visibility, color, size onto text holder.
	 */
	@Override
	public void applyStoredSettings() {
		this.dialog.dismiss();
		// The text is saved on every done, even if unchanged, so the stored content matches the
		// field at that moment.
		final String content = this.inputView.getText().toString();
		this.prefsEditor.putString("KEY_CUSTOM_TEXT_CONTENT", content);
		this.prefsEditor.commit();
		// Show custom text.
		this.previewView.setText(content);
		final boolean visible = this.prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true);
		// GONE rather than INVISIBLE, so a hidden custom text also gives up its layout space.
		if (visible) {
			this.previewView.setVisibility(View.VISIBLE);
		} else {
			this.previewView.setVisibility(View.GONE);
		}
		// The defaults of white and 25 match onClick, so an untouched dialog still applies a
		// consistent style.
		this.previewView.setTextColor(this.prefs.getInt("KEY_CUSTOM_TEXT_COLOR", Color.WHITE));
		this.previewView.setTextSize(this.prefs.getInt("KEY_CUSTOM_TEXT_SIZE", 25));
	}

}
