package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

/**
 * Closes the Unlock PassCode screen activity when a phone call
 * rings or is in progress.
 *
 */
public final class PhoneCallStateListener extends PhoneStateListener {

	/**
	 * Unlock PassCode screen activity.
	 */
	private UnlockPassCodeActivity activity;

	public PhoneCallStateListener(UnlockPassCodeActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		
		// Only ringing and off-hook close the screen; idle and any other state leave it open.
		switch (state) {
			// Phone rings.
			case TelephonyManager.CALL_STATE_RINGING:
				// The screen timeout is restored before finishing, so the setting is not left
				// changed once closed.
				UnlockPassCodeActivity.restoreScreenOffTimeoutOf(this.activity);
				this.activity.finish();
				this.activity.onDestroy();
				break;
			// Call in progress.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				UnlockPassCodeActivity.restoreScreenOffTimeoutOf(this.activity);
				this.activity.finish();
				this.activity.onDestroy();
				break;
		}
	}

}
