package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Handles 6 click listener.
 *
 */
public final class PassCodeDigit6Listener implements View.OnClickListener {

	/**
	 * Unlock PassCode screen activity.
	 */
	private UnlockPassCodeActivity activity;

	public PassCodeDigit6Listener(UnlockPassCodeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Handles 6 click.
	 * 
	 * @param view clicked view
	 */
	@Override
	public void onClick(View view) {
		this.activity.appendDigit("6");
		// Posted after the digit is appended, so every key press schedules its own delayed reset.
		this.activity.postUnlockCheck();
	}

}
