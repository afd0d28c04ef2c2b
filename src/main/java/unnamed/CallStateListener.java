/*
 * Reacts to telephony call-state callbacks by stopping the lock screen service while a call rings
 * or is off-hook and starting it again when the line goes idle. The ringing branch stores whether
 * the screen was on through the receiver's helper editor before stopping the service. The idle
 * branch asks ImageUtils.isLockActive whether to show the unlock screen before restarting the
 * service. All state is read from and written to the shared LockScreenReceiver through its context
 * and helper fields.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalvabex.heartglasslock.listener.LockScreenReceiver;

/**
 * Reacts to phone call state changes, saving whether the screen was on when a call rings.
 */
public final class CallStateListener extends PhoneStateListener {
    
    /** The outer class that we want to listen to. */
    private LockScreenReceiver receiver;
    
    /**
     * Creates the listener for the call state.
     */
    public CallStateListener(LockScreenReceiver receiver) {
        this.receiver = receiver;
    }
    
    /*
     * @see
     * android.telephony.PhoneStateListener#onCallStateChanged(int, java.lang.String)
     */
    @Override
    public final void onCallStateChanged(final int state, final String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // The unlock screen is shown only when the lock flag is set; the service is
                // started on both paths.
                if (ImageUtils.isLockActive(receiver.context)) {
                    LockScreenReceiver.showUnlockScreen(receiver, receiver.context);
                    LockScreenReceiver.startLockScreenService(receiver);
                } else {
                    LockScreenReceiver.startLockScreenService(receiver);
                }
                break;
                
            case TelephonyManager.CALL_STATE_RINGING:
                final boolean isScreenOn = LockScreenReceiver.isScreenOn(receiver.context);
                // commit() writes synchronously, so the flag is stored before the service is
                // stopped.
                receiver.helper.editor.putBoolean("KEY_PREF_SAVE_STATE_SCREEN", isScreenOn);
                receiver.helper.editor.commit();
                LockScreenReceiver.stopLockScreenService(receiver);
                break;
                
            case TelephonyManager.CALL_STATE_OFFHOOK:
                LockScreenReceiver.stopLockScreenService(receiver);
                break;
                
            // Any other state value starts the service, as idle does when no lock is active.
            default:
                LockScreenReceiver.startLockScreenService(receiver);
                break;
        }
    }
}
