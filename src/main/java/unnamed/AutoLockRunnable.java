package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.zalvabex.heartglasslock.listener.LockDeviceAdminReceiver;
import com.zalvabex.heartglasslock.passcode.UnlockPassCodeActivity;

import java.util.Calendar;

/**
 * Locks the device through the device policy manager once the unlock and resume delays have passed.
 */
public final class AutoLockRunnable implements Runnable {
    
    private UnlockPassCodeActivity activity;
    
    public AutoLockRunnable(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        /* Lock phone when timer expire */
        int unlockSeconds = activity.prefs.getInt("recent_unlock", 0);
        int resumeSeconds = activity.prefs.getInt("recent_resume", 0);
        Calendar curentTime = Calendar.getInstance();
        // Seconds into the current half-day, since HOUR runs 0 to 11: 3:05:10 PM gives 3*3600 +
        // 5*60 + 10 = 11110.
        int curentHourSec = curentTime.get(Calendar.HOUR) * 3600;
        int currentMinSec = curentTime.get(Calendar.MINUTE) * 60;
        int currentSec = curentTime.get(Calendar.SECOND);
        int currentTime = currentSec + currentMinSec + curentHourSec;
        // Nothing happens within autoLockSeconds plus 2 of the last unlock or within delaySeconds
        // of the last resume; the stored times use this same clock, so each difference is taken
        // modulo the half-day: 50 s after noon is 100 s after an unlock at 11:59:10.
        if (((currentTime - unlockSeconds + 43200) % 43200 < activity.autoLockSeconds + 2) || ((currentTime - resumeSeconds + 43200) % 43200 < activity.delaySeconds)) {
            
        } else { /* GO Device admin to lock the phone */
            activity.devicePolicyManager = (DevicePolicyManager)activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            activity.adminComponent = new ComponentName(activity, LockDeviceAdminReceiver.class);
            activity.adminActive = activity.devicePolicyManager.isAdminActive(activity.adminComponent);
            // lockNow is called only while the admin component is active.
            if (activity.adminActive) {
                activity.devicePolicyManager = (DevicePolicyManager)activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
                activity.devicePolicyManager.lockNow();
            } // end if
        } // end if
    }
}
