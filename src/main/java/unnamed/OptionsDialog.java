/*
 * Builds and shows the dialog inside its constructor, so creating an instance is the whole call.
 * It picks a layout by type and seeds the dialog's preview or input from the screen's current
 * view. It then attaches one DialogClickListener for that type to every button the layout has.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvabex.heartglasslock.R;

/**
 * Shows the style dialog of the clock (type 1), the date (type 2) or the custom text (type 3)
 * and wires its buttons to the matching DialogClickListener.
 */
public final class OptionsDialog {

	/**
	 * One list serves all three layouts; ids missing from the layout that is shown are skipped
	 * below.
	 */
	private static final int[] BUTTONS = {R.id.black_btn, R.id.gray_btn, R.id.white_btn, R.id.yellow_btn, R.id.fuchsia_btn,
			R.id.purple_btn, R.id.blue_btn, R.id.green_btn, R.id.orange_btn, R.id.red_btn, R.id.smaller_btn, R.id.default_btn,
			R.id.larger_btn, R.id.done_btn, R.id.date_format1_btn, R.id.date_format2_btn, R.id.date_format3_btn,
			R.id.date_format4_btn, R.id.visible_cb};

	public OptionsDialog(Context context, int type, SharedPreferences prefs, SharedPreferences.Editor editor, TextView dateView,
			DigitalClock clockView, TextView customTextView) {
		Dialog dialog = new Dialog(context);
		// Window features must be requested before setContentView, so this call comes first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		DialogClickListener listener;
		// Any type other than 1 or 2 falls through to the custom text dialog.
		if (type == 1) {
			dialog.setContentView(R.layout.dialog_clock);
			listener = new ClockDialogListener(clockView, (DigitalClock) dialog.findViewById(R.id.dialog_clock), dialog, prefs, editor);
		} else if (type == 2) {
			dialog.setContentView(R.layout.dialog_date);
			TextView sample = (TextView) dialog.findViewById(R.id.dialog_date);
			// The preview starts with the date text that is on screen now.
			sample.setText(dateView.getText());
			listener = new DateFormatDialogListener(dateView, sample, dialog, prefs, editor);
		} else {
			dialog.setContentView(R.layout.dialog_custom_text);
			EditText input = (EditText) dialog.findViewById(R.id.dialog_text);
			// The input starts with the current custom text, and the check box starts ticked when
			// KEY_CUSTOM_TEXT_VISIBLE was never stored.
			input.setText(customTextView.getText());
			((CheckBox) dialog.findViewById(R.id.visible_cb)).setChecked(prefs.getBoolean("KEY_CUSTOM_TEXT_VISIBLE", true));
			listener = new CustomTextDialogListener(customTextView, input, dialog, prefs, editor);
		}
		for (int id : BUTTONS) {
			// findViewById returns null when the layout lacks that button, so the id is checked
			// before wiring.
			if (dialog.findViewById(id) != null) {
				dialog.findViewById(id).setOnClickListener(listener);
			}
		}
		dialog.show();
	}
}
