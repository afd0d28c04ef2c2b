/*
 * Handles clicks in the date customization dialog. Four format buttons, ten color buttons and
 * three size buttons update dateView immediately and commit the choice, and the done button runs
 * applyStoredSettings to copy everything onto previewView. For the format, the pattern string is
 * stored rather than the formatted text. applyStoredSettings rebuilds a SimpleDateFormat from that
 * pattern and formats the current time again, so the preview date is current rather than fixed at
 * the moment of the click.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalvabex.heartglasslock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Determines what option on date customization dialog is clicked. 
 * 
 */
public final class DateFormatDialogListener extends DialogClickListener {

	private TextView previewView;
	private TextView dateView;
	private Dialog dialog;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	public DateFormatDialogListener(TextView previewView, TextView dateView, Dialog dialog, SharedPreferences prefs, SharedPreferences.Editor prefsEditor) {
		this.previewView = previewView;
		this.dateView = dateView;
		this.dialog = dialog;
		this.prefs = prefs;
		this.prefsEditor = prefsEditor;
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		// Process Date Format Changing #1, #2, #3, #4.
		if (id == R.id.date_format1_btn || id == R.id.date_format2_btn || id == R.id.date_format3_btn || id == R.id.date_format4_btn) {
			// Each formatter uses the default locale, so the EEE weekday and MMM month
			// abbreviations follow the device language, while dd is a two-digit day and yyyy the
			// full year.
			final Calendar currentTime = Calendar.getInstance();
			final SimpleDateFormat format1 = new SimpleDateFormat("EEE, yyyy MMM dd");
			final SimpleDateFormat format2 = new SimpleDateFormat("EEE, yyyy dd MMM");
			final SimpleDateFormat format3 = new SimpleDateFormat("EEE, dd MMM yyyy");
			final SimpleDateFormat format4 = new SimpleDateFormat("EEE, MMM dd yyyy");
			// Defaults match format one, so output and pattern are set even if the switch matches
			// nothing.
			String output = format1.format(currentTime.getTime());
			String pattern = "EEE, yyyy MMM dd";
			switch (id) {
				case R.id.date_format1_btn:
					output = format1.format(currentTime.getTime());
					pattern = "EEE, yyyy MMM dd";
					break;
				case R.id.date_format2_btn:
					output = format2.format(currentTime.getTime());
					pattern = "EEE, yyyy dd MMM";
					break;
				case R.id.date_format3_btn:
					output = format3.format(currentTime.getTime());
					pattern = "EEE, dd MMM yyyy";
					break;
				case R.id.date_format4_btn:
					output = format4.format(currentTime.getTime());
					pattern = "EEE, MMM dd yyyy";
					break;
			}
			this.dateView.setText(output);
			// Storing the pattern, not the output, is what lets applyStoredSettings reformat at a
			// later time; each case's pattern literal must match its formatter, or the preview
			// would differ from what dateView showed.
			this.prefsEditor.putString("KEY_DATE_FORMAT_TEXT", pattern);
			this.prefsEditor.commit();
		}

		// Process Date Text Color Changing #5, #6, #7, #8, #9, #10, #11, #12, #13, #14.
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
			// Change color for date text.
			this.dateView.setTextColor(color);
			// Same ten colors as the clock and custom text dialogs, kept under this dialog's own
			// key.
			this.prefsEditor.putInt("KEY_DATE_TEXT_COLOR", color);
			this.prefsEditor.commit();
		}

		// Process Date Text Size Changing #15, #16, #17.
		if (id == R.id.smaller_btn || id == R.id.default_btn || id == R.id.larger_btn) {
			int size = 20;
			switch (id) {
				case R.id.smaller_btn:
					// Steps from the stored size with a floor of 10: stored 11 gives 10, and 10
					// stays 10.
					size = this.prefs.getInt("KEY_DATE_TEXT_SIZE", 20);
					if (size > 10) {
						size -= 1;
					}
					break;
				case R.id.default_btn:
					size = 20;
					break;
				case R.id.larger_btn:
					// Ceiling of 30, so sizes stay within 10 to 30 around the default of 20.
					size = this.prefs.getInt("KEY_DATE_TEXT_SIZE", 20);
					if (size < 30) {
						size += 1;
					}
					break;
			}
			// Change size for Date Text.
			this.dateView.setTextSize(size);
			this.prefsEditor.putInt("KEY_DATE_TEXT_SIZE", size);
			this.prefsEditor.commit();
		}

		// Process Done Button Clicking #18.
		if (id == R.id.done_btn) {
			// Apply stored settings to the date view.
			this.applyStoredSettings();
		}
	}
	
	/**
	 * Apply stored date format, color, size onto date holder.
	 */
	@Override
	public void applyStoredSettings() {
		this.dialog.dismiss();
		final Calendar currentTime = Calendar.getInstance();
		// The default pattern equals format one's, so before any format click the preview uses
		// that layout.
		final String pattern = this.prefs.getString("KEY_DATE_FORMAT_TEXT", "EEE, yyyy MMM dd");
		final SimpleDateFormat format = new SimpleDateFormat(pattern);
		// A new Calendar instance gives the time of the done click, not of the format click.
		final String output = format.format(currentTime.getTime());
		this.previewView.setText(output);
		this.previewView.setTextColor(this.prefs.getInt("KEY_DATE_TEXT_COLOR", Color.WHITE));
		this.previewView.setTextSize(this.prefs.getInt("KEY_DATE_TEXT_SIZE", 20));
	}

}
