package unnamed;

import android.view.View;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Handles 1 click listener.
 *
 */
public final class PassCodeImgDigit1Listener implements View.OnClickListener {

	/**
	 * PassCode by Image screen activity.
	 */
	private UnlockPassCodeActivity activity;

	public PassCodeImgDigit1Listener(UnlockPassCodeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Handles 1 click.
	 * 
	 * @param view clicked view
	 */
	@Override
	public void onClick(View view) {
		this.activity.appendDigit("1");
		// Posted after the digit is appended, so every key press on the image pad schedules its
		// own delayed reset.
		this.activity.postUnlockCheck();
	}

}
